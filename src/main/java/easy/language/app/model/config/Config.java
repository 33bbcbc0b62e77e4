/*
 * Holds the app configuration that Gson reads from the keys subConfig, onlineCourse and
 * memberships. Each getter returns the parsed value as it is, or null when its key is missing from
 * the JSON.
 */
package easy.language.app.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.membership.Membership;

import java.util.List;

public class Config {

    @SerializedName("subConfig")
    @Expose
    private SubConfig subConfig;
    @SerializedName("onlineCourse")
    @Expose
    private OnlineCourse onlineCourse;
    @SerializedName("memberships")
    @Expose
    private List<Membership> memberships = null;

    public SubConfig getSubConfig() {
        return subConfig;
    }

    public OnlineCourse getOnlineCourse() {
        return onlineCourse;
    }

    public List<Membership> getMemberships() {
        return memberships;
    }
}
