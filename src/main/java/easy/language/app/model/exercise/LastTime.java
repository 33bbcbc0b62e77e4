package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The latest attempt of an exam. The id is the exam session id, status is "in-progress" or
 * "completed", and time is the number of seconds already used.
 */
public class LastTime implements Serializable {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("time")
    @Expose
    private int time;
    @SerializedName("rights")
    @Expose
    private int rights;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("answers")
    @Expose
    private List<Answer> answers = null;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public int getTime() {
        return time;
    }

    public int getRights() {
        return rights;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<Answer> getAnswers() {
        return answers;
    }
}
