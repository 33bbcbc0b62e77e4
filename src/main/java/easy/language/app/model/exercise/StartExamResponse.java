/*
 * Response wrapper holding only the sessionId string; getSessionId returns null when the key is
 * missing.
 */
package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

public class StartExamResponse extends ModelResponse {

    @SerializedName("sessionId")
    @Expose
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }
}
