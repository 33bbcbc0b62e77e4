/*
 * Gson model of one notification: its id, heading and body text, a seen flag, the sendAfter time
 * string and an optional data object holding a button. It, Data and Button all implement
 * Serializable, so the whole tree can be written with Java serialization.
 */
package easy.language.app.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Also parsed with Gson from the additional data of a pushed notification. sendAfter is an ISO date.
 */
public class Notification implements Serializable {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("headings")
    @Expose
    private String headings;
    @SerializedName("contents")
    @Expose
    private String contents;
    /**
     * Boxed Boolean, null when the key is absent; unboxing a null throws NullPointerException.
     */
    @SerializedName("seen")
    @Expose
    private Boolean seen;
    @SerializedName("sendAfter")
    @Expose
    private String sendAfter;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getId() {
        return id;
    }

    public String getHeadings() {
        return headings;
    }

    public String getContents() {
        return contents;
    }

    public Boolean getSeen() {
        return seen;
    }

    public String getSendAfter() {
        return sendAfter;
    }

    public Data getData() {
        return data;
    }
}
