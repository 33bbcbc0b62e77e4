// Stand-in for Google Play services' GoogleSignInAccount
// (com.google.android.gms.auth.api.signin.GoogleSignInAccount): the signed-in local account. Its e-mail
// is "<account id>@example.com" and its ID token "google.<account id>" (see the sign-in contract),
// each given when the sign-in asked for it. Written from the app's callers.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {

    private final String id;
    private final String email;
    private final String idToken;

    GoogleSignInAccount(String id, String email, String idToken) {
        this.id = id;
        this.email = email;
        this.idToken = idToken;
    }

    /** The local account with what the options ask for. */
    static GoogleSignInAccount forLocalAccount(String accountId, GoogleSignInOptions options) {
        return forLocalAccount(accountId, options.wantsEmail(), options.wantsIdToken());
    }

    static GoogleSignInAccount forLocalAccount(String accountId, boolean withEmail, boolean withIdToken) {
        return new GoogleSignInAccount(accountId,
                withEmail ? accountId + "@example.com" : null,
                withIdToken ? "google." + accountId : null);
    }

    String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }
}
