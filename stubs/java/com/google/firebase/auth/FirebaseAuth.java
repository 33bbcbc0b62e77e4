// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase.auth.FirebaseAuth): keeps the signed-in
// user, which the FirebaseUI stand-in's sign-in screen sets by signing in the local phone user (id
// from the system property stubs.signin.account, default "learner"; number from stubs.signin.phone,
// default "+84900000001"). Written from the app's callers.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in the local phone user (called by the FirebaseUI stand-in's sign-in screen). */
    public FirebaseUser signInLocalPhoneUser() {
        currentUser = new FirebaseUser(System.getProperty("stubs.signin.account", "learner"),
                System.getProperty("stubs.signin.phone", "+84900000001"));
        return currentUser;
    }
}
