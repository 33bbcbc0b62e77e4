/*
 * Gson response that carries the examCategories list next to the inherited membershipNews.
 * toString prints only the categories and relies on each ExamCategory's own toString.
 */
package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class ExamCategoryResponse extends ModelResponse {

    @SerializedName("examCategories")
    @Expose
    private List<ExamCategory> examCategories = null;

    public List<ExamCategory> getExamCategories() {
        return examCategories;
    }

    public void setExamCategories(List<ExamCategory> examCategories) {
        this.examCategories = examCategories;
    }

    @Override
    public String toString() {
        // The inherited membershipNews is left out of this text.
        return "ExamCategoryResponse{" +
                "examCategories=" + examCategories +
                '}';
    }
}
