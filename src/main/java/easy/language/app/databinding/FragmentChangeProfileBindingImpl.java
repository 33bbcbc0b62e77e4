/*
 * Turns a ChangeProfileVM.Listener into click handlers on the avatar and the save button.
 * setListener, or setVariable with id 1, stores the listener, sets bit 0x1 and asks for a rebind.
 * executeBindings then reads and clears the bits, and when either bit is set it points one cached
 * wrapper per handler at the current listener. A null listener leaves both wrappers null, so both
 * views receive a null click listener. The log-out button and the input fields are only held,
 * never bound.
 */
package easy.language.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import easy.language.app.R;

/**
 * Binds the avatar and the save button of the profile form to ChangeProfileVM.Listener. Dirty
 * bits: 0x1 means the listener was set, and 0x2 means a full invalidation.
 */
public class FragmentChangeProfileBindingImpl extends FragmentChangeProfileBinding  {

    /**
     * The layout has no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The avatar and the save button carry expressions and are found through their layout
        // tags; the form's other views are looked up by id into the given slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_log_out, 3);
        sViewsWithIds.put(R.id.edt_address, 4);
        sViewsWithIds.put(R.id.edt_date, 5);
        sViewsWithIds.put(R.id.edt_email, 6);
        sViewsWithIds.put(R.id.edt_gender, 7);
        sViewsWithIds.put(R.id.edt_name, 8);
        sViewsWithIds.put(R.id.edt_phone, 9);
    }
    // listeners
    private OnClickListenerImpl mListenerOnClickAvatarAndroidViewViewOnClickListener;
    /**
     * Both wrappers are created on the first rebind that has a non-null listener and are reused
     * afterwards; each later rebind only changes the listener they forward to.
     */
    private OnClickListenerImpl1 mListenerOnClickSaveandExitAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentChangeProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: 0 is the root container, 1 the avatar, 2 the save button and 3
        // to 9 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentChangeProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: the log-out button is slot 3, the save
        // button 2, the avatar 1 and the root ConstraintLayout 0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        // Clears the data binding tags on the three views located by tag, now that they are held
        // in fields.
        this.btnSave.setTag(null);
        this.ivAva.setTag(null);
        this.layoutParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than 1, which tells the caller the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // variable id 1 = listener
        if (1 == variableId) {
            // A value of any other type throws ClassCastException here.
            setListener((easy.language.app.viewmodel.fragment.ChangeProfileVM.Listener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable easy.language.app.viewmodel.fragment.ChangeProfileVM.Listener Listener) {
        this.mListener = Listener;
        // The bit is ORed in rather than assigned, so a pending full invalidation survives. For
        // example, 0x2 | 0x1 gives 0x3.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the listener property, BR id 1, changed.
        notifyPropertyChanged(1);
        // Only schedules executeBindings; it does not run the bindings now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock; a setListener after this
        // point sets its bit again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read into a local once, so both wrappers are pointed at the same
        // instance.
        easy.language.app.viewmodel.fragment.ChangeProfileVM.Listener listener = mListener;
        OnClickListenerImpl listenerOnClickAvatarAndroidViewViewOnClickListenerImpl = null;
        OnClickListenerImpl1 listenerOnClickSaveandExitAndroidViewViewOnClickListenerImpl1 = null;

        // Runs on a listener change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null listener both locals stay null, and the views below are given a null
                // click listener.
                if (listener != null) {
                    // read listener::onClickAvatar
                    OnClickListenerImpl listenerOnClickAvatarAndroidViewViewOnClickListener = (mListenerOnClickAvatarAndroidViewViewOnClickListener == null) ? (mListenerOnClickAvatarAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAvatarAndroidViewViewOnClickListener;
                    // setValue returns the wrapper itself here, because listener is non-null.
                    listenerOnClickAvatarAndroidViewViewOnClickListenerImpl = listenerOnClickAvatarAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::onClickSaveandExit
                    OnClickListenerImpl1 listenerOnClickSaveandExitAndroidViewViewOnClickListener = (mListenerOnClickSaveandExitAndroidViewViewOnClickListener == null) ? (mListenerOnClickSaveandExitAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnClickSaveandExitAndroidViewViewOnClickListener;
                    listenerOnClickSaveandExitAndroidViewViewOnClickListenerImpl1 = listenerOnClickSaveandExitAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        // The same mask as the block above, so both views are reassigned on every pass that saw
        // either bit.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSave.setOnClickListener(listenerOnClickSaveandExitAndroidViewViewOnClickListenerImpl1);
            this.ivAva.setOnClickListener(listenerOnClickAvatarAndroidViewViewOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private easy.language.app.viewmodel.fragment.ChangeProfileVM.Listener value;
        /**
         * Returns null when given null, so the view gets no wrapper that would call through a null
         * listener.
         */
        public OnClickListenerImpl setValue(easy.language.app.viewmodel.fragment.ChangeProfileVM.Listener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, together with the clicked view, to the listener's avatar
            // handler.
            this.value.onClickAvatar(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private easy.language.app.viewmodel.fragment.ChangeProfileVM.Listener value;
        /**
         * Returns null when given null, for the same reason as the avatar wrapper.
         */
        public OnClickListenerImpl1 setValue(easy.language.app.viewmodel.fragment.ChangeProfileVM.Listener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, together with the clicked view, to the listener's save handler.
            this.value.onClickSaveandExit(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
