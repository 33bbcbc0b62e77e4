/*
 * Describes one user as decoded by Gson: an id taken from the _id key, a display name, an avatar
 * string, completion and point counters, membership points and level, and a ranking. Every numeric
 * field is a boxed Integer, so any key missing from the payload leaves null rather than 0. The
 * class implements Serializable, so a whole instance can be written with Java serialization.
 */
package easy.language.app.model.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field therefore makes copies serialized earlier unreadable. Serializing also throws
 * NotSerializableException if the MembershipLevel held here is not Serializable.
 */
public class User implements Serializable {

    @Expose
    @SerializedName("nCompleted")
    private Integer nCompleted;
    @Expose
    @SerializedName("pts")
    private Integer pts;
    /**
     * The JSON key is _id, so renaming this Java field does not change what Gson reads or writes.
     */
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("displayName")
    private String displayName;
    @Expose
    @SerializedName("membershipPoints")
    private Integer membershipPoints;
    @Expose
    @SerializedName("membershipLevel")
    private MembershipLevel membershipLevel;
    @Expose
    @SerializedName("ranking")
    private Integer ranking;

    public Integer getNCompleted() {
        return nCompleted;
    }

    public void setNCompleted(Integer nCompleted) {
        this.nCompleted = nCompleted;
    }

    public Integer getPts() {
        return pts;
    }

    public void setPts(Integer pts) {
        this.pts = pts;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Integer getMembershipPoints() {
        return membershipPoints;
    }

    public void setMembershipPoints(Integer membershipPoints) {
        this.membershipPoints = membershipPoints;
    }

    public MembershipLevel getMembershipLevel() {
        return membershipLevel;
    }

    public void setMembershipLevel(MembershipLevel membershipLevel) {
        this.membershipLevel = membershipLevel;
    }

    public Integer getRanking() {
        return ranking;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }
}
