/*
 * Gson model of a topic of exercises: a title, a subtitle and its list of Exercise objects. The
 * list is null, not empty, when the "exercises" key is absent.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicExercise {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("exercises")
    @Expose
    private List<Exercise> exercises = null;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<Exercise> getExercises() {
        return exercises;
    }
}
