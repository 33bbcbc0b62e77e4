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
import easy.language.app.viewmodel.fragment.SignInVM;

/**
 * Binds the email and password fields two-way to SignInVM, the button to Listener.onClickSignIn
 * and the forgot-password text to Listener.onClickForgetPassword. Pending work is tracked as bits
 * in mDirtyFlags, mapped at the bottom of the class.
 */
public class FragmentSignInBindingImpl extends FragmentSignInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_app has an id but no binding expression, so it is found by id and placed in slot 5 of
        // the bindings array.
        sViewsWithIds.put(R.id.iv_app, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickSignInAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerOnClickForgetPasswordAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into viewModel.mEmail
            java.lang.String text = TextViewBindingAdapter.getTextString(edtEmail);
            SignInVM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> field = viewModel.mEmail;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    private InverseBindingListener edtPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back into viewModel.mPassword
            java.lang.String text = TextViewBindingAdapter.getTextString(edtPassword);
            SignInVM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> field = viewModel.mPassword;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    public FragmentSignInBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, slots 0..5: root, the two EditTexts, the button, the
        // forgot-password text and iv_app.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 mEmail, 1 mPassword, 2 viewModel. It must match
        // the updateRegistration ids and the onFieldChange cases.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btnSignIn.setTag(null);
        this.edtEmail.setTag(null);
        this.edtPassword.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForgetPassword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is in every mask in executeBindings, and it alone attaches the
                // text watchers.
                mDirtyFlags = 0x10L;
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
        // 1 and 2 are the variable ids for listener and viewModel.
        if (1 == variableId) {
            setListener((easy.language.app.viewmodel.fragment.SignInVM.Listener) variable);
        }
        else if (2 == variableId) {
            setViewModel((easy.language.app.viewmodel.fragment.SignInVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable easy.language.app.viewmodel.fragment.SignInVM.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable easy.language.app.viewmodel.fragment.SignInVM ViewModel) {
        // Slot 2 now observes the new view model. Flag 2 (0x4) is in the masks 0x15 and 0x16, so
        // both fields are re-read and re-registered on the new model.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 2 :
                return onChangeViewModel((easy.language.app.viewmodel.fragment.SignInVM) object, fieldId);
            case 0 :
                return onChangeViewModelMEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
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
    private boolean onChangeViewModelMPassword(android.databinding.ObservableField<java.lang.String> mViewModelMPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(easy.language.app.viewmodel.fragment.SignInVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMEmailGet = null;
        java.lang.String viewModelMPasswordGet = null;
        OnClickListenerImpl listenerOnClickSignInAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerOnClickForgetPasswordAndroidViewViewOnClickListener = null;
        easy.language.app.viewmodel.fragment.SignInVM.Listener listener = mListener;
        easy.language.app.viewmodel.fragment.SignInVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelMEmail = null;
        android.databinding.ObservableField<java.lang.String> viewModelMPassword = null;

        // 0x17 is flags 0, 1, 2 and 4. A listener-only change (0x8) skips every field read.
        if ((dirtyFlags & 0x17L) != 0) {



                // 0x15 = 0x10 | 0x4 | 0x1: the initial pass, a new view model, or mEmail.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mEmail
                            viewModelMEmail = viewModel.mEmail;
                        }
                        updateRegistration(0, viewModelMEmail);


                        if (viewModelMEmail != null) {
                            // read viewModel.mEmail.get()
                            viewModelMEmailGet = viewModelMEmail.get();
                        }
                }
                // 0x16 = 0x10 | 0x4 | 0x2: the initial pass, a new view model, or mPassword.
                if ((dirtyFlags & 0x16L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mPassword
                            viewModelMPassword = viewModel.mPassword;
                        }
                        updateRegistration(1, viewModelMPassword);


                        if (viewModelMPassword != null) {
                            // read viewModel.mPassword.get()
                            viewModelMPasswordGet = viewModelMPassword.get();
                        }
                }
        }
        // 0x18 = 0x10 | 0x8: the initial pass or a new listener.
        if ((dirtyFlags & 0x18L) != 0) {

                if (listener != null) {
                    // read listener::onClickSignIn
                    if (mListenerOnClickSignInAndroidViewViewOnClickListener == null) {
                        mListenerOnClickSignInAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    listenerOnClickSignInAndroidViewViewOnClickListener = mListenerOnClickSignInAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::onClickForgetPassword
                    if (mListenerOnClickForgetPasswordAndroidViewViewOnClickListener == null) {
                        mListenerOnClickForgetPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    listenerOnClickForgetPasswordAndroidViewViewOnClickListener = mListenerOnClickForgetPasswordAndroidViewViewOnClickListener.setValue(listener);
                }
            this.btnSignIn.setOnClickListener(listenerOnClickSignInAndroidViewViewOnClickListener);
            this.tvForgetPassword.setOnClickListener(listenerOnClickForgetPasswordAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, viewModelMEmailGet);
        }
        // Watchers are attached only on a pass with flag 4 set, so later passes do not re-add
        // them.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEmailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtPassword, viewModelMPasswordGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private easy.language.app.viewmodel.fragment.SignInVM.Listener value;
        public OnClickListenerImpl setValue(easy.language.app.viewmodel.fragment.SignInVM.Listener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSignIn(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private easy.language.app.viewmodel.fragment.SignInVM.Listener value;
        public OnClickListenerImpl1 setValue(easy.language.app.viewmodel.fragment.SignInVM.Listener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickForgetPassword(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mEmail
        flag 1 (0x2L): viewModel.mPassword
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
