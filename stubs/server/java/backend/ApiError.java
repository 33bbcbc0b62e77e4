/*
 * Part of the stand-in for the app's own REST backend (see BackendServer): a non-2xx answer with
 * the error body every call uses, {"error":{"code":"E_...","message":"..."}}.
 */
package backend;

import com.google.gson.JsonObject;

public final class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public final int status;
    public final String code;

    public ApiError(int status, String code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    public static ApiError notFound(String what) {
        return new ApiError(404, "E_NOT_FOUND", what + " not found");
    }

    JsonObject body() {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", getMessage());
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body;
    }
}
