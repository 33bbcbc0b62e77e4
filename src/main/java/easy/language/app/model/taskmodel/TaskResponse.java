/*
 * Task list body of an API call. getTasks returns null when the body has no "tasks" key.
 */
package easy.language.app.model.taskmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class TaskResponse extends ModelResponse {

    @SerializedName("tasks")
    @Expose
    private List<Task> tasks = null;

    public List<Task> getTasks() {
        return tasks;
    }
}
