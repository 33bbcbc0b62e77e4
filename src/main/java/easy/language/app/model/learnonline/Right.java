/*
 * Wraps one Integer under the JSON key right. Its getStars and setStars accessors read and write
 * that value.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Right {

    @SerializedName("right")
    @Expose
    private Integer right;

    public Right(Integer right) {
        this.right = right;
    }

    public Integer getStars() {
        return right;
    }

    public void setStars(Integer right) {
        this.right = right;
    }
}
