/*
 * Extends ModelResponse with a lessons list whose elements are Topic objects decoded from the
 * lessons key. The list is null when that key is absent.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

@SuppressWarnings("unused")
public class LessonResponse extends ModelResponse {

    @Expose
    @SerializedName("lessons")
    private List<Topic> lessons = null;

    public List<Topic> getLessons() {
        return lessons;
    }

    public void setLessons(List<Topic> lessons) {
        this.lessons = lessons;
    }
}
