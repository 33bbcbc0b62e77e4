/*
 * Gson-mapped statistics record with an id, progress, an activation flag, star counts and time
 * spent. Each is read from the JSON key of the same name, except id, which comes from _id. Every
 * field is boxed, so any of them may be null when the JSON omits it.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Statistic {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("progress")
    @Expose
    private Double progress;
    /**
     * A Boolean, so an absent key gives null rather than false. Using getIsActivated directly in
     * an if throws NullPointerException when it is null.
     */
    @SerializedName("isActivated")
    @Expose
    private Boolean isActivated;
    @SerializedName("stars")
    @Expose
    private Float stars;
    @SerializedName("totalStar")
    @Expose
    private Integer totalStar;
    @SerializedName("timeSpent")
    @Expose
    private Integer timeSpent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getIsActivated() {
        return isActivated;
    }

    public void setIsActivated(Boolean isActivated) {
        this.isActivated = isActivated;
    }

    public Double getProgress() {
        return progress;
    }

    public void setProgress(Double progress) {
        this.progress = progress;
    }


    public Float getStars() {
        return stars;
    }

    public void setStars(Float stars) {
        this.stars = stars;
    }

    public Integer getTimeSpent() {
        return timeSpent;
    }

    public void setTimeSpent(Integer timeSpent) {
        this.timeSpent = timeSpent;
    }

    public Integer getTotalStar() {
        return totalStar;
    }

    public void setTotalStar(Integer totalStar) {
        this.totalStar = totalStar;
    }
}
