// Stand-in for OneSignal's OSNotificationOpenResult (com.onesignal.OSNotificationOpenResult): a notification
// the user opened and the action taken. Written from the app's callers.
package com.onesignal;

public class OSNotificationOpenResult {

    public OSNotification notification;
    public OSNotificationAction action;
}
