/*
 * A video as Gson reads it from a list body, with its id taken from "_id". Serializing one also
 * serializes its thumbnail, so Thumbnail must be Serializable too.
 */
package easy.language.app.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * status is "viewed", "viewing" or "not-seen" for the signed-in user.
 */
public class Video implements Serializable {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * views is a primitive long, so a body without "views" reads as 0, not null.
     */
    @SerializedName("views")
    @Expose
    private long views;
    /**
     * Null when the JSON has no "thumbnail" object.
     */
    @SerializedName("thumbnail")
    @Expose
    private Thumbnail thumbnail;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public long getViews() {
        return views;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }
}
