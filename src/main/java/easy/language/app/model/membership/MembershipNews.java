/*
 * Carries one news entry from a JSON payload: a type string, a message, a points value, the
 * current and next MembershipLevel, and the user's point total. Gson fills each field from the key
 * named in its @SerializedName. The getters and setters read and replace the values without any
 * checks, and toString renders every field for logging.
 */
package easy.language.app.model.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class MembershipNews {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("pts")
    private Integer pts;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("level")
    private MembershipLevel level;
    @Expose
    @SerializedName("nextLevel")
    private MembershipLevel nextLevel;
    @Expose
    @SerializedName("userPts")
    private Integer userPts;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getPts() {
        return pts;
    }

    public void setPts(Integer pts) {
        this.pts = pts;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public MembershipLevel getLevel() {
        return level;
    }

    public void setLevel(MembershipLevel level) {
        this.level = level;
    }

    public MembershipLevel getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(MembershipLevel nextLevel) {
        this.nextLevel = nextLevel;
    }

    public Integer getUserPts() {
        return userPts;
    }

    public void setUserPts(Integer userPts) {
        this.userPts = userPts;
    }

    /**
     * Strings are wrapped in single quotes and the other fields are not, and a null string still
     * prints inside quotes. With type x, pts 5 and the rest null, the result begins
     * MembershipNews{type='x', pts=5, msg='null', level=null.
     */
    @Override
    public String toString() {
        return "MembershipNews{" +
                "type='" + type + '\'' +
                ", pts=" + pts +
                ", msg='" + msg + '\'' +
                ", level=" + level +
                ", nextLevel=" + nextLevel +
                ", userPts=" + userPts +
                '}';
    }
}
