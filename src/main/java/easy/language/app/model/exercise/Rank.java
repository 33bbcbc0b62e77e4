/*
 * Response wrapper carrying a rank number; as a boxed Integer, a missing rank key gives null
 * instead of 0.
 */
package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

public class Rank extends ModelResponse {

    @SerializedName("rank")
    @Expose
    private Integer rank;

    public Integer getRank() {
        return rank;
    }
}
