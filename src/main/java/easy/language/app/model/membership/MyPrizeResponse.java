/*
 * Gson model of the user's prizes answer: "prizes" becomes a list of Prize, each pairing a
 * creation time with Prize_ details.
 */
package easy.language.app.model.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class MyPrizeResponse extends ModelResponse {

    @SerializedName("prizes")
    @Expose
    private List<Prize> prizes = null;

    public List<Prize> getPrizes() {
        return prizes;
    }
}
