/*
 * Keeps the single email box of a forgot-password screen in two-way sync with a ForgotPasswordVM's
 * mEmail, and routes the button click to the Listener's onClickGetPassword. Setters and observers
 * only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock and updates just the affected views. Bit 0x8 means a full refresh; it is part of
 * every mask tested there, and it alone attaches the email text watcher.
 */
package easy.language.app.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import easy.language.app.R;
import easy.language.app.viewmodel.fragment.ForgotPasswordVM;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is looked up by id, into slot 3 of the bindings array.
        sViewsWithIds.put(R.id.iv_app, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickGetPasswordAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Writes each typed change into mEmail. Setting it fires onFieldChange for registration 0,
        // which marks bit 0x1 and schedules setText back onto the box. A null view model or field
        // silently drops the edit.
        @Override
        public void onChange() {
            // write the edited text back into viewModel.mEmail
            java.lang.String text = TextViewBindingAdapter.getTextString(edtEmail);
            ForgotPasswordVM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> field = viewModel.mEmail;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    public FragmentForgotPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array with the root layout in slot 0 and the mapped image in
        // slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers registration ids 0 (mEmail) and 1 (view model) used
        // below.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.btnGetPassword.setTag(null);
        this.edtEmail.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so it replaces the all-ones starting value of mDirtyFlags
        // with 0x8 and forces a full first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing discards pending finer bits, because 0x8 alone
                // already satisfies every mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 goes to setListener and id 2 to setViewModel. Other ids return false without side
        // effects.
        if (1 == variableId) {
            setListener((easy.language.app.viewmodel.fragment.ForgotPasswordVM.Listener) variable);
        }
        else if (2 == variableId) {
            setViewModel((easy.language.app.viewmodel.fragment.ForgotPasswordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable easy.language.app.viewmodel.fragment.ForgotPasswordVM.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable easy.language.app.viewmodel.fragment.ForgotPasswordVM ViewModel) {
        // Re-registering under id 1 detaches the observer from any earlier view model. Null leaves
        // no registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Id 1 is the view model and id 0 the mEmail field registered in executeBindings. A
            // true result makes the base class request a rebind.
            case 1 :
                return onChangeViewModel((easy.language.app.viewmodel.fragment.ForgotPasswordVM) object, fieldId);
            case 0 :
                return onChangeViewModelMEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMEmail(android.databinding.ObservableField<java.lang.String> mViewModelMEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(easy.language.app.viewmodel.fragment.ForgotPasswordVM ViewModel, int fieldId) {
        // Marks bit 0x2, which forces mEmail to be re-read and re-registered. Field ids other than
        // 0 are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock lets changes that arrive during the
            // update set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMEmailGet = null;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        easy.language.app.viewmodel.fragment.ForgotPasswordVM.Listener listener = mListener;
        easy.language.app.viewmodel.fragment.ForgotPasswordVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelMEmail = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xbL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mEmail
                            viewModelMEmail = viewModel.mEmail;
                        }
                        // Moves the observer to the current mEmail, or drops it when the view
                        // model or field is null. In that case the box is later given null text.
                        updateRegistration(0, viewModelMEmail);


                        if (viewModelMEmail != null) {
                            // read viewModel.mEmail.get()
                            viewModelMEmailGet = viewModelMEmail.get();
                        }
                }
        }
        // 0xc is listener 0x4 plus full refresh 0x8. The one OnClickListenerImpl is reused; a null
        // listener leaves the local null and clears the button's handler.
        if ((dirtyFlags & 0xcL) != 0) {

                if (listener != null) {
                    if (mListenerOnClickGetPasswordAndroidViewViewOnClickListener == null) {
                        mListenerOnClickGetPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    androidViewViewOnClickListener = mListenerOnClickGetPasswordAndroidViewViewOnClickListener.setValue(listener);
                }
            this.btnGetPassword.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, viewModelMEmailGet);
        }
        // The watcher is installed only on full refresh, so ordinary view-model changes do not
        // attach it again.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEmailandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private easy.language.app.viewmodel.fragment.ForgotPasswordVM.Listener value;
        public OnClickListenerImpl setValue(easy.language.app.viewmodel.fragment.ForgotPasswordVM.Listener value) {
            this.value = value;
            // Returning null for a null listener lets the caller clear the click handler with the
            // same call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to onClickGetPassword of the listener stored by the last
            // setValue.
            this.value.onClickGetPassword(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mEmail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
