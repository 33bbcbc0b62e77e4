package easy.language.app.viewmodel.fragment;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import easy.language.app.base.vm.BaseViewModel;

/**
 * Holds the code (in mEmail), the new password and its confirmation of the second
 * forgot-password step.
 */
public class ForgotPassword2VM extends BaseViewModel {
    public ObservableField<String> mEmail;
    public ObservableField<String> mPassword;
    public ObservableField<String> mConfirmPassword;

    public ForgotPassword2VM(Context application) {
        super(application);
        mEmail = new ObservableField<>();
        mPassword = new ObservableField<>();
        mConfirmPassword = new ObservableField<>();
    }

    public interface Listener{
        void onClickChangePassword(View v);
    }
}
