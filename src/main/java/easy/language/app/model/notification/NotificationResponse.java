/*
 * Gson model of the notifications list answer: "notifications" becomes a list of Notification,
 * null when the key is missing.
 */
package easy.language.app.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import easy.language.app.model.ModelResponse;

import java.util.List;

public class NotificationResponse extends ModelResponse {

    @SerializedName("notifications")
    @Expose
    private List<Notification> notifications = null;

    public List<Notification> getNotifications() {
        return notifications;
    }
}
