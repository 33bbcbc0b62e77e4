/*
 * Validates a sign-up form with email, password and confirm-password fields, and calls
 * SignUpFragmentListener.onSignUp on the host only when all checks pass. The checks run in order:
 * the email must be present and valid, the password must be present with at least 6 characters,
 * and the confirmation must be present and identical. Only the first failure is shown, in the
 * shared bottom sheet, through showNotice, which clears the shared isValid flag.
 * setViewDataBinding gives the layout the view model from getViewModel, so that method must run
 * first.
 */
package easy.language.app.view.fragment.notused;

import android.databinding.ViewDataBinding;
import android.view.View;

import easy.language.app.R;
import easy.language.app.base.view.BaseFragmentBinding;
import easy.language.app.base.vm.BaseViewModel;
import easy.language.app.databinding.FragmentSignUpBinding;
import easy.language.app.util.StringUtil;
import easy.language.app.util.sheet.NoticeBottomSheetFragment;
import easy.language.app.viewmodel.fragment.SignUpVM;

public class SignUpFragment extends BaseFragmentBinding implements SignUpVM.Listener {
    private FragmentSignUpBinding binding;
    private SignUpVM viewModel;
    private SignUpFragmentListener listener;

    public interface SignUpFragmentListener{
        void onSignUp();
    }

    /**
     * The host must set this before a valid submit, because onClickSignUp calls it without a null
     * check.
     */
    public void setListener(SignUpFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new SignUpVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        this.binding = (FragmentSignUpBinding) binding;
        this.binding.setViewModel(viewModel);
        this.binding.setListener(this);
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_sign_up;
    }

    @Override
    protected void initView(View v) {

    }

    /**
     * Reset to true on each press and cleared by showNotice; the blocks below test it to stop
     * after the first failure.
     */
    boolean isValid = true;
    @Override
    public void onClickSignUp(View v) {
        isValid = true;
        // Each field is read once, so every check works on the same snapshot of the text.
        String email = binding.edtEmail.getText().toString();
        String password = binding.edtPassword.getText().toString();
        String confirm_password = binding.edtConfirmPassword.getText().toString();
        if(email.isEmpty()){
            showNotice(getString(R.string.email_can_not_empty));
        } else if(!StringUtil.isValidEmail(email)){
            showNotice(getString(R.string.invalid_email));
        }
        if(isValid){
            if(password.isEmpty()){
                showNotice(getString(R.string.password_can_not_empty));
            } else if(password.length() < 6){
                showNotice(getString(R.string.password_at_least_6_characters));
            }
        }
        if(isValid){
            if(confirm_password.isEmpty()){
                showNotice(getString(R.string.confirm_password_can_not_empty));
            } else if(!confirm_password.equals(password)){
                showNotice(getString(R.string.confirm_password_must_same_with_password));
            }
        }
        // Reached with the flag still true only when no notice was shown during this press.
        if(isValid){
            listener.onSignUp();
        }
    }

    private void showNotice(String message){
        // Clearing the flag before showing the sheet is what stops the caller's later checks.
        isValid = false;
        NoticeBottomSheetFragment.getInstance().setMessage(message);
        NoticeBottomSheetFragment.getInstance().show(getActivity().getSupportFragmentManager(), NoticeBottomSheetFragment.getInstance().getTag());
    }
}
