package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionQuestionGroup {

    @SerializedName("audioUrl")
    @Expose
    private String audioUrl;
    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;
    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("questions")
    @Expose
    private List<SectionQuestion> questions = null;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<SectionQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<SectionQuestion> questions) {
        this.questions = questions;
    }
}
