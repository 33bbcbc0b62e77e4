// Stand-in for OneSignal's OSNotificationPayload (com.onesignal.OSNotificationPayload): the content of a
// notification; the app reads its additional data. Written from the app's callers.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {

    /** The key-value data sent with the notification (null when none was sent). */
    public JSONObject additionalData;
}
