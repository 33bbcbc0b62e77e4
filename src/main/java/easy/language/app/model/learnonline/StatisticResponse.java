/*
 * Response wrapper whose statistic key carries a Statistic object; getStatistic returns null when
 * the key is missing.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

public class StatisticResponse extends ModelResponse {

    @SerializedName("statistic")
    @Expose
    private Statistic statistic;

    public Statistic getStatistic() {
        return statistic;
    }
}
