// Stand-in for the Facebook SDK's AccessToken (com.facebook.AccessToken): the token of the signed-in
// local account ("facebook.<account id>", see the sign-in contract), its user id and granted
// permissions, and the current token of the app (set by the LoginButton stand-in, cleared by
// LoginManager.logOut). Written from the app's callers.
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;
    private final Set<String> permissions;

    public AccessToken(String token, String userId, Collection<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.permissions = new LinkedHashSet<>(permissions != null ? permissions : Collections.<String>emptySet());
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    Set<String> permissions() {
        return permissions;
    }
}
