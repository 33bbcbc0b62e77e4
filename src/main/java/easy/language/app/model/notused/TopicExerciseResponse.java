/*
 * Extends ModelResponse with the list of TopicExercise objects decoded from the topicExercises
 * key. The field starts null and stays null when the key is missing, and the getter returns that
 * same list.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

@SuppressWarnings("unused")
public class TopicExerciseResponse extends ModelResponse {

    @Expose
    @SerializedName("topicExercises")
    private List<TopicExercise> topicExercises = null;

    public List<TopicExercise> getTopicExercises() {
        return topicExercises;
    }

    public void setTopicExercises(List<TopicExercise> topicExercises) {
        this.topicExercises = topicExercises;
    }
}
