// Stand-in for Google Play services' SignInButton (com.google.android.gms.common.SignInButton): a view
// usable in layouts (the app only holds it in its binding). Written from the app's callers.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class SignInButton extends FrameLayout {

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
