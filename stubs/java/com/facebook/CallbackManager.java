// Stand-in for the Facebook SDK's CallbackManager (com.facebook.CallbackManager): the object a screen
// passes its activity results to. The LoginButton stand-in signs in without another screen, so no
// activity result belongs to it and onActivityResult reports every result as not its own.
// Written from the app's callers.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** Returns true when the result belonged to a Facebook screen and was handled. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
