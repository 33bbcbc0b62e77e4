/*
 * Holds two counters that Gson reads from a JSON object under the keys nCompleted and pts. Both
 * are boxed Integers, so a key missing from the payload leaves null rather than 0.
 */
package easy.language.app.model.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CompletedStatistic {

    @Expose
    @SerializedName("nCompleted")
    private Integer nCompleted;
    @Expose
    @SerializedName("pts")
    private Integer pts;

    public Integer getNCompleted() {
        return nCompleted;
    }

    public void setNCompleted(Integer nCompleted) {
        this.nCompleted = nCompleted;
    }

    public Integer getPts() {
        return pts;
    }

    public void setPts(Integer pts) {
        this.pts = pts;
    }

}
