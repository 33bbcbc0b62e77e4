/*
 * Holds observable email and password fields for a sign-in form, exposed both as public fields and
 * through getters, and declares forget-password and sign-in click callbacks.
 */
package easy.language.app.viewmodel.fragment;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import easy.language.app.base.vm.BaseViewModel;

public class SignInVM extends BaseViewModel {
    private static final String TAG = "SignInVM";
    public ObservableField<String> mEmail;
    public ObservableField<String> mPassword;

    public SignInVM(Context application) {
        super(application);
        // Both fields start empty, so get() returns null until a binding or code sets a value.
        mEmail = new ObservableField<>();
        mPassword = new ObservableField<>();
    }

    /**
     * Returns the very instance the public field holds, so values set through either path are
     * shared.
     */
    public ObservableField<String> getmEmail() {
        return mEmail;
    }

    public ObservableField<String> getmPassword() {
        return mPassword;
    }

    public interface Listener{
        void onClickForgetPassword(View v);
        void onClickSignIn(View v);
    }
}
