/*
 * Gson model of an avatar answer: one "avatar" string added to ModelResponse's fields.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

public class Avatar extends ModelResponse {

    @SerializedName("avatar")
    @Expose
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
