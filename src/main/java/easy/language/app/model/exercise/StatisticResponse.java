/*
 * Gson response that wraps a single StatisticResult under the JSON key result, plus the inherited
 * membershipNews. The result is null when the key is missing.
 */
package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

public class StatisticResponse extends ModelResponse {

    @SerializedName("result")
    @Expose
    private StatisticResult result;

    public StatisticResult getResult() {
        return result;
    }

    public void setResult(StatisticResult result) {
        this.result = result;
    }

}
