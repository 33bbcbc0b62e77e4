/*
 * Serializable group of exam questions that share one audio clip, image and content text, read by
 * Gson. Each Question's contentGroup takes this group's content. getQuestions returns null when
 * the questions key is missing.
 */
package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuestionGroup implements Serializable {

    @SerializedName("audioUrl")
    @Expose
    private String audioUrl;
    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("questions")
    @Expose
    private List<Question> questions = null;

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getContent() {
        return content;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
