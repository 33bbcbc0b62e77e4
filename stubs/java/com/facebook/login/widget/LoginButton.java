// Stand-in for the Facebook SDK's LoginButton (com.facebook.login.widget.LoginButton): a Button usable in
// layouts. A click signs the local account in through the LoginManager stand-in (token
// "facebook.<account id>") with the read permissions set on the button and hands the LoginResult to
// the FacebookCallback registered on it. Written from the app's callers.
package com.facebook.login.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {

    private Fragment fragment;
    private List<String> readPermissions = new ArrayList<>();
    private CallbackManager callbackManager;
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> logIn());
    }

    /** The fragment the login is made for. */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setReadPermissions(List<String> permissions) {
        readPermissions = new ArrayList<>(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        this.callback = callback;
    }

    private void logIn() {
        LoginResult result = LoginManager.getInstance().logInLocalAccount(readPermissions);
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
