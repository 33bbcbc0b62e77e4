// Stand-in for Google Play services' GoogleSignInClient
// (com.google.android.gms.auth.api.signin.GoogleSignInClient): signs the local account in silently when
// it signed in before (kept in shared preferences), gives the intent of the sign-in screen
// (LocalSignInActivity), and signs out or revokes access by forgetting the account. Written from the
// app's callers.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        String accountId = prefs().getString(GoogleSignIn.PREF_ACCOUNT_ID, null);
        if (accountId == null) {
            return Task.forException(new ApiException(GoogleSignIn.SIGN_IN_REQUIRED, "Sign-in required"));
        }
        return Task.forResult(GoogleSignInAccount.forLocalAccount(accountId, options));
    }

    public Task<Void> signOut() {
        prefs().edit().remove(GoogleSignIn.PREF_ACCOUNT_ID).apply();
        return Task.forResult(null);
    }

    public Task<Void> revokeAccess() {
        prefs().edit().remove(GoogleSignIn.PREF_ACCOUNT_ID).apply();
        return Task.forResult(null);
    }

    public Intent getSignInIntent() {
        return new Intent(context, LocalSignInActivity.class)
                .putExtra(GoogleSignIn.EXTRA_WANTS_EMAIL, options.wantsEmail())
                .putExtra(GoogleSignIn.EXTRA_WANTS_ID_TOKEN, options.wantsIdToken());
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(GoogleSignIn.PREFS, Context.MODE_PRIVATE);
    }
}
