// Stand-in for the Facebook SDK's GraphResponse (com.facebook.GraphResponse): the answer of a
// GraphRequest, a JSON object (or an error object). Written from the app's callers.
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {

    private final JSONObject body;

    GraphResponse(JSONObject body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "GraphResponse" + body;
    }
}
