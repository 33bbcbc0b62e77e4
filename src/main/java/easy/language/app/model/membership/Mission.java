/*
 * Gson model of one mission in a mission-detail answer: its title, the points it is worth and a
 * nested User object.
 */
package easy.language.app.model.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mission {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("totalPts")
    @Expose
    private Integer totalPts;
    @SerializedName("user")
    @Expose
    private User user;

    public String getTitle() {
        return title;
    }

    /**
     * Boxed Integer, so it is null when the key is absent.
     */
    public Integer getTotalPts() {
        return totalPts;
    }

    public User getUser() {
        return user;
    }
}
