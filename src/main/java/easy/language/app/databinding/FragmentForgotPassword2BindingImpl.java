/*
 * Keeps a forgot-password screen with email, password and confirm-password boxes in two-way sync
 * with a ForgotPassword2VM, and sends the button click to the view model's Listener. Setters and
 * observer callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock, then pushes only the affected values into the
 * views. Typed edits flow the other way: the three inverse listeners write into the view model's
 * ObservableFields, and those fields report back through onFieldChange.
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
import easy.language.app.viewmodel.fragment.ForgotPassword2VM;

public class FragmentForgotPassword2BindingImpl extends FragmentForgotPassword2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image view is looked up by id, and it goes into slot 5 of the bindings array
        // built in the constructor.
        sViewsWithIds.put(R.id.iv_app, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickChangePasswordAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtConfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the confirm-password box's text changes. With no view model or a null field,
        // the edit is dropped. Otherwise set() fires onFieldChange for registration 2, which marks
        // bit 0x4 and schedules a setText back onto the same box.
        @Override
        public void onChange() {
            // write the edited text back into viewModel.mConfirmPassword
            java.lang.String text = TextViewBindingAdapter.getTextString(edtConfirmPassword);
            // Reads mViewModel into a local once, so the null check and the field read use the
            // same instance even if setViewModel runs in between.
            ForgotPassword2VM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> field = viewModel.mConfirmPassword;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    private InverseBindingListener edtEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back as the confirm listener, but into mEmail, which reports through
        // registration 0 and bit 0x1.
        @Override
        public void onChange() {
            // write the edited text back into viewModel.mEmail
            java.lang.String text = TextViewBindingAdapter.getTextString(edtEmail);
            ForgotPassword2VM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> field = viewModel.mEmail;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    private InverseBindingListener edtPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back into mPassword, which reports through registration 1 and bit 0x2.
        @Override
        public void onChange() {
            // write the edited text back into viewModel.mPassword
            java.lang.String text = TextViewBindingAdapter.getTextString(edtPassword);
            ForgotPassword2VM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> field = viewModel.mPassword;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    /**
     * mapBindings fills a 6-slot array. Slot 0 is the root ConstraintLayout and slot 5 is the
     * image mapped through sViewsWithIds.
     */
    public FragmentForgotPassword2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPassword2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up sizes the base class's table of observable registrations and must cover
        // ids 0 to 3, which updateRegistration uses below.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.btnGetPassword.setTag(null);
        this.edtConfirmPassword.setTag(null);
        this.edtEmail.setTag(null);
        this.edtPassword.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so invalidateAll replaces the all-ones starting
        // value of mDirtyFlags with 0x20. That makes the first pass read every value and attach
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting just 0x20 forces a full pass, because every mask tested in
                // executeBindings includes that bit. Plain assignment also drops any finer bits
                // already pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, which resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by numeric id: 1 goes to setListener and 2 to setViewModel. Any other id
        // changes nothing and returns false. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setListener((easy.language.app.viewmodel.fragment.ForgotPassword2VM.Listener) variable);
        }
        else if (2 == variableId) {
            setViewModel((easy.language.app.viewmodel.fragment.ForgotPassword2VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable easy.language.app.viewmodel.fragment.ForgotPassword2VM.Listener Listener) {
        // The listener is stored but never registered for observation, so only another call here
        // marks bit 0x10.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable easy.language.app.viewmodel.fragment.ForgotPassword2VM ViewModel) {
        // Registering under id 3 before storing moves the observer off the previous view model, so
        // its later notifications stop reaching onFieldChange. Passing null only removes the old
        // registration.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a callback by the registration id it arrived on. Id 3 is the view model itself;
        // ids 0 to 2 are the email, password and confirm fields registered in executeBindings.
        // Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 3 :
                return onChangeViewModel((easy.language.app.viewmodel.fragment.ForgotPassword2VM) object, fieldId);
            case 0 :
                return onChangeViewModelMEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMConfirmPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMEmail(android.databinding.ObservableField<java.lang.String> mViewModelMEmail, int fieldId) {
        // Only fieldId 0 marks the email bit. Any other id returns false and causes no rebind.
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
    private boolean onChangeViewModelMConfirmPassword(android.databinding.ObservableField<java.lang.String> mViewModelMConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(easy.language.app.viewmodel.fragment.ForgotPassword2VM ViewModel, int fieldId) {
        // Bit 0x8 re-reads all three ObservableFields, since masks 0x29, 0x2a and 0x2c each
        // contain it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMEmailGet = null;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        java.lang.String viewModelMConfirmPasswordGet = null;
        java.lang.String viewModelMPasswordGet = null;
        easy.language.app.viewmodel.fragment.ForgotPassword2VM.Listener listener = mListener;
        easy.language.app.viewmodel.fragment.ForgotPassword2VM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelMEmail = null;
        android.databinding.ObservableField<java.lang.String> viewModelMPassword = null;
        android.databinding.ObservableField<java.lang.String> viewModelMConfirmPassword = null;

        // 0x2f is the union of the three field masks below, so a change to the listener alone
        // (0x10) skips every view-model read.
        if ((dirtyFlags & 0x2fL) != 0) {



                // 0x29 is full refresh 0x20, view model 0x8 and email 0x1. Example: a user edit to
                // the email leaves dirtyFlags at 0x1. 0x1 & 0x29 is nonzero, so this block runs,
                // while 0x1 & 0x2a and 0x1 & 0x2c are zero and the other two blocks are skipped.
                if ((dirtyFlags & 0x29L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mEmail
                            viewModelMEmail = viewModel.mEmail;
                        }
                        // Registering on each pass points the observer at the current mEmail
                        // field. When the view model or field is null the old observer is dropped,
                        // viewModelMEmailGet stays null, and the box is later given null text.
                        updateRegistration(0, viewModelMEmail);


                        if (viewModelMEmail != null) {
                            // read viewModel.mEmail.get()
                            viewModelMEmailGet = viewModelMEmail.get();
                        }
                }
                // Same pattern for the password, with mask 0x2a (0x20, 0x8, 0x2) and registration
                // id 1.
                if ((dirtyFlags & 0x2aL) != 0) {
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
                // Same pattern for the confirm box, with mask 0x2c (0x20, 0x8, 0x4) and
                // registration id 2.
                if ((dirtyFlags & 0x2cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mConfirmPassword
                            viewModelMConfirmPassword = viewModel.mConfirmPassword;
                        }
                        updateRegistration(2, viewModelMConfirmPassword);


                        if (viewModelMConfirmPassword != null) {
                            // read viewModel.mConfirmPassword.get()
                            viewModelMConfirmPasswordGet = viewModelMConfirmPassword.get();
                        }
                }
        }
        // 0x30 is listener 0x10 plus full refresh 0x20. One OnClickListenerImpl is created lazily
        // and repointed on each pass. With a null listener the local stays null, so
        // setOnClickListener clears the button's handler.
        if ((dirtyFlags & 0x30L) != 0) {

                if (listener != null) {
                    if (mListenerOnClickChangePasswordAndroidViewViewOnClickListener == null) {
                        mListenerOnClickChangePasswordAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    androidViewViewOnClickListener = mListenerOnClickChangePasswordAndroidViewViewOnClickListener.setValue(listener);
                }
            this.btnGetPassword.setOnClickListener(androidViewViewOnClickListener);
        }
        // Each setText uses the same mask as its read block. A box is therefore written only in a
        // pass where its value was actually read.
        if ((dirtyFlags & 0x2cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtConfirmPassword, viewModelMConfirmPasswordGet);
        }
        // Watchers are attached only when 0x20 is set, that is after construction or
        // invalidateAll. View-model or field changes leave the watchers already in place.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtConfirmPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtConfirmPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEmailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, viewModelMEmailGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtPassword, viewModelMPasswordGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener this click handler forwards to, replaced on each setValue call.
         */
        private easy.language.app.viewmodel.fragment.ForgotPassword2VM.Listener value;
        /**
         * Stores the listener and returns null for a null listener, so the result can go straight
         * to setOnClickListener to clear the handler.
         */
        public OnClickListenerImpl setValue(easy.language.app.viewmodel.fragment.ForgotPassword2VM.Listener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onClickChangePassword of whichever listener setValue
            // stored last.
            this.value.onClickChangePassword(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mEmail
        flag 1 (0x2L): viewModel.mPassword
        flag 2 (0x4L): viewModel.mConfirmPassword
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
