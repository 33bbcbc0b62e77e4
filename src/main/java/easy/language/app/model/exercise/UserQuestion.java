/*
 * Serializable record of one question the user answered, read by Gson: its number, the exam and
 * group it belongs to, the Question itself and its earlier answers. The History type here is the
 * exercise-package one, whose status codes mark right, wrong or unanswered.
 */
package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserQuestion implements Serializable {

    @SerializedName("questionNum")
    @Expose
    private Integer questionNum;
    @SerializedName("exam")
    @Expose
    private Exam exam;
    @SerializedName("question")
    @Expose
    private Question question;
    @SerializedName("questionGroup")
    @Expose
    private QuestionGroup questionGroup;
    @SerializedName("histories")
    @Expose
    private List<History> histories = null;

    public Integer getQuestionNum() {
        return questionNum;
    }

    public Exam getExam() {
        return exam;
    }

    public Question getQuestion() {
        return question;
    }

    public QuestionGroup getQuestionGroup() {
        return questionGroup;
    }

    public List<History> getHistories() {
        return histories;
    }
}
