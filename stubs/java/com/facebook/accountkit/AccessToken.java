// Stand-in for Facebook Account Kit's AccessToken (com.facebook.accountkit.AccessToken): the token and
// account id an AccountKitLoginResult carries. Written from the app's callers.
package com.facebook.accountkit;

public final class AccessToken {

    private final String token;
    private final String accountId;

    public AccessToken(String token, String accountId) {
        this.token = token;
        this.accountId = accountId;
    }

    public String getToken() {
        return token;
    }

    public String getAccountId() {
        return accountId;
    }
}
