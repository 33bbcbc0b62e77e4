/*
 * Gson model of the rankings answer: "rankings" becomes a list of Ranking boards, null when the
 * key is missing.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class RankingResponse extends ModelResponse {

    @SerializedName("rankings")
    @Expose
    private List<Ranking> rankings = null;

    public List<Ranking> getRankings() {
        return rankings;
    }
}
