/*
 * Gson model of the achievements answer: "achievements" becomes a list of Achievement, each with
 * its prize and user.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class PrizeResponse extends ModelResponse {

    @SerializedName("achievements")
    @Expose
    private List<Achievement> achievements = null;

    public List<Achievement> getAchievements() {
        return achievements;
    }
}
