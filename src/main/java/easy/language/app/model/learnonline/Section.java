/*
 * One Gson-mapped section entry with an id, type, title, icon URL, star rating, points and
 * progress values. It implements Serializable so it can pass whole through Java serialization.
 * Besides the JSON fields, it keeps a local isPlaying flag that callers toggle through setPlaying.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Section implements Serializable {

    /**
     * Read from the JSON key _id.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("iconUrl")
    @Expose
    private String iconUrl;
    /**
     * The boxed Float and Integer fields stay null when the JSON omits them, so unboxing them
     * without a check throws NullPointerException.
     */
    @SerializedName("stars")
    @Expose
    private Float stars;
    @SerializedName("pts")
    @Expose
    private Integer pts;
    /**
     * A String, unlike progressCompleted and progressTotal, which are Floats; no code here links
     * or parses them.
     */
    @SerializedName("progress")
    @Expose
    private String progress;
    @SerializedName("progressCompleted")
    @Expose
    private Float progressCompleted;
    @SerializedName("progressTotal")
    @Expose
    private Float progressTotal;

    private boolean isPlaying = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Float getStars() {
        return stars;
    }

    public void setStars(Float stars) {
        this.stars = stars;
    }

    public Integer getPts() {
        return pts;
    }

    public void setPts(Integer pts) {
        this.pts = pts;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public Float getProgressCompleted() {
        return progressCompleted;
    }

    public void setProgressCompleted(Float progressCompleted) {
        this.progressCompleted = progressCompleted;
    }

    public Float getProgressTotal() {
        return progressTotal;
    }

    public void setProgressTotal(Float progressTotal) {
        this.progressTotal = progressTotal;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
