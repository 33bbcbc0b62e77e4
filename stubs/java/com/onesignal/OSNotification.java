// Stand-in for OneSignal's OSNotification (com.onesignal.OSNotification): a received notification and its
// payload. Written from the app's callers.
package com.onesignal;

public class OSNotification {

    public OSNotificationPayload payload;
}
