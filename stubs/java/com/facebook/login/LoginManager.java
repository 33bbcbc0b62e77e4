// Stand-in for the Facebook SDK's LoginManager (com.facebook.login.LoginManager): signs the local
// account in (for the LoginButton stand-in) and out. The account id comes from the system property
// stubs.signin.account (default "learner") and its token is "facebook.<account id>", as the sign-in
// contract of the backend replacement says. Written from the app's callers.
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** Signs the local account in with the given read permissions; it becomes the current token. */
    public LoginResult logInLocalAccount(Collection<String> permissions) {
        String accountId = System.getProperty("stubs.signin.account", "learner");
        AccessToken token = new AccessToken("facebook." + accountId, accountId, permissions);
        AccessToken.setCurrentAccessToken(token);
        return new LoginResult(token);
    }
}
