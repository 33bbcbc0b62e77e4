/*
 * Request body whose answers list Gson serializes under the answers key; until setAnswers is
 * called, the list is null.
 */
package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitRequest {

    @SerializedName("answers")
    @Expose
    private List<SubmitAnswer> answers = null;

    public void setAnswers(List<SubmitAnswer> answers) {
        this.answers = answers;
    }
}
