/*
 * List body of a video listing call. videos is null when the JSON has no "videos" key, so check it
 * before iterating.
 */
package easy.language.app.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class VideoResponse extends ModelResponse {

    @SerializedName("videos")
    @Expose
    private List<Video> videos = null;

    public List<Video> getVideos() {
        return videos;
    }
}
