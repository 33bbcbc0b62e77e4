/*
 * Gson model of a notification's "data" object; only its button is read. It is Serializable so
 * Notification can be serialized.
 */
package easy.language.app.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {

    @SerializedName("button")
    @Expose
    private Button button;

    public Button getButton() {
        return button;
    }
}
