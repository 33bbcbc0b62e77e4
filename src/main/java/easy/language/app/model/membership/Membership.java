package easy.language.app.model.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One membership level of the ranking table. condition holds the points range of the level
 * (at least two entries: from, to).
 */
public class Membership {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("iconUrl")
    @Expose
    private String iconUrl;
    @SerializedName("condition")
    @Expose
    private List<Integer> condition = null;
    @SerializedName("prizeSet")
    @Expose
    private PrizeSet prizeSet;

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<Integer> getCondition() {
        return condition;
    }

    public PrizeSet getPrizeSet() {
        return prizeSet;
    }
}
