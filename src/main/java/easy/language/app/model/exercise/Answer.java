package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One answered question of an exam attempt. preAnswer and preRight are not read from JSON:
 * the result screen fills them with the answer of the attempt it compares against.
 */
public class Answer implements Serializable {

    @SerializedName("index")
    @Expose
    private int index;
    @SerializedName("questionId")
    @Expose
    private String questionId;
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("right")
    @Expose
    private boolean right;
    private String preAnswer;
    private boolean preRight;

    public int getIndex() {
        return index;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isRight() {
        return right;
    }

    public String getPreAnswer() {
        return preAnswer;
    }

    public void setPreAnswer(String preAnswer) {
        this.preAnswer = preAnswer;
    }

    public boolean isPreRight() {
        return preRight;
    }

    public void setPreRight(boolean preRight) {
        this.preRight = preRight;
    }
}
