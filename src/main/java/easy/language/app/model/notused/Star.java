/*
 * Gson model of a points answer. pts is a primitive int, so a missing key reads as 0.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

public class Star extends ModelResponse {

    @SerializedName("pts")
    @Expose
    private int pts;

    public int getPts() {
        return pts;
    }
}
