/*
 * Response wrapper listing Lesson entries under the lessons key. getLessons gives null, not an
 * empty list, when the key is missing.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class LessonResponse extends ModelResponse {

    @SerializedName("lessons")
    @Expose
    private List<Lesson> lessons = null;

    public List<Lesson> getLessons() {
        return lessons;
    }
}
