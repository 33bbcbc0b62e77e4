// Stand-in for Google Play services' GoogleSignInOptions
// (com.google.android.gms.auth.api.signin.GoogleSignInOptions): what a sign-in asks for (scopes, an ID
// token, a server auth code, the e-mail), made with its Builder. Written from the app's callers.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class GoogleSignInOptions {

    /** Signs in with the account's id and basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(
            Collections.singleton(new Scope(Scopes.PROFILE)), null, null, false);

    private final Set<Scope> scopes;
    private final String idTokenClientId;
    private final String serverAuthCodeClientId;
    private final boolean emailRequested;

    private GoogleSignInOptions(Set<Scope> scopes, String idTokenClientId, String serverAuthCodeClientId,
                                boolean emailRequested) {
        this.scopes = Collections.unmodifiableSet(new LinkedHashSet<>(scopes));
        this.idTokenClientId = idTokenClientId;
        this.serverAuthCodeClientId = serverAuthCodeClientId;
        this.emailRequested = emailRequested;
    }

    /** True when the e-mail was asked for, by requestEmail or the e-mail scope. */
    boolean wantsEmail() {
        return emailRequested || scopes.contains(new Scope(Scopes.EMAIL));
    }

    boolean wantsIdToken() {
        return idTokenClientId != null;
    }

    public static final class Builder {

        private final Set<Scope> scopes;
        private String idTokenClientId;
        private String serverAuthCodeClientId;
        private boolean emailRequested;

        public Builder(GoogleSignInOptions options) {
            scopes = new LinkedHashSet<>(options.scopes);
            idTokenClientId = options.idTokenClientId;
            serverAuthCodeClientId = options.serverAuthCodeClientId;
            emailRequested = options.emailRequested;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            idTokenClientId = serverClientId;
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            serverAuthCodeClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, idTokenClientId, serverAuthCodeClientId, emailRequested);
        }
    }
}
