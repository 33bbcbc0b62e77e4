// Stand-in for Firebase Auth's FirebaseUser (com.google.firebase.auth.FirebaseUser): the local phone user,
// with its phone number and its ID token "phone.<account id>" (see the sign-in contract). Written from
// the app's callers.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {

    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** A complete task with the user's ID token (a refresh gives the same local token). */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Task.forResult(new GetTokenResult("phone." + uid));
    }
}
