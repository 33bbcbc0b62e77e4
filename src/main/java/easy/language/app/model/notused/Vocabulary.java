package easy.language.app.model.notused;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Image and audio are paths on the media host.
 */
public class Vocabulary {

    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("audio")
    @Expose
    private String audio;

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }
}
