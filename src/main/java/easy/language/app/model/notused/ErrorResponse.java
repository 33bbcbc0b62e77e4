/*
 * Not a ModelResponse subclass: it is parsed on its own and exposes only the nested ErrorDetail
 * found under "error".
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of every non-2xx answer: {"error":{"code":"E_...","message":"..."}}.
 */
public class ErrorResponse {

    @SerializedName("error")
    @Expose
    private ErrorDetail error;

    public ErrorDetail getError() {
        return error;
    }
}
