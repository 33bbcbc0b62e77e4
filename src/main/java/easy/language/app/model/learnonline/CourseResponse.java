/*
 * Gson model of a server reply that carries the online course list under the JSON key "courses",
 * besides the ModelResponse fields.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class CourseResponse extends ModelResponse {

    @SerializedName("courses")
    @Expose
    private List<Course> courses = null;

    /**
     * Returns null when the reply has no "courses" key.
     */
    public List<Course> getCourses() {
        return courses;
    }
}
