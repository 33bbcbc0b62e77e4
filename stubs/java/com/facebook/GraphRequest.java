// Stand-in for the Facebook SDK's GraphRequest (com.facebook.GraphRequest): a request to the local
// account's graph, answered on the main thread. The one request the app makes, DELETE on
// "/me/permissions", withdraws the permissions granted to the token; others get an error answer.
// Written from the app's callers.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
                        Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response = execute();
            if (callback != null) {
                callback.onCompleted(response);
            }
        });
    }

    private GraphResponse execute() {
        try {
            String path = graphPath == null ? "" : graphPath.replaceAll("^/+|/+$", "");
            if (accessToken == null) {
                return error("An active access token must be used");
            }
            if (httpMethod == HttpMethod.DELETE && path.equals("me/permissions")) {
                accessToken.permissions().clear();
                return new GraphResponse(new JSONObject().put("success", true));
            }
            return error("Unsupported request: " + httpMethod + " /" + path);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static GraphResponse error(String message) throws JSONException {
        return new GraphResponse(new JSONObject().put("error", new JSONObject().put("message", message)));
    }
}
