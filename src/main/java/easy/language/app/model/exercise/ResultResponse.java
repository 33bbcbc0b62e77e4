/*
 * Response wrapper with a Result and a rank. Unlike Rank, rank here is a primitive int, so a
 * missing rank key reads as 0, not null.
 */
package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

public class ResultResponse extends ModelResponse {

    @SerializedName("result")
    @Expose
    private Result result;
    @SerializedName("rank")
    @Expose
    private int rank;

    public Result getResult() {
        return result;
    }

    public int getRank() {
        return rank;
    }
}
