/*
 * Holds a task's media paths and word lists as Gson reads them from the task JSON. Each getter
 * returns its field unchanged, so a key missing from the JSON reads as null.
 */
package easy.language.app.model.taskmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Video, image and audio are paths on the media host.
 */
public class TaskContent {

    @SerializedName("video")
    @Expose
    private String video;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("audio")
    @Expose
    private String audio;
    /**
     * columns, rows and words stay null unless the JSON has the key, so check them before
     * iterating.
     */
    @SerializedName("columns")
    @Expose
    private List<String> columns = null;
    @SerializedName("rows")
    @Expose
    private List<String> rows = null;
    @SerializedName("words")
    @Expose
    private List<String> words = null;

    public String getVideo() {
        return video;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }

    public List<String> getColumns() {
        return columns;
    }

    public List<String> getRows() {
        return rows;
    }

    public List<String> getWords() {
        return words;
    }
}
