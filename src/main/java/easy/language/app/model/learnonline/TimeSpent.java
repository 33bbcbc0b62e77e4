/*
 * Wraps one Integer under the JSON key timeSpent. The getStars and setStars accessors read and
 * write that value, which may be null.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeSpent {

    @SerializedName("timeSpent")
    @Expose
    private Integer timeSpent;

    public TimeSpent(Integer timeSpent) {
        this.timeSpent = timeSpent;
    }

    public Integer getStars() {
        return timeSpent;
    }

    public void setStars(Integer timeSpent) {
        this.timeSpent = timeSpent;
    }
}
