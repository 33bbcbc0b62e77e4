/*
 * Gson response that carries one SectionData object from the JSON key data, plus the inherited
 * membershipNews. The data is null when that key is absent.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

public class SectionResponse extends ModelResponse {

    @SerializedName("data")
    @Expose
    private SectionData data;

    public SectionData getData() {
        return data;
    }

    public void setData(SectionData data) {
        this.data = data;
    }

}
