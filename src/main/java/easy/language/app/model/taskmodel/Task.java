package easy.language.app.model.taskmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One activity task of a lesson. type is one of "video_1", "audio_1", "audio_2", "crossword_1",
 * "word_list_1", "word_table_1"; content carries what that type shows.
 */
public class Task {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("activity")
    @Expose
    private TaskActivity activity;
    @SerializedName("content")
    @Expose
    private TaskContent content;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public TaskActivity getActivity() {
        return activity;
    }

    public TaskContent getContent() {
        return content;
    }
}
