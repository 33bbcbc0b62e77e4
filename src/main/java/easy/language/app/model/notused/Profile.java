/*
 * Gson model of the signed-in account as read from a profile answer. Most fields are fixed once
 * parsed. Display name, email, phone, avatar, membership points and both membership levels also
 * have setters, so the object can be changed in place and stored again. Profile does not implement
 * Serializable, unlike MembershipLevel, so it can be kept as JSON but not written with Java
 * serialization.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.membership.MembershipLevel;

import java.util.List;

/**
 * The signed-in account. PrefUtil keeps it as JSON. gender is "0" or "1", birthday an ISO date,
 * avatar an absolute URL; books and onlineCourses hold the ids the account owns. crmId is set once
 * the contact form was sent.
 */
public class Profile {

    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("birthday")
    @Expose
    private String birthday;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("crmId")
    @Expose
    private String crmId;
    /**
     * Both id lists are null, not empty, when their key is absent, so a check for an owned book or
     * course must guard against null first.
     */
    @SerializedName("books")
    @Expose
    private List<String> books = null;
    @SerializedName("onlineCourses")
    @Expose
    private List<String> onlineCourses = null;
    /**
     * Boxed Integer, null when absent; unboxing it for arithmetic throws NullPointerException.
     */
    @SerializedName("membershipPoints")
    @Expose
    private Integer membershipPoints;
    /**
     * Null when the answer has no such key; the same holds for nextMembershipLevel.
     */
    @SerializedName("membershipLevel")
    @Expose
    private MembershipLevel membershipLevel;
    @SerializedName("nextMembershipLevel")
    @Expose
    private MembershipLevel nextMembershipLevel;
    /**
     * Both numbers inside Rank are boxed and may be null.
     */
    @SerializedName("rank")
    @Expose
    private Rank rank;

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Each setter only changes this in-memory object; nothing in this class sends the change
     * anywhere.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCrmId() {
        return crmId;
    }

    public List<String> getBooks() {
        return books;
    }

    public List<String> getOnlineCourses() {
        return onlineCourses;
    }

    /**
     * May be null; see the field note.
     */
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

    public MembershipLevel getNextMembershipLevel() {
        return nextMembershipLevel;
    }

    public void setNextMembershipLevel(MembershipLevel nextMembershipLevel) {
        this.nextMembershipLevel = nextMembershipLevel;
    }

    public Rank getRank() {
        return rank;
    }
}
