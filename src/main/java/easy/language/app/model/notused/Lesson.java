package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A lesson of a book topic. last is not read from JSON: the home screen marks the last lesson of
 * each topic with it.
 */
public class Lesson {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("completed")
    @Expose
    private boolean completed;
    private boolean last;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean getCompleted() {
        return completed;
    }
}
