/*
 * One image size in a JSON body. Gson fills url from the "url" key, and getUrl returns it
 * unchanged.
 */
package easy.language.app.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Size implements Serializable {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
