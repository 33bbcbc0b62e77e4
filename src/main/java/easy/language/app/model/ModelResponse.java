/*
 * Base for Gson-mapped responses: every subclass inherits the membershipNews list, filled from the
 * JSON key of that name and left null when the key is absent.
 */
package easy.language.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.membership.MembershipNews;

import java.util.List;

public class ModelResponse {
    @SerializedName("membershipNews")
    @Expose
    private List<MembershipNews> membershipNews;

    public List<MembershipNews> getMembershipNews() {
        return membershipNews;
    }

    public void setMembershipNews(List<MembershipNews> newsList) {
        this.membershipNews = newsList;
    }
}
