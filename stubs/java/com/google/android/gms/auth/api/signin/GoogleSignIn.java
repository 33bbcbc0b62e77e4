// Stand-in for Google Play services' GoogleSignIn (com.google.android.gms.auth.api.signin.GoogleSignIn):
// makes sign-in clients and reads the account from the result of the sign-in screen
// (LocalSignInActivity). Written from the app's callers.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

    /** Status code of a sign-in that needs the user (no account signed in yet). */
    static final int SIGN_IN_REQUIRED = 4;
    /** Status code of a sign-in screen left without an account. */
    static final int SIGN_IN_CANCELLED = 12501;

    static final String EXTRA_WANTS_EMAIL = "stubs.google.signin.wants_email";
    static final String EXTRA_WANTS_ID_TOKEN = "stubs.google.signin.wants_id_token";
    static final String EXTRA_ACCOUNT_ID = "stubs.google.signin.account_id";
    static final String EXTRA_EMAIL = "stubs.google.signin.email";
    static final String EXTRA_ID_TOKEN = "stubs.google.signin.id_token";

    /** Shared preferences file that keeps the id of the signed-in account. */
    static final String PREFS = "stubs.google.signin";
    static final String PREF_ACCOUNT_ID = "account_id";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ACCOUNT_ID) == null) {
            return Task.forException(new ApiException(SIGN_IN_CANCELLED, "Sign-in was cancelled"));
        }
        return Task.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ACCOUNT_ID),
                data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_ID_TOKEN)));
    }
}
