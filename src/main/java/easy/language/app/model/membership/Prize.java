/*
 * One awarded entry: createdAt is kept as the raw JSON string, unparsed, and prize holds the
 * nested Prize_ object.
 */
package easy.language.app.model.membership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prize {

    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("prize")
    @Expose
    private Prize_ prize;

    public String getCreatedAt() {
        return createdAt;
    }

    public Prize_ getPrize() {
        return prize;
    }
}
