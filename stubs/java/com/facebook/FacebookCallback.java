// Stand-in for the Facebook SDK's FacebookCallback (com.facebook.FacebookCallback): the outcome of a
// login. Written from the app's callers.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
