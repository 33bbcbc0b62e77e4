/*
 * Gson model of a book topic and its lessons.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A topic of a book: completed of total lessons are done. lastAccessed is an ISO date.
 */
public class Topic {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    /**
     * completed and total are primitive ints, so a missing key gives 0, not null. Any share
     * computed from them needs a float and a zero check: int division 3 / 12 gives 0, 3f / 12
     * gives 0.25, and 0 of 0 would divide by zero.
     */
    @SerializedName("completed")
    @Expose
    private int completed;
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("lastAccessed")
    @Expose
    private String lastAccessed;
    /**
     * Null when absent. Each parsed Lesson has last still false until something sets it.
     */
    @SerializedName("lessons")
    @Expose
    private List<Lesson> lessons = null;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getCompleted() {
        return completed;
    }

    public int getTotal() {
        return total;
    }

    public String getLastAccessed() {
        return lastAccessed;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }
}
