/*
 * Gson-mapped snippet nested inside SubmitSubComment, which ApiInterface.putSubComment posts as
 * its body. parentId and textOriginal map to JSON keys of the same name through plain getters and
 * setters.
 */
package easy.language.app.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SnippetSubmitComment {

    @SerializedName("parentId")
    @Expose
    private String parentId;
    @SerializedName("textOriginal")
    @Expose
    private String textOriginal;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTextOriginal() {
        return textOriginal;
    }

    public void setTextOriginal(String textOriginal) {
        this.textOriginal = textOriginal;
    }

}
