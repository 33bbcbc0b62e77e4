package easy.language.app.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.learnonline.SectionSentence;

import java.util.List;

/**
 * conversationWrongReaction holds the bot lines said after a wrong answer in a conversation.
 */
public class OnlineCourse {

    @SerializedName("conversationWrongReaction")
    @Expose
    private List<SectionSentence> conversationWrongReaction = null;

    public List<SectionSentence> getConversationWrongReaction() {
        return conversationWrongReaction;
    }
}
