/*
 * Gson model of a vocabulary answer: "vocabularies" becomes a list of Vocabulary, each holding an
 * image and an audio path. The list is null when the key is absent.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class VocabularyResponse extends ModelResponse {

    @SerializedName("vocabularies")
    @Expose
    private List<Vocabulary> vocabularies = null;

    public List<Vocabulary> getVocabularies() {
        return vocabularies;
    }
}
