// Stand-in for Firebase Auth's GetTokenResult (com.google.firebase.auth.GetTokenResult): the ID token of
// the signed-in user. Written from the app's callers.
package com.google.firebase.auth;

public final class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
