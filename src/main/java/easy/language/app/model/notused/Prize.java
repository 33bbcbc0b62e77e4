package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The prize of an Achievement; icon and awardIcon are paths on the image host.
 */
public class Prize {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("awardIcon")
    @Expose
    private String awardIcon;
    @SerializedName("award")
    @Expose
    private String award;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getAwardIcon() {
        return awardIcon;
    }

    public String getAward() {
        return award;
    }
}
