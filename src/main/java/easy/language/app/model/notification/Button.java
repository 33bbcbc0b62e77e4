/*
 * Gson model of the action button in a notification's data: a caption and a target string. It is
 * Serializable, which Java serialization of a Notification through Data requires.
 */
package easy.language.app.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Target is "learning" or "exercise".
 */
public class Button implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("target")
    @Expose
    private String target;

    public String getTitle() {
        return title;
    }

    public String getTarget() {
        return target;
    }
}
