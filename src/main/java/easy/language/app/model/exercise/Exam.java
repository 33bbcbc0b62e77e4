/*
 * Serializable exam record read by Gson: ids and texts, counts, year, the latest attempt and the
 * question groups that hold the questions. Java serialization of an Exam walks into LastTime and
 * QuestionGroup, so both must stay Serializable, as they are now, or writing an Exam fails.
 */
package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Length is in minutes. lastTime is null when the user never started this exam.
 */
public class Exam implements Serializable {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("length")
    @Expose
    private Integer length;
    /**
     * Boxed Integer like length and year, so a missing key leaves null rather than 0; code that
     * unboxes it must check for null first.
     */
    @SerializedName("nQuestions")
    @Expose
    private Integer nQuestions;
    @SerializedName("year")
    @Expose
    private Integer year;
    @SerializedName("lastTime")
    @Expose
    private LastTime lastTime;
    @SerializedName("questionGroups")
    @Expose
    private List<QuestionGroup> questionGroups = null;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Integer getLength() {
        return length;
    }

    public Integer getNQuestions() {
        return nQuestions;
    }

    public Integer getYear() {
        return year;
    }

    public LastTime getLastTime() {
        return lastTime;
    }

    public List<QuestionGroup> getQuestionGroups() {
        return questionGroups;
    }
}
