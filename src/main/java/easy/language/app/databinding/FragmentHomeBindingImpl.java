/*
 * Connects the home layout's gift and recent-lesson rows to click handlers on a HomeVM.Listener.
 * The constructor maps the inflated views into slots and calls invalidateAll, which requests a
 * rebind. setListener sets its own dirty bit and requests a rebind too. executeBindings takes the
 * dirty bits and clears them under the instance lock. When the listener bit or the full-invalidate
 * bit is set, it points one reused forwarding adapter per row at the current listener and installs
 * it. If the listener is null, both rows get no click listener.
 */
package easy.language.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import easy.language.app.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the topic list is looked up by id, and it goes into slot 3 of the four-slot
        // bindings array. mapBindings fills slots 0 to 2 from the inflated layout.
        sViewsWithIds.put(R.id.rcv_topic, 3);
    }
    // listeners
    private OnClickListenerImpl mListenerOnClickGiftAndroidViewViewOnClickListener;
    /**
     * Both adapters are created on the first rebind that has a non-null listener and are reused
     * after that. A later listener only changes the target they forward to.
     */
    private OnClickListenerImpl1 mListenerOnClickRecentLessonAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a view-model change, 0x2 a listener change and 0x4 a full invalidate. The
     * start value of -1 has every bit set, so hasPendingBindings is true even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (ayalma.ir.expandablerecyclerview.ExpandableRecyclerView) bindings[3]
            );
        this.layoutContainer.setTag(null);
        this.llGift.setTag(null);
        this.llRecentLesson.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x4. That bit
                // alone passes the 0x6 test in executeBindings, so the click listeners are
                // installed.
                mDirtyFlags = 0x4L;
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
        // variable ids: 1 = listener, 2 = viewModel
        if (1 == variableId) {
            setListener((easy.language.app.viewmodel.fragment.HomeVM.Listener) variable);
        }
        else if (2 == variableId) {
            setViewModel((easy.language.app.viewmodel.fragment.HomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable easy.language.app.viewmodel.fragment.HomeVM.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit is set under the lock before notifying, so the rebind that follows
            // sees 0x2 and reinstalls both click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable easy.language.app.viewmodel.fragment.HomeVM ViewModel) {
        // This only stores the reference. Unlike setListener, it sets no dirty bit, sends no
        // notification and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((easy.language.app.viewmodel.fragment.HomeVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(easy.language.app.viewmodel.fragment.HomeVM ViewModel, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is not in the 0x6 mask in executeBindings, so a view-model change on
                    // its own leaves the click listeners as they are.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked block. A change that arrives during the
            // pass ORs fresh bits in for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        easy.language.app.viewmodel.fragment.HomeVM.Listener listener = mListener;
        OnClickListenerImpl listenerOnClickGiftAndroidViewViewOnClickListenerImpl = null;
        OnClickListenerImpl1 listenerOnClickRecentLessonAndroidViewViewOnClickListenerImpl1 = null;

        // The 0x6 mask covers the listener bit 0x2 and the invalidate bit 0x4. Flags of 0x4 after
        // construction give 0x4 & 0x6 = 4 and enter; flags of 0x1 give 0 and skip.
        if ((dirtyFlags & 0x6L) != 0) {

                if (listener != null) {
                    // read listener::onClickGift
                    OnClickListenerImpl listenerOnClickGiftAndroidViewViewOnClickListener = (mListenerOnClickGiftAndroidViewViewOnClickListener == null) ? (mListenerOnClickGiftAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickGiftAndroidViewViewOnClickListener;
                    listenerOnClickGiftAndroidViewViewOnClickListenerImpl = listenerOnClickGiftAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::onClickRecentLesson
                    OnClickListenerImpl1 listenerOnClickRecentLessonAndroidViewViewOnClickListener = (mListenerOnClickRecentLessonAndroidViewViewOnClickListener == null) ? (mListenerOnClickRecentLessonAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnClickRecentLessonAndroidViewViewOnClickListener;
                    listenerOnClickRecentLessonAndroidViewViewOnClickListenerImpl1 = listenerOnClickRecentLessonAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        // This also runs when the listener is null. Both locals then stay null, which removes any
        // earlier click listeners from the rows.
        if ((dirtyFlags & 0x6L) != 0) {
            this.llGift.setOnClickListener(listenerOnClickGiftAndroidViewViewOnClickListenerImpl);
            this.llRecentLesson.setOnClickListener(listenerOnClickRecentLessonAndroidViewViewOnClickListenerImpl1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private easy.language.app.viewmodel.fragment.HomeVM.Listener value;
        public OnClickListenerImpl setValue(easy.language.app.viewmodel.fragment.HomeVM.Listener value) {
            this.value = value;
            // For a null listener this returns null, so the caller installs no listener rather
            // than an adapter whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGift(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Forwards recent-lesson clicks to onClickRecentLesson, with the same null rule in
         * setValue as the gift adapter.
         */
        private easy.language.app.viewmodel.fragment.HomeVM.Listener value;
        public OnClickListenerImpl1 setValue(easy.language.app.viewmodel.fragment.HomeVM.Listener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickRecentLesson(arg0);
        }
    }
}
