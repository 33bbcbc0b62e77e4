/*
 * Gson model of one ranking board: its icon, award icon and award text, plus the list of ranked
 * User entries, each with a display name, an avatar and stars.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ranking {

    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("awardIcon")
    @Expose
    private String awardIcon;
    @SerializedName("award")
    @Expose
    private String award;
    /**
     * Null when the key is absent; the order is whatever the JSON gives.
     */
    @SerializedName("users")
    @Expose
    private List<User> users = null;

    public String getIcon() {
        return icon;
    }

    public String getAwardIcon() {
        return awardIcon;
    }

    public String getAward() {
        return award;
    }

    public List<User> getUsers() {
        return users;
    }
}
