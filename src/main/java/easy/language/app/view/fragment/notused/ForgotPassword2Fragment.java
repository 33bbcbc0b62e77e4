/*
 * Validates a change-password form with email, password and confirm-password fields, and calls
 * ForgotPassword2Listener.onChangePassword on the host only when every check passes.
 * setViewDataBinding puts the viewModel field and this fragment, as click listener, into the
 * layout, so getViewModel has to run before it or the layout gets a null view model.
 * onClickChangePassword and showNotice share the isValid flag: the first failed check shows its
 * message in the shared bottom sheet and clears the flag, and that makes every later check skip.
 */
package easy.language.app.view.fragment.notused;

import android.databinding.ViewDataBinding;
import android.view.View;

import easy.language.app.R;
import easy.language.app.base.view.BaseFragmentBinding;
import easy.language.app.base.vm.BaseViewModel;
import easy.language.app.databinding.FragmentForgotPassword2Binding;
import easy.language.app.util.sheet.NoticeBottomSheetFragment;
import easy.language.app.viewmodel.fragment.ForgotPassword2VM;

public class ForgotPassword2Fragment extends BaseFragmentBinding implements ForgotPassword2VM.Listener {

    private FragmentForgotPassword2Binding binding;
    private ForgotPassword2VM viewModel;
    private ForgotPassword2Listener listener;

    public interface ForgotPassword2Listener{
        void onChangePassword();
    }

    /**
     * The host must set this before a fully valid submit, because onClickChangePassword calls the
     * listener without a null check.
     */
    public void setListener(ForgotPassword2Listener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Each call builds a new view model and stores it in the field that setViewDataBinding
        // later hands to the layout.
        viewModel = new ForgotPassword2VM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        this.binding = (FragmentForgotPassword2Binding) binding;
        this.binding.setViewModel(viewModel);
        this.binding.setListener(this);
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_forgot_password2;
    }

    @Override
    protected void initView(View v) {

    }

    /**
     * Set back to true at the start of every press and cleared by showNotice, so each check below
     * can tell that an earlier one failed.
     */
    boolean isValid = true;
    @Override
    public void onClickChangePassword(View v) {
        isValid = true;
        String email = binding.edtEmail.getText().toString();
        String password = binding.edtPassword.getText().toString();
        String confirm_password = binding.edtConfirmPassword.getText().toString();
        // An empty email shows the code_can_not_empty message, and the email gets no other check
        // here.
        if(email.isEmpty()){
            showNotice(getString(R.string.code_can_not_empty));
        }
        // Each later block runs only while nothing has failed, so one press shows at most one
        // notice. For example, an empty email with a 3-character password shows only the first
        // message.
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
        if(isValid){
            listener.onChangePassword();
        }
    }

    private void showNotice(String message){
        // Clearing the flag here is what stops the caller's later checks and the listener call.
        isValid = false;
        // getInstance returns one shared sheet, so the message is set on it before show. show also
        // needs the fragment attached to an activity.
        NoticeBottomSheetFragment.getInstance().setMessage(message);
        NoticeBottomSheetFragment.getInstance().show(getActivity().getSupportFragmentManager(), NoticeBottomSheetFragment.getInstance().getTag());
    }
}
