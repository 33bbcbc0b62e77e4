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

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public List<Integer> getCondition() {
        return condition;
    }

    public void setCondition(List<Integer> condition) {
        this.condition = condition;
    }

    public PrizeSet getPrizeSet() {
        return prizeSet;
    }

    public void setPrizeSet(PrizeSet prizeSet) {
        this.prizeSet = prizeSet;
    }
}
