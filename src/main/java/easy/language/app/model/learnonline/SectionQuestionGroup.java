/*
 * Group of lesson questions that share an audio clip, video, image and content text, read by Gson.
 * Each SectionQuestion can take this group's content in its contentGroup field. Unlike the exam
 * QuestionGroup it is not Serializable, so it cannot sit inside a Java-serialized object graph as
 * it is.
 */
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getContent() {
        return content;
    }

    public List<SectionQuestion> getQuestions() {
        return questions;
    }
}
