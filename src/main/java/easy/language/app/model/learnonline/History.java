/*
 * Gson model for one conversation record. Unlike the Topic it holds, it is not Serializable.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.learnonline.listening.Topic;

/**
 * One finished chat-bot conversation: how many sentences of how many were passed, and the topic.
 */
public class History {

    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    /**
     * Together with progressTotal, it gives the share passed: 3 of 4 is 75%. Both are boxed, so
     * either may be null and progressTotal may be 0, which a caller who divides must check.
     */
    @SerializedName("progressCompleted")
    @Expose
    private Integer progressCompleted;
    @SerializedName("progressTotal")
    @Expose
    private Integer progressTotal;
    @SerializedName("topic")
    @Expose
    private Topic topic;

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getProgressCompleted() {
        return progressCompleted;
    }

    public Integer getProgressTotal() {
        return progressTotal;
    }

    public Topic getTopic() {
        return topic;
    }
}
