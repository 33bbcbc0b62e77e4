/*
 * Gson model of a mission-detail answer: the "missions" array becomes a list of Mission, beside
 * ModelResponse's fields.
 */
package easy.language.app.model.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class MissionDetailResponse extends ModelResponse {

    @SerializedName("missions")
    @Expose
    private List<Mission> missions = null;

    /**
     * Null, not empty, if the key is missing.
     */
    public List<Mission> getMissions() {
        return missions;
    }
}
