package easy.language.app.model.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * condition holds the points range of the level; get(1) is the points needed for the next level.
 * colorCode is an upper-case "#RRGGBB" string.
 */
public class MembershipLevel implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("iconUrl")
    @Expose
    private String iconUrl;
    @SerializedName("colorCode")
    @Expose
    private String colorCode;
    @SerializedName("condition")
    @Expose
    private List<Integer> condition = null;

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getColorCode() {
        return colorCode;
    }

    public List<Integer> getCondition() {
        return condition;
    }

    @Override
    public String toString() {
        return "MembershipLevel{" +
                "title='" + title + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", colorCode='" + colorCode + '\'' +
                ", condition=" + condition +
                '}';
    }
}
