/*
 * Gson model of a book's topics answer: "topics" becomes a list of this package's Topic, not the
 * listening one.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class TopicResponse extends ModelResponse {

    @SerializedName("topics")
    @Expose
    private List<Topic> topics = null;

    public List<Topic> getTopics() {
        return topics;
    }
}
