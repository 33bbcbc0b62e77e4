package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

/**
 * The ids of the books and online courses the account owns after an activation.
 */
public class BookActiveResponse extends ModelResponse {

    @SerializedName("books")
    @Expose
    private List<String> books = null;
    @SerializedName("onlineCourses")
    @Expose
    private List<String> onlineCourses = null;

    public List<String> getBooks() {
        return books;
    }

    public List<String> getOnlineCourses() {
        return onlineCourses;
    }
}
