/*
 * Each observable field is created empty in the constructor, so bindings can attach to it at once.
 * Listener is the callback type for the sign-up click.
 */
package easy.language.app.viewmodel.fragment;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import easy.language.app.base.vm.BaseViewModel;

/**
 * Holds the email, password and confirmation the user enters on the sign-up form.
 */
public class SignUpVM extends BaseViewModel {
    public ObservableField<String> mEmail;
    public ObservableField<String> mPassword;
    public ObservableField<String> mConfirmPassword;

    public SignUpVM(Context application) {
        super(application);
        // A new ObservableField starts with get() returning null until a value is set.
        mEmail = new ObservableField<>();
        mPassword = new ObservableField<>();
        mConfirmPassword = new ObservableField<>();
    }

    public interface Listener{
        void onClickSignUp(View v);
    }
}
