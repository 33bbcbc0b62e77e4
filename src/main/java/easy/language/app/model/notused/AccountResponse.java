/*
 * Gson model of an account answer: the "profile" object is parsed into Profile, next to
 * ModelResponse's fields.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

public class AccountResponse extends ModelResponse {

    @SerializedName("profile")
    @Expose
    private Profile profile;

    public Profile getProfile() {
        return profile;
    }
}
