/*
 * Response wrapper listing learnonline History entries under histories, a type distinct from the
 * exercise History; null when the key is missing.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class HistoryResponse extends ModelResponse {

    @SerializedName("histories")
    @Expose
    private List<History> histories = null;

    public List<History> getHistories() {
        return histories;
    }
}
