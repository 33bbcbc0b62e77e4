/*
 * Models a response with a success flag and a list of MembershipNews entries. Unlike the other
 * response classes here, it does not extend ModelResponse.
 */
package easy.language.app.model.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointFreeResponse {

    /**
     * Boxed, so an absent key leaves null, and unboxing it in a condition then throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("membershipNews")
    private List<MembershipNews> membershipNews = null;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<MembershipNews> getMembershipNews() {
        return membershipNews;
    }

    public void setMembershipNews(List<MembershipNews> membershipNews) {
        this.membershipNews = membershipNews;
    }

}
