// Stand-in for Facebook Account Kit's AccountKit (com.facebook.accountkit.AccountKit): keeps the signed-in
// local account and answers getCurrentAccount on the main thread with it (its phone number from the
// system property stubs.signin.phone, default "+84900000001"), or with an error when no account is
// signed in. The app starts no Account Kit login screen, so logInLocalAccount is the way in: it signs
// in the local account (id from stubs.signin.account, default "learner"; token
// "accountkit.<account id>", see the sign-in contract) and gives the login result the login screen
// would hand back. Written from the app's callers.
package com.facebook.accountkit;

import android.os.Handler;
import android.os.Looper;

public final class AccountKit {

    private static AccessToken currentAccessToken;

    private AccountKit() {
    }

    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        final AccessToken token = currentAccessToken;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null) {
                callback.onError(new AccountKitError(AccountKitError.Type.NOT_SIGNED_IN));
            } else {
                callback.onSuccess(new Account(token.getAccountId(),
                        PhoneNumber.parse(System.getProperty("stubs.signin.phone", "+84900000001"))));
            }
        });
    }

    /** Signs the local account in and returns the result an Account Kit login screen hands back. */
    public static AccountKitLoginResult logInLocalAccount() {
        String accountId = System.getProperty("stubs.signin.account", "learner");
        currentAccessToken = new AccessToken("accountkit." + accountId, accountId);
        return new AccountKitLoginResult(currentAccessToken, null, null, false);
    }
}
