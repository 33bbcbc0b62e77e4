/*
 * Gson model of one group of missions: the server id, a title, how many missions it holds, the
 * points it totals and a nested User. It is Serializable, but writing it with Java serialization
 * fails unless that nested User is Serializable too.
 */
package easy.language.app.model.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MissionGroup implements Serializable {

    /**
     * The JSON key is "_id"; on the Java side it is plain id.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Both counts are boxed Integers, null when their key is absent, so unboxing them unchecked
     * throws.
     */
    @SerializedName("totalMissions")
    @Expose
    private Integer totalMissions;
    @SerializedName("totalPts")
    @Expose
    private Integer totalPts;
    @SerializedName("user")
    @Expose
    private User user;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotalMissions() {
        return totalMissions;
    }

    public Integer getTotalPts() {
        return totalPts;
    }

    public User getUser() {
        return user;
    }
}
