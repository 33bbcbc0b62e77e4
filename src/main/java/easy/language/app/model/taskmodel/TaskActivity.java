/*
 * Gson model of a task's "activity" object: a title and a description string, kept as received
 * with no checks.
 */
package easy.language.app.model.taskmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskActivity {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
