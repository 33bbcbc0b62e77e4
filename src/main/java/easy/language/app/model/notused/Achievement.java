package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One learning prize won by a user. type is "w", "m" or "y" (week, month, year) and startDate
 * is "yyyyMMdd".
 */
public class Achievement {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("prize")
    @Expose
    private Prize prize;
    @SerializedName("user")
    @Expose
    private User user;

    public String getType() {
        return type;
    }

    public String getStartDate() {
        return startDate;
    }

    public Prize getPrize() {
        return prize;
    }

    public User getUser() {
        return user;
    }
}
