/*
 * Gson model of the inner error object; only "code" is read, and any "message" is dropped.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorDetail {

    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }
}
