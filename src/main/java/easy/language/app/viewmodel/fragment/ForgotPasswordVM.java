/*
 * Holds one observable email field for a password-recovery form and declares the get-password
 * click callback a host implements.
 */
package easy.language.app.viewmodel.fragment;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import easy.language.app.base.vm.BaseViewModel;

public class ForgotPasswordVM extends BaseViewModel {
    public ObservableField<String> mEmail;

    public ForgotPasswordVM(Context application) {
        super(application);
        // The field starts empty, so get() returns null until a binding or code sets a value.
        mEmail = new ObservableField<>();
    }

    public interface Listener{
        void onClickGetPassword(View v);
    }
}
