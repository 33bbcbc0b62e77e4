/*
 * Extends ModelResponse with a single count read from the exactlyPronounceCounts key.
 */
package easy.language.app.model.pronunciation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

@SuppressWarnings("unused")
public class ExactlyPronounceCountResponse extends ModelResponse {

    /**
     * This is a primitive int, so a missing key leaves 0, which cannot be told apart from a real
     * count of zero.
     */
    @Expose
    @SerializedName("exactlyPronounceCounts")
    private int exactlyPronounceCounts;

    public int getExactlyPronounceCounts() {
        return exactlyPronounceCounts;
    }

    public void setExactlyPronounceCounts(int exactlyPronounceCounts) {
        this.exactlyPronounceCounts = exactlyPronounceCounts;
    }

}
