/*
 * Wraps one Integer that Gson maps under the key progressCompleted. getStars and setStars read and
 * write that value, which may be null.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgressCompleted {

    @SerializedName("progressCompleted")
    @Expose
    private Integer progressCompleted;

    public ProgressCompleted(Integer progressCompleted) {
        this.progressCompleted = progressCompleted;
    }

    public Integer getStars() {
        return progressCompleted;
    }

    public void setStars(Integer progressCompleted) {
        this.progressCompleted = progressCompleted;
    }
}
