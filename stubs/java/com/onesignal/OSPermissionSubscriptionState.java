// Stand-in for OneSignal's OSPermissionSubscriptionState (com.onesignal.OSPermissionSubscriptionState): the
// device's notification state; the app reads its subscription status. Written from the app's callers.
package com.onesignal;

public class OSPermissionSubscriptionState {

    private final OSSubscriptionState subscriptionStatus;

    OSPermissionSubscriptionState(OSSubscriptionState subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public OSSubscriptionState getSubscriptionStatus() {
        return subscriptionStatus;
    }
}
