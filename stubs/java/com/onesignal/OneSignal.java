// Stand-in for OneSignal's OneSignal (com.onesignal.OneSignal), the push notification service: started with
// startInit(context).setNotificationOpenedHandler(handler).init(), it keeps the handler the app
// registers and gives this device a player id, made once and kept in shared preferences. There is no
// push service here, so deliverOpenedNotification plays its part: it hands a notification the user
// opened (with the given additional data) to the registered handler. Written from the app's callers.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.UUID;

public class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    private static final String PREFS = "stubs.onesignal";
    private static final String PREF_PLAYER_ID = "player_id";

    private static NotificationOpenedHandler notificationOpenedHandler;
    private static String playerId;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private NotificationOpenedHandler handler;

        private Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            synchronized (OneSignal.class) {
                notificationOpenedHandler = handler;
                SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                String stored = prefs.getString(PREF_PLAYER_ID, null);
                if (stored != null) {
                    playerId = stored;
                } else {
                    prefs.edit().putString(PREF_PLAYER_ID, playerId()).apply();
                }
            }
        }
    }

    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return new OSPermissionSubscriptionState(new OSSubscriptionState(playerId()));
    }

    /**
     * The push service's side: the user opened a notification carrying this additional data (may be
     * null). Returns false when no handler is registered, so nothing received it.
     */
    public static boolean deliverOpenedNotification(JSONObject additionalData) {
        NotificationOpenedHandler handler = notificationOpenedHandler;
        if (handler == null) {
            return false;
        }
        OSNotificationPayload payload = new OSNotificationPayload();
        payload.additionalData = additionalData;
        OSNotification notification = new OSNotification();
        notification.payload = payload;
        OSNotificationAction action = new OSNotificationAction();
        action.type = OSNotificationAction.ActionType.Opened;
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = notification;
        result.action = action;
        handler.notificationOpened(result);
        return true;
    }

    private static synchronized String playerId() {
        if (playerId == null) {
            // Made on first use; init stores it (or the one stored before) for later runs.
            playerId = UUID.randomUUID().toString();
        }
        return playerId;
    }
}
