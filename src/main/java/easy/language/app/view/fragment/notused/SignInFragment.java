/*
 * Validates a sign-in form: the email must be present and well formed, then the password must be
 * present, and the first failure shows in the shared bottom sheet. When every check passes, the
 * code only writes a debug log line. The forgot-password button forwards straight to
 * SignInFragmentListener.onForgetPassword on the host. setViewDataBinding wires in the view model
 * from getViewModel and this fragment as click listener, and onClickSignIn and showNotice share
 * the isValid flag.
 */
package easy.language.app.view.fragment.notused;

import android.databinding.ViewDataBinding;
import android.util.Log;
import android.view.View;

import easy.language.app.R;
import easy.language.app.base.view.BaseFragmentBinding;
import easy.language.app.base.vm.BaseViewModel;
import easy.language.app.databinding.FragmentSignInBinding;
import easy.language.app.util.StringUtil;
import easy.language.app.util.sheet.NoticeBottomSheetFragment;
import easy.language.app.viewmodel.fragment.SignInVM;

public class SignInFragment extends BaseFragmentBinding implements SignInVM.Listener {

    private static final String TAG = "SignInFragment";
    private FragmentSignInBinding binding;
    private SignInVM viewModel;
    private SignInFragmentListener mListener;

    public interface SignInFragmentListener{
        void onForgetPassword();
    }


    /**
     * Must be set before the forgot-password button is pressed, because onClickForgetPassword
     * calls it without a null check.
     */
    public void setmListener(SignInFragmentListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new SignInVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        this.binding = (FragmentSignInBinding) binding;
        this.binding.setViewModel(viewModel);
        this.binding.setListener(this);
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_sign_in;
    }

    @Override
    protected void initView(View v) {

    }

    /**
     * Reset on every press and cleared by showNotice, so later checks see that an earlier one
     * failed.
     */
    boolean isValid = true;
    @Override
    public void onClickSignIn(View v) {
        isValid = true;
        if(binding.edtEmail.getText().toString().isEmpty()){
            showNotice(getString(R.string.email_can_not_empty));
        } else if(!StringUtil.isValidEmail(binding.edtEmail.getText().toString())){
            showNotice(getString(R.string.invalid_email));
        }
        // Skipped if the email check failed, so an empty email with an empty password shows only
        // the email message. The password has no length rule here.
        if(isValid){
            if(binding.edtPassword.getText().toString().isEmpty()){
                showNotice(getString(R.string.password_can_not_empty));
            }
        }
        if(isValid){
            // A successful sign-in check goes no further than this log line.
            Log.d(TAG, "onClickSignIn: done");
        }
    }

    @Override
    public void onClickForgetPassword(View v) {
        mListener.onForgetPassword();
    }

    private void showNotice(String message){
        // Clearing the flag here is what makes the remaining checks in onClickSignIn skip.
        isValid = false;
        NoticeBottomSheetFragment.getInstance().setMessage(message);
        NoticeBottomSheetFragment.getInstance().show(getActivity().getSupportFragmentManager(), NoticeBottomSheetFragment.getInstance().getTag());
    }

}
