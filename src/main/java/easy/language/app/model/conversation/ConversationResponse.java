/*
 * Gson response that holds a list of SectionData under the JSON key conversation, next to the
 * inherited membershipNews list.
 */
package easy.language.app.model.conversation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;
import easy.language.app.model.learnonline.SectionData;

import java.util.List;

public class ConversationResponse extends ModelResponse {


    @SerializedName("conversation")
    @Expose
    private List<SectionData> conversation = null;

    public List<SectionData> getConversation() {
        return conversation;
    }

    public void setConversation(List<SectionData> conversation) {
        this.conversation = conversation;
    }

}
