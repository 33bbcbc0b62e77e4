/*
 * Keeps three EditText fields and a button in step with a SignUpVM in both directions. Setters and
 * observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes a copy of those bits under the lock, clears them, re-reads only the values whose bits are
 * set and pushes them into the views. Text typed by the user flows back through the three
 * InverseBindingListener fields, each of which writes the current text into the matching
 * ObservableField. The click wrapper for the button is created once and re-pointed at whichever
 * listener is current.
 */
package easy.language.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import easy.language.app.R;
import easy.language.app.viewmodel.fragment.SignUpVM;

public class FragmentSignUpBindingImpl extends FragmentSignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_app has no binding expression, so it is given a fixed slot here; mapBindings then
        // places it at bindings[5].
        sViewsWithIds.put(R.id.iv_app, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created lazily in executeBindings and kept for the life of the binding, so a new listener
     * only replaces the wrapped value.
     */
    private OnClickListenerImpl signUpClickListener;
    /**
     * Invoked through the text watcher that executeBindings installs on edtConfirmPassword; it
     * copies the edited text into viewModel.mConfirmPassword.
     */
    private InverseBindingListener confirmPasswordChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mConfirmPassword.get()
            //         is viewModel.mConfirmPassword.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtConfirmPassword);
            // localize variables for thread safety
            // viewModel
            SignUpVM viewModel = mViewModel;
            // viewModel.mConfirmPassword != null
            boolean viewModelMConfirmPasswordJavaLangObjectNull = false;
            // viewModel.mConfirmPassword
            ObservableField<String> viewModelMConfirmPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If the view model or its field is null, the typed text is dropped and nothing is
            // stored.
            if (viewModelJavaLangObjectNull) {

                viewModelMConfirmPassword = viewModel.mConfirmPassword;

                viewModelMConfirmPasswordJavaLangObjectNull = (viewModelMConfirmPassword) != (null);
                if (viewModelMConfirmPasswordJavaLangObjectNull) {

                    viewModelMConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as confirmPasswordChanged, but for edtEmail and viewModel.mEmail.
     */
    private InverseBindingListener emailChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mEmail.get()
            //         is viewModel.mEmail.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtEmail);
            // localize variables for thread safety
            // viewModel.mEmail != null
            boolean viewModelMEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mEmail
            ObservableField<String> viewModelMEmail = null;
            // viewModel
            SignUpVM viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMEmail = viewModel.mEmail;

                viewModelMEmailJavaLangObjectNull = (viewModelMEmail) != (null);
                if (viewModelMEmailJavaLangObjectNull) {

                    viewModelMEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as confirmPasswordChanged, but for edtPassword and viewModel.mPassword.
     */
    private InverseBindingListener passwordChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPassword.get()
            //         is viewModel.mPassword.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtPassword);
            // localize variables for thread safety
            // viewModel
            SignUpVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mPassword
            ObservableField<String> viewModelMPassword = null;
            // viewModel.mPassword != null
            boolean viewModelMPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMPassword = viewModel.mPassword;

                viewModelMPasswordJavaLangObjectNull = (viewModelMPassword) != (null);
                if (viewModelMPasswordJavaLangObjectNull) {

                    viewModelMPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Internal Fields
    private long mDirtyFlags = -1L;

    public FragmentSignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array: root layout at 0, the three edits at 1 to 3,
        // the button at 4 and iv_app at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots are reserved: 0 to 2 for the three ObservableFields and 3 for the
        // view model, matching the updateRegistration calls below.
        super(bindingComponent, root, 4
            , (Button) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[5]
            );
        // Clears the tag values that mapBindings used to locate these views.
        this.btnGetPassword.setTag(null);
        this.edtConfirmPassword.setTag(null);
        this.edtEmail.setTag(null);
        this.edtPassword.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits. 0x20 is flag 5, and every mask tested
                // in executeBindings (0x30, 0x2f, 0x29, 0x2a, 0x2c, 0x20) contains it, so this one
                // bit forces every branch. It is also the only bit that installs the text
                // watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: listener
        if (1 == variableId) {
            setListener((SignUpVM.Listener) variable);
        }
        // 2: viewModel
        else if (2 == variableId) {
            setViewModel((SignUpVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable SignUpVM.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x10 only matches the 0x30 mask, so just the button's click listener is rebuilt.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SignUpVM ViewModel) {
        // Slot 3 is the view model itself; whole-object changes reported by it reach
        // onChangeViewModel through onFieldChange.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of the 0x29, 0x2a and 0x2c masks, so a new view model re-reads all three
            // text fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot number used in updateRegistration; an unknown slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMEmail((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMPassword((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMConfirmPassword((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((SignUpVM) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole object changed
    private boolean onChangeViewModelMEmail(ObservableField<String> ViewModelMEmail, int fieldId) {
        // Only fieldId 0 sets a dirty bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPassword(ObservableField<String> ViewModelMPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMConfirmPassword(ObservableField<String> ViewModelMConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SignUpVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object change on SignUpVM sets the same bit as setViewModel, so the
                    // three field references are re-read in case the view model replaced one of
                    // them.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change that arrives while the
        // views are being updated sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        SignUpVM.Listener Listener = mListener;
        // viewModel.mPassword.get()
        String viewModelMPasswordGet = null;
        // viewModel.mEmail.get()
        String viewModelMEmailGet = null;
        // viewModel
        SignUpVM viewModel = mViewModel;
        // viewModel.mEmail
        ObservableField<String> viewModelMEmail = null;
        // viewModel.mPassword
        ObservableField<String> viewModelMPassword = null;
        // viewModel.mConfirmPassword.get()
        String viewModelMConfirmPasswordGet = null;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel.mConfirmPassword
        ObservableField<String> viewModelMConfirmPassword = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        OnClickListenerImpl androidViewViewOnClickListenerListener = null;

        // 0x30 is the listener bit 0x10 or the full-refresh bit 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
            listenerJavaLangObjectNull = (Listener) != (null);
            if (listenerJavaLangObjectNull) {

                // When the listener is null this block is skipped, the local stays null and the
                // button gets a null click listener below.
                if (signUpClickListener == null) {
                    signUpClickListener = new OnClickListenerImpl();
                }
                androidViewViewOnClickListenerListener = signUpClickListener.setValue(Listener);
            }
        }
        // 0x2f covers flags 0 to 3 plus 0x20, which is everything that reads through the view
        // model.
        if ((dirtyFlags & 0x2fL) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);

            // 0x29 is mEmail 0x1, viewModel 0x8 and full refresh 0x20. Example: if only mPassword
            // changed, the flags are 0x2; 0x2 & 0x29 is 0, so email is skipped while the 0x2a
            // block runs.
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.mEmail
                    viewModelMEmail = viewModel.mEmail;
                }
                // Slot 0 is re-pointed at whatever field object the view model holds now, so later
                // set() calls on it reach onChangeViewModelMEmail. This also runs when the field
                // is null.
                updateRegistration(0, viewModelMEmail);

                // With no field, the text stays null and edtEmail is set to null below.
                if (viewModelMEmail != null) {
                    // read viewModel.mEmail.get()
                    viewModelMEmailGet = viewModelMEmail.get();
                }
            }
            // 0x2a is mPassword 0x2, viewModel 0x8 and 0x20; slot 1 tracks the password field.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.mPassword
                    viewModelMPassword = viewModel.mPassword;
                }
                updateRegistration(1, viewModelMPassword);

                if (viewModelMPassword != null) {
                    // read viewModel.mPassword.get()
                    viewModelMPasswordGet = viewModelMPassword.get();
                }
            }
            // 0x2c is mConfirmPassword 0x4, viewModel 0x8 and 0x20; slot 2 tracks the confirm
            // field.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModelJavaLangObjectNull) {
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
        if ((dirtyFlags & 0x30L) != 0) {

            this.btnGetPassword.setOnClickListener(androidViewViewOnClickListenerListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            TextViewBindingAdapter.setText(this.edtConfirmPassword, viewModelMConfirmPasswordGet);
        }
        // Watchers are attached only on a full refresh, so the setters and field changes never add
        // them again.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.edtConfirmPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordChanged);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.edtEmail, viewModelMEmailGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.edtPassword, viewModelMPasswordGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The listener that onClick forwards to.
         */
        private SignUpVM.Listener value;
        /**
         * Returns null for a null value so the caller can pass the result straight to
         * setOnClickListener and clear the click handler.
         */
        public OnClickListenerImpl setValue(SignUpVM.Listener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // executeBindings attaches this wrapper only after setValue with a non-null listener,
            // so value is set whenever the button can call it.
            this.value.onClickSignUp(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.mEmail
        flag 1 (0x2L): viewModel.mPassword
        flag 2 (0x4L): viewModel.mConfirmPassword
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
