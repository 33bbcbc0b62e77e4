/*
 * Handles a tap on a push notification by opening HomeActivity. When the payload's additional data
 * parses into a Notification with non-null data, that object is passed along with an
 * is_notification flag; otherwise the activity opens with no extras. Nothing is started when
 * additional data is absent.
 */
package easy.language.app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import easy.language.app.model.notification.Notification;
import easy.language.app.view.activity.HomeActivity;

import org.json.JSONObject;

public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    private static final String TAG = "NotificationOpenedHandl";
    private Context context;

    public NotificationOpenedHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult osNotificationOpenResult) {
        OSNotificationAction.ActionType actionType = osNotificationOpenResult.action.type;

        JSONObject data = osNotificationOpenResult.notification.payload.additionalData;
        if (data != null) {
            Log.d(TAG, "notificationOpened: " + data.toString());
            // The additional-data JSON is turned back into a string and parsed by Gson into the
            // Notification model.
            Notification notification = new Gson().fromJson(data.toString(), Notification.class);
            if (notification.getData() != null) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(context, HomeActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context, and
                // REORDER_TO_FRONT brings an existing HomeActivity forward instead of stacking a
                // new one.
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                bundle.putBoolean("is_notification", true);
                // putSerializable requires Notification to be Serializable; the receiver reads it
                // under the key notification, next to is_notification.
                bundle.putSerializable("notification", notification);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, HomeActivity.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intent);
            }
        }
    }
}
