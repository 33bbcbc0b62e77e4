/*
 * Serializable exam question read by Gson: text, media links, answer options and the right option.
 * imgUrl, audioUrl and contentGroup have setters, so they can be changed after parsing; the other
 * fields are read-only.
 */
package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Type is "MultiChoice" or "ShortAnswer". For MultiChoice, right holds the index of the right
 * option as a string. contentGroup is not read from JSON: it is copied from the question group.
 */
public class Question implements Serializable {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;
    @SerializedName("audioUrl")
    @Expose
    private String audioUrl;
    /**
     * Option texts of a MultiChoice question. Since right holds an index into this list as a
     * string, a caller must parse it, as with Integer.parseInt("2"), before calling get.
     */
    @SerializedName("answers")
    @Expose
    private List<String> answers = null;
    @SerializedName("right")
    @Expose
    private String right;
    /**
     * Not declared transient, so it is kept when a Question is Java-serialized.
     */
    private String contentGroup;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public String getRight() {
        return right;
    }

    public String getContentGroup() {
        return contentGroup;
    }

    public void setContentGroup(String contentGroup) {
        this.contentGroup = contentGroup;
    }
}
