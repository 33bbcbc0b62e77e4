package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.learnonline.listening.Audio;

import java.io.Serializable;

/**
 * A lesson of an online course or a passive-listening lesson. progress is a fraction (0..1);
 * totalAudioDurations is in milliseconds. withBook is not read from JSON: the screen that lists
 * the lesson sets it, so later reports go to the book or the online-course endpoint.
 */
public class Lesson implements Serializable {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("iconUrl")
    @Expose
    private String iconUrl;
    @SerializedName("progress")
    @Expose
    private Float progress;
    @SerializedName("stars")
    @Expose
    private Float stars;
    @SerializedName("totalStars")
    @Expose
    private Integer totalStars;
    @SerializedName("totalAudioDurations")
    @Expose
    private Long totalAudioDurations;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("audio")
    @Expose
    private Audio audio;
    private boolean withBook;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Float getProgress() {
        return progress;
    }

    public Float getStars() {
        return stars;
    }

    public Integer getTotalStars() {
        return totalStars;
    }

    public Long getTotalAudioDurations() {
        return totalAudioDurations;
    }

    public User getUser() {
        return user;
    }

    public Audio getAudio() {
        return audio;
    }

    public boolean isWithBook() {
        return withBook;
    }

    public void setWithBook(boolean withBook) {
        this.withBook = withBook;
    }
}
