/*
 * Gson response that reports stars, pts and a success flag alongside the inherited membershipNews.
 */
package easy.language.app.model.learnonline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

public class StarResponse extends ModelResponse {

    @SerializedName("stars")
    @Expose
    private Float stars;

    @SerializedName("pts")
    @Expose
    private Integer pts;

    /**
     * A primitive boolean, so a missing success key reads as false rather than null. The boxed
     * stars and pts, by contrast, stay null when absent.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    public Float getStars() {
        return stars;
    }

    public void setStars(Float stars) {
        this.stars = stars;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Integer getPts() {
        return pts;
    }

    public void setPts(Integer pts) {
        this.pts = pts;
    }
}
