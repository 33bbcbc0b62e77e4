// Stand-in for OneSignal's OSNotificationAction (com.onesignal.OSNotificationAction): what the user did
// with a notification. Written from the app's callers.
package com.onesignal;

public class OSNotificationAction {

    public enum ActionType {
        /** The notification itself was tapped. */
        Opened
    }

    public ActionType type;
}
