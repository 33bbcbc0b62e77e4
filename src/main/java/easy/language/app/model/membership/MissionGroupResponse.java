/*
 * Models a response that adds mission data to the fields inherited from ModelResponse: a completed
 * statistic, a total statistic and a list of MissionGroup objects. Gson fills each one from the
 * matching JSON key.
 */
package easy.language.app.model.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

@SuppressWarnings("unused")
public class MissionGroupResponse extends ModelResponse {

    @Expose
    @SerializedName("completedStatistic")
    private CompletedStatistic completedStatistic;
    @Expose
    @SerializedName("totalStatistic")
    private TotalStatistic totalStatistic;
    /**
     * Starts as null and stays null when the payload has no missionGroups key, so callers must
     * check it before iterating. The getter hands back this same list, so changes made through it
     * alter this response.
     */
    @Expose
    @SerializedName("missionGroups")
    private List<MissionGroup> missionGroups = null;

    /**
     * Statistic about missions of user.
     * @return The completedStatistic
     */
    public CompletedStatistic getCompletedStatistic() {
        return completedStatistic;
    }

    public void setCompletedStatistic(CompletedStatistic completedStatistic) {
        this.completedStatistic = completedStatistic;
    }

    public TotalStatistic getTotalStatistic() {
        return totalStatistic;
    }

    public void setTotalStatistic(TotalStatistic totalStatistic) {
        this.totalStatistic = totalStatistic;
    }

    public List<MissionGroup> getMissionGroups() {
        return missionGroups;
    }

    public void setMissionGroups(List<MissionGroup> missionGroups) {
        this.missionGroups = missionGroups;
    }

}
