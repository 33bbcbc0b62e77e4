/*
 * Wraps one SnippetSubmitComment under the JSON key "snippet", so the body
 * ApiInterface.putSubComment sends has the shape {"snippet": {...}}.
 */
package easy.language.app.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitSubComment {

    @SerializedName("snippet")
    @Expose
    private SnippetSubmitComment snippet;

    public SnippetSubmitComment getSnippet() {
        return snippet;
    }

    public void setSnippet(SnippetSubmitComment snippet) {
        this.snippet = snippet;
    }
}
