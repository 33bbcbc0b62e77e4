/*
 * Gson model of one ranked user in a Ranking: id, display name, avatar and star count.
 * Serializable, and holding only String and Integer fields, so Java serialization works as is.
 */
package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * Boxed Integer, null when the key is absent.
     */
    @SerializedName("stars")
    @Expose
    private Integer stars;

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getStars() {
        return stars;
    }
}
