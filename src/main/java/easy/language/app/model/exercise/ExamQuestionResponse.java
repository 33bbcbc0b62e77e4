/*
 * Response wrapper whose exam key carries one Exam with its question groups; null when the key is
 * missing.
 */
package easy.language.app.model.exercise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

public class ExamQuestionResponse extends ModelResponse {

    @SerializedName("exam")
    @Expose
    private Exam exam;

    public Exam getExam() {
        return exam;
    }
}
