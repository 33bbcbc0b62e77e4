/*
 * Holds totals read from a JSON object: the mission count under totalMissions and the points under
 * totalPts. MissionGroupResponse carries these next to CompletedStatistic's completed counts. Both
 * fields are boxed and stay null when their key is absent.
 */
package easy.language.app.model.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class TotalStatistic {

    @Expose
    @SerializedName("totalMissions")
    private Integer totalMissions;
    @Expose
    @SerializedName("totalPts")
    private Integer totalPts;

    public Integer getTotalMissions() {
        return totalMissions;
    }

    public void setTotalMissions(Integer totalMissions) {
        this.totalMissions = totalMissions;
    }

    public Integer getTotalPts() {
        return totalPts;
    }

    public void setTotalPts(Integer totalPts) {
        this.totalPts = totalPts;
    }

}
