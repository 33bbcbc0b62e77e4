// Stand-in for Facebook Account Kit's AccountKit (com.facebook.accountkit.AccountKit): answers
// getCurrentAccount on the main thread. The app starts no Account Kit login screen, so no account is
// ever signed in and the answer is the NOT_SIGNED_IN error. Written from the app's callers.
package com.facebook.accountkit;

import android.os.Handler;
import android.os.Looper;

public final class AccountKit {

    private AccountKit() {
    }

    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onError(new AccountKitError(AccountKitError.Type.NOT_SIGNED_IN)));
    }
}
