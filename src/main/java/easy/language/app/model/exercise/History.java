package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One earlier answer to a question. Status is 1 for right, 0 for wrong and -1 for unanswered;
 * time is an ISO date.
 */
public class History implements Serializable {

    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("status")
    @Expose
    private int status;

    public String getTime() {
        return time;
    }

    public String getAnswer() {
        return answer;
    }

    public int getStatus() {
        return status;
    }
}
