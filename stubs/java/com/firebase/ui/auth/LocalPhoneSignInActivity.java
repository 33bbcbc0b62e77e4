// Stand-in for the sign-in screen of FirebaseUI Auth: started by the intent of
// AuthUI.createSignInIntentBuilder().build() (action AuthUI.ACTION_SIGN_IN), it signs in the local
// phone user through the FirebaseAuth stand-in when the phone provider is offered and finishes with
// RESULT_OK (RESULT_CANCELED when no provider it can use is offered). Written from the app's callers.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public class LocalPhoneSignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> providers = getIntent().getStringArrayListExtra(AuthUI.EXTRA_PROVIDERS);
        if (providers != null && providers.contains(AuthUI.PHONE_PROVIDER)) {
            FirebaseAuth.getInstance().signInLocalPhoneUser();
            setResult(RESULT_OK, new Intent());
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
