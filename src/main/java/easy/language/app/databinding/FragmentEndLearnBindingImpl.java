/*
 * Turns an EndLearnVM.Listener into click handlers on the do-exercise and continue buttons.
 * setListener, or setVariable with id 1, stores the listener, sets bit 0x1 and schedules a rebind.
 * executeBindings then reads and clears the bits, and when either bit is set it points one cached
 * wrapper per button at the current listener. A null listener leaves both buttons with a null
 * click listener. The end layouts and the score text are only held, never bound.
 */
package easy.language.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import easy.language.app.R;

/**
 * Binds the end screen's two buttons to EndLearnVM.Listener. Dirty bits: 0x1 means the listener
 * was set, and 0x2 means a full invalidation.
 */
public class FragmentEndLearnBindingImpl extends FragmentEndLearnBinding  {

    /**
     * The layout has no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The buttons carry expressions and are found through their layout tags; the views below
        // are looked up by id into the given slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_end_exercise, 3);
        sViewsWithIds.put(R.id.layout_end_word, 4);
        sViewsWithIds.put(R.id.tv_point, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickDoExerciseAndroidViewViewOnClickListener;
    /**
     * Both wrappers are created on the first rebind that has a non-null listener and are reused
     * afterwards; each later rebind only changes the listener they forward to.
     */
    private OnClickListenerImpl1 mListenerOnClickLearnContinueAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentEndLearnBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: 0 is the root, 1 and 2 the do-exercise and continue buttons, 3 and
        // 4 the two end layouts, and 5 the score.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEndLearnBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the data binding tags on the views located by tag, now that they are held in
        // fields.
        this.btnDoExercise.setTag(null);
        this.btnLearnContinue.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind on the same view finds this
        // instance.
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
            setListener((easy.language.app.viewmodel.fragment.EndLearnVM.Listener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable easy.language.app.viewmodel.fragment.EndLearnVM.Listener Listener) {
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
        easy.language.app.viewmodel.fragment.EndLearnVM.Listener listener = mListener;
        OnClickListenerImpl listenerOnClickDoExerciseAndroidViewViewOnClickListenerImpl = null;
        OnClickListenerImpl1 listenerOnClickLearnContinueAndroidViewViewOnClickListenerImpl1 = null;

        // Runs on a listener change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null listener both locals stay null, and both buttons are given a null
                // click listener below.
                if (listener != null) {
                    // read listener::onClickDoExercise
                    OnClickListenerImpl listenerOnClickDoExerciseAndroidViewViewOnClickListener = (mListenerOnClickDoExerciseAndroidViewViewOnClickListener == null) ? (mListenerOnClickDoExerciseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickDoExerciseAndroidViewViewOnClickListener;
                    // setValue returns the wrapper itself here, because listener is non-null.
                    listenerOnClickDoExerciseAndroidViewViewOnClickListenerImpl = listenerOnClickDoExerciseAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::onClickLearnContinue
                    OnClickListenerImpl1 listenerOnClickLearnContinueAndroidViewViewOnClickListener = (mListenerOnClickLearnContinueAndroidViewViewOnClickListener == null) ? (mListenerOnClickLearnContinueAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnClickLearnContinueAndroidViewViewOnClickListener;
                    listenerOnClickLearnContinueAndroidViewViewOnClickListenerImpl1 = listenerOnClickLearnContinueAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        // The same mask as the block above, so both buttons are reassigned on every pass that saw
        // either bit.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnDoExercise.setOnClickListener(listenerOnClickDoExerciseAndroidViewViewOnClickListenerImpl);
            this.btnLearnContinue.setOnClickListener(listenerOnClickLearnContinueAndroidViewViewOnClickListenerImpl1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private easy.language.app.viewmodel.fragment.EndLearnVM.Listener value;
        /**
         * Returns null when given null, so a button gets no wrapper that would call through a null
         * listener.
         */
        public OnClickListenerImpl setValue(easy.language.app.viewmodel.fragment.EndLearnVM.Listener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, together with the clicked view, to the listener's do-exercise
            // handler.
            this.value.onClickDoExercise(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private easy.language.app.viewmodel.fragment.EndLearnVM.Listener value;
        /**
         * Returns null when given null, for the same reason as the do-exercise wrapper.
         */
        public OnClickListenerImpl1 setValue(easy.language.app.viewmodel.fragment.EndLearnVM.Listener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, together with the clicked view, to the listener's continue
            // handler.
            this.value.onClickLearnContinue(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
