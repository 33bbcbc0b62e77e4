/*
 * Request item built in code, not parsed: the constructor sets the question id and the answer
 * text, which Gson writes under questionId and answer.
 */
package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitAnswer {

    @SerializedName("questionId")
    @Expose
    private String questionId;
    @SerializedName("answer")
    @Expose
    private String answer;

    public SubmitAnswer(String questionId, String answer) {
        this.questionId = questionId;
        this.answer = answer;
    }
}
