/*
 * Gson response that carries past exam Result entries from the JSON key userExams, plus the
 * inherited membershipNews. The list is null when that key is absent.
 */
package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class HistoryResponse extends ModelResponse {

    @SerializedName("userExams")
    @Expose
    private List<Result> userExams = null;

    public List<Result> getUserExams() {
        return userExams;
    }

    public void setUserExams(List<Result> userExams) {
        this.userExams = userExams;
    }

}
