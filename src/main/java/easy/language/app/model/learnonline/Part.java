package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A part of a lesson. playing is not read from JSON: it marks the part whose section plays.
 */
public class Part {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("iconUrl")
    @Expose
    private String iconUrl;
    @SerializedName("sections")
    @Expose
    private List<Section> sections = null;
    private boolean playing;

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
