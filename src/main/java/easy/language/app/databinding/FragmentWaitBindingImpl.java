/*
 * Wires the click handlers of the fragment_wait views to a WaitVM.Listener and to a WaitVM.
 * Setters and view-model change notices set bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears those bits, then re-attaches only the handlers whose inputs
 * changed. Each handler is a small reusable wrapper that forwards onClick to one method of its
 * target, and setValue returns null when the target is null so the view's handler is cleared.
 */
package easy.language.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

import de.hdodenhof.circleimageview.CircleImageView;

import easy.language.app.R;
import easy.language.app.viewmodel.fragment.WaitVM;

public class FragmentWaitBindingImpl extends FragmentWaitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have no binding expression and get fixed slots 5 to 7 in the bindings
        // array.
        sViewsWithIds.put(R.id.imageView5, 5);
        sViewsWithIds.put(R.id.login_button, 6);
        sViewsWithIds.put(R.id.sign_in_button, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private OnClickListenerImpl signUpClickListener;
    /**
     * The three listener wrappers are created lazily and kept, so a rebind only swaps the listener
     * they forward to.
     */
    private OnClickListenerImpl1 signInClickListener;
    private OnClickListenerImpl2 ggClickListener;
    private OnClickListenerImpl3 fbClickListener;

    // Internal Fields
    private long mDirtyFlags = -1L;

    public FragmentWaitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: root layout at 0, three click targets at 1 to 3,
        // tvSignUp at 4 and the three mapped views at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWaitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot (0) is reserved, for the view model.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (CircleImageView) bindings[5]
            , (LoginButton) bindings[6]
            , (SignInButton) bindings[7]
            , (TextView) bindings[4]
            );
        // Clears the tag values that mapBindings used to find these views.
        this.btnFb.setTag(null);
        this.btnGg.setTag(null);
        this.btnId.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSignUp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits. 0x4 is inside both masks used in executeBindings
                // (0x6 and 0x5), so a full refresh re-attaches every handler.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, means a change has not yet been
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 1 and 2 return false and change nothing.
        boolean variableSet = true;
        // 1: listener
        if (1 == variableId) {
            setListener((WaitVM.Listener) variable);
        }
        // 2: viewModel
        else if (2 == variableId) {
            setViewModel((WaitVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable WaitVM.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 only matches the 0x6 mask, so just the three login handlers are rebuilt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable WaitVM ViewModel) {
        // Registers the view model in slot 0 so its change notices reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 only matches the 0x5 mask, so just tvSignUp's handler is rebuilt.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot in use; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WaitVM) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole object changed
    private boolean onChangeViewModel(WaitVM ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a change made while handlers
        // are being attached sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        WaitVM.Listener Listener = mListener;
        // viewModel
        WaitVM ViewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // This null check runs on every pass, but its result is used only inside the 0x6 block.
        listenerJavaLangObjectNull = (Listener) != (null);

        // 0x6 is the listener bit 0x2 or the full-refresh bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            OnClickListenerImpl3 androidViewViewOnClickListenerListenerOnFbClickAndroidViewViewOnClickListenerListener = null;
            OnClickListenerImpl2 androidViewViewOnClickListenerListenerOnGgClickAndroidViewViewOnClickListenerListener = null;
            OnClickListenerImpl1 androidViewViewOnClickListenerListenerOnSignInClickAndroidViewViewOnClickListenerListener = null;

            // With a null listener the three locals stay null and all three views get their click
            // handlers cleared.
            if (listenerJavaLangObjectNull) {

                if (signInClickListener == null) {
                    signInClickListener = new OnClickListenerImpl1();
                }
                // All three wrappers point at the same listener; each one calls a different method
                // on it.
                androidViewViewOnClickListenerListenerOnSignInClickAndroidViewViewOnClickListenerListener = signInClickListener.setValue(Listener);

                if (ggClickListener == null) {
                    ggClickListener = new OnClickListenerImpl2();
                }
                androidViewViewOnClickListenerListenerOnGgClickAndroidViewViewOnClickListenerListener = ggClickListener.setValue(Listener);

                if (fbClickListener == null) {
                    fbClickListener = new OnClickListenerImpl3();
                }
                androidViewViewOnClickListenerListenerOnFbClickAndroidViewViewOnClickListenerListener = fbClickListener.setValue(Listener);
            }

            this.btnFb.setOnClickListener(androidViewViewOnClickListenerListenerOnFbClickAndroidViewViewOnClickListenerListener);
            this.btnGg.setOnClickListener(androidViewViewOnClickListenerListenerOnGgClickAndroidViewViewOnClickListenerListener);
            this.btnId.setOnClickListener(androidViewViewOnClickListenerListenerOnSignInClickAndroidViewViewOnClickListenerListener);
        }
        // 0x5 is the view-model bit 0x1 or the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            OnClickListenerImpl viewModelClickSignUpAndroidViewViewOnClickListener = null;

            // tvSignUp calls the view model itself, not the listener, so it depends only on the
            // view-model bit.
            if (ViewModel != null) {
                // read viewModel::onClickSignUp
                if (signUpClickListener == null) {
                    signUpClickListener = new OnClickListenerImpl();
                }
                viewModelClickSignUpAndroidViewViewOnClickListener = signUpClickListener.setValue(ViewModel);
            }

            this.tvSignUp.setOnClickListener(viewModelClickSignUpAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        /**
         * The listener that onClick forwards to; it is set before the wrapper is attached.
         */
        private WaitVM.Listener value;
        public OnClickListenerImpl3 setValue(WaitVM.Listener value) {
            this.value = value;
            // Returns null for a null listener so the caller can clear btnFb's handler in one
            // call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click from btnFb.
            this.value.onFbClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        /**
         * The listener that onClick forwards to.
         */
        private WaitVM.Listener value;
        public OnClickListenerImpl2 setValue(WaitVM.Listener value) {
            this.value = value;
            // Returns null for a null listener so btnGg's handler is cleared.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click from btnGg.
            this.value.onGgClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        /**
         * The listener that onClick forwards to.
         */
        private WaitVM.Listener value;
        public OnClickListenerImpl1 setValue(WaitVM.Listener value) {
            this.value = value;
            // Returns null for a null listener so btnId's handler is cleared.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click from btnId.
            this.value.onSignInClick(arg0); 
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holds the view model rather than a listener.
         */
        private WaitVM value;
        public OnClickListenerImpl setValue(WaitVM value) {
            this.value = value;
            // Returns null for a null view model so tvSignUp's handler is cleared.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click from tvSignUp to the view model.
            this.value.onClickSignUp(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
