/*
 * Gson model of an exercise answer: "words" becomes a list of this package's Word, null when the
 * key is missing.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class QuestionResponse extends ModelResponse {

    @SerializedName("words")
    @Expose
    private List<Word> words = null;

    public List<Word> getWords() {
        return words;
    }
}
