package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Type is "MultiChoice", "ShortAnswer", "Sorting" or "Classification". answers and right keep
 * whatever JSON the type carries (Gson gives Lists, Strings, Doubles or maps), so they are Objects.
 * contentGroup is not read from JSON: it is copied from the question group.
 */
public class SectionQuestion {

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
    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;
    @SerializedName("answers")
    @Expose
    private Object answers;
    @SerializedName("right")
    @Expose
    private Object right;
    private String contentGroup;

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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Object getAnswers() {
        return answers;
    }

    public Object getRight() {
        return right;
    }

    public String getContentGroup() {
        return contentGroup;
    }

    public void setContentGroup(String contentGroup) {
        this.contentGroup = contentGroup;
    }
}
