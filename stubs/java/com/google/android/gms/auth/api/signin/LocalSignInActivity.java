// Stand-in for the sign-in screen of Google Play services' Google Sign-In: started by
// GoogleSignInClient.getSignInIntent, it signs in the local account (id from the system property
// stubs.signin.account, default "learner"), keeps it as the signed-in account, and finishes with
// RESULT_OK and an intent from which GoogleSignIn.getSignedInAccountFromIntent reads the account
// (e-mail "<account id>@example.com", ID token "google.<account id>", as asked for). Written from
// the app's callers.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LocalSignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String accountId = System.getProperty("stubs.signin.account", "learner");
        getSharedPreferences(GoogleSignIn.PREFS, MODE_PRIVATE).edit()
                .putString(GoogleSignIn.PREF_ACCOUNT_ID, accountId).apply();

        Intent request = getIntent();
        GoogleSignInAccount account = GoogleSignInAccount.forLocalAccount(accountId,
                request.getBooleanExtra(GoogleSignIn.EXTRA_WANTS_EMAIL, false),
                request.getBooleanExtra(GoogleSignIn.EXTRA_WANTS_ID_TOKEN, false));
        setResult(RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, account.getId())
                .putExtra(GoogleSignIn.EXTRA_EMAIL, account.getEmail())
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, account.getIdToken()));
        finish();
    }
}
