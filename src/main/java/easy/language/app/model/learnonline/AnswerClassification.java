/*
 * Holds two string lists mapped by Gson under the keys list and classificationFields. They can be
 * set together through the constructor or one at a time.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnswerClassification {

    @SerializedName("list")
    @Expose
    private List<String> list = null;

    @SerializedName("classificationFields")
    @Expose
    private List<String> classificationFields = null;

    /**
     * Stores the given lists as they are, without copying, so later edits by the caller show
     * through. Either list may be null.
     */
    public AnswerClassification(List<String> list, List<String> classificationFields) {
        this.list = list;
        this.classificationFields = classificationFields;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public List<String> getClassificationFields() {
        return classificationFields;
    }

    public void setClassificationFields(List<String> classificationFields) {
        this.classificationFields = classificationFields;
    }
}
