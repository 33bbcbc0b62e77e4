/*
 * Response wrapper listing UserQuestion entries under userQuestions, each pairing a question with
 * its exam, group and answer history; null when the key is missing.
 */
package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class WrongAnswerResponse extends ModelResponse {

    @SerializedName("userQuestions")
    @Expose
    private List<UserQuestion> userQuestions = null;

    public List<UserQuestion> getUserQuestions() {
        return userQuestions;
    }
}
