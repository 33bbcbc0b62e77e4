// Stand-in for OneSignal's OSSubscriptionState (com.onesignal.OSSubscriptionState): the device's push
// subscription and its player id. Written from the app's callers.
package com.onesignal;

public class OSSubscriptionState {

    private final String userId;

    OSSubscriptionState(String userId) {
        this.userId = userId;
    }

    /** The player id of this device. */
    public String getUserId() {
        return userId;
    }
}
