// Stand-in for FirebaseUI Auth's AuthUI (com.firebase.ui.auth.AuthUI): builds the intent of the sign-in
// screen (LocalPhoneSignInActivity, reached by the action ACTION_SIGN_IN) for the chosen identity
// providers; the phone provider is made with IdpConfig.PhoneBuilder. Written from the app's callers.
package com.firebase.ui.auth;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class AuthUI {

    /** Action of the sign-in screen (LocalPhoneSignInActivity declares it in the manifest). */
    public static final String ACTION_SIGN_IN = "com.firebase.ui.auth.action.SIGN_IN";
    static final String EXTRA_PROVIDERS = "com.firebase.ui.auth.extra.PROVIDERS";
    static final String PHONE_PROVIDER = "phone";

    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {
    }

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /** An identity provider offered on the sign-in screen. */
    public static final class IdpConfig {

        private final String providerId;

        private IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public static final class PhoneBuilder {

            public PhoneBuilder() {
            }

            public IdpConfig build() {
                return new IdpConfig(PHONE_PROVIDER);
            }
        }
    }

    public final class SignInIntentBuilder {

        private final ArrayList<String> providers = new ArrayList<>();

        private SignInIntentBuilder() {
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            for (IdpConfig config : idpConfigs) {
                providers.add(config.providerId);
            }
            return this;
        }

        public Intent build() {
            return new Intent(ACTION_SIGN_IN).putStringArrayListExtra(EXTRA_PROVIDERS, providers);
        }
    }
}
