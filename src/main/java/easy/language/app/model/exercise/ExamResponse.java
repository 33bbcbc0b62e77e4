/*
 * Response wrapper for the list of exams under the exams key. getExams returns null, not an empty
 * list, when the key is missing.
 */
package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class ExamResponse extends ModelResponse {

    @SerializedName("exams")
    @Expose
    private List<Exam> exams = null;

    public List<Exam> getExams() {
        return exams;
    }
}
