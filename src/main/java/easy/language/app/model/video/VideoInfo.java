package easy.language.app.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of ApiInterface's YouTube video calls; of it the related-videos list reads the videos.
 */
public class VideoInfo {

    @SerializedName("items")
    @Expose
    private List<Video> items = null;

    public List<Video> getItems() {
        return items;
    }
}
