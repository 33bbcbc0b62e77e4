/*
 * Serializable audio clip read by Gson from _id, audioUrl and thumbnailUrl. It must stay
 * Serializable because the Serializable Lesson holds one.
 */
package easy.language.app.model.learnonline.listening;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Audio implements Serializable {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("audioUrl")
    @Expose
    private String audioUrl;
    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;

    public String getId() {
        return id;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
