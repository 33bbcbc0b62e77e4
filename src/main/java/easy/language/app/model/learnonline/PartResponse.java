/*
 * Response wrapper listing the Part entries of a lesson under parts; null when the key is missing
 * from the answer.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class PartResponse extends ModelResponse {

    @SerializedName("parts")
    @Expose
    private List<Part> parts = null;

    public List<Part> getParts() {
        return parts;
    }
}
