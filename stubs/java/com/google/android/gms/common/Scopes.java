// Stand-in for Google Play services' Scopes (com.google.android.gms.common.Scopes): the names of the
// sign-in scopes the app asks for. Written from the app's callers.
package com.google.android.gms.common;

public final class Scopes {

    public static final String PROFILE = "profile";
    public static final String EMAIL = "email";

    private Scopes() {
    }
}
