// Stand-in for Facebook Account Kit's AccountKitCallback (com.facebook.accountkit.AccountKitCallback): the
// answer of an Account Kit request. Written from the app's callers.
package com.facebook.accountkit;

public interface AccountKitCallback<RESULT> {

    void onSuccess(RESULT result);

    void onError(AccountKitError error);
}
