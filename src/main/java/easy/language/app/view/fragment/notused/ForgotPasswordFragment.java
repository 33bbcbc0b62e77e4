/*
 * Validates a single email field when the get-password button is pressed, and calls
 * ForgotPasswordListener.onGetPassword on the host only if the email is present and well formed.
 * setViewDataBinding gives the layout the view model made in getViewModel, plus this fragment as
 * click listener, so getViewModel must run first. A failed check goes through showNotice, which
 * shows the message in the shared bottom sheet and clears isValid.
 */
package easy.language.app.view.fragment.notused;

import android.databinding.ViewDataBinding;
import android.view.View;

import easy.language.app.R;
import easy.language.app.base.view.BaseFragmentBinding;
import easy.language.app.base.vm.BaseViewModel;
import easy.language.app.databinding.FragmentForgotPasswordBinding;
import easy.language.app.util.StringUtil;
import easy.language.app.util.sheet.NoticeBottomSheetFragment;
import easy.language.app.viewmodel.fragment.ForgotPasswordVM;

public class ForgotPasswordFragment extends BaseFragmentBinding implements ForgotPasswordVM.Listener {

    private FragmentForgotPasswordBinding binding;
    private ForgotPasswordVM viewModel;
    private ForgotPasswordListener listener;

    public interface ForgotPasswordListener{
        void onGetPassword();
    }

    /**
     * This must be set before a valid submit, because onClickGetPassword calls the listener
     * without a null check.
     */
    public void setListener(ForgotPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new ForgotPasswordVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        this.binding = (FragmentForgotPasswordBinding) binding;
        this.binding.setViewModel(viewModel);
        this.binding.setListener(this);
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    protected void initView(View v) {

    }

    /**
     * Reset on every press and cleared by showNotice when a check fails.
     */
    boolean isValid = true;

    @Override
    public void onClickGetPassword(View v) {
        isValid = true;
        // The empty check comes first, so an empty field shows the empty message and never the
        // invalid-format one. The format check reads the field text again.
        if(binding.edtEmail.getText().toString().isEmpty()){
            showNotice(getString(R.string.email_can_not_empty));
        } else if(!StringUtil.isValidEmail(binding.edtEmail.getText().toString())){
            showNotice(getString(R.string.invalid_email));
        }
        if(isValid){
           listener.onGetPassword();
        }
    }

    private void showNotice(String message){
        // Clearing the flag is what keeps onClickGetPassword from calling the listener.
        isValid = false;
        NoticeBottomSheetFragment.getInstance().setMessage(message);
        NoticeBottomSheetFragment.getInstance().show(getActivity().getSupportFragmentManager(), NoticeBottomSheetFragment.getInstance().getTag());
    }
}
