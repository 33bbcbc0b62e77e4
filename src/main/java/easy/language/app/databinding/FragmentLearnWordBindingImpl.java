/*
 * Connects five image buttons on the learn-word screen to click handlers on a
 * LearnWordVM.Listener: next, play/pause, previous, repeat and the video thumbnail. The
 * constructor fills a twelve-slot view array, keeps the root ConstraintLayout in mboundView0 and
 * calls invalidateAll so the first pass installs the listeners. setListener marks bit 0x2 and
 * requests another rebind. executeBindings takes and clears the dirty bits under the lock. When
 * bit 0x2 or 0x4 is set, it points one reused adapter per button at the current listener and
 * installs it, or installs null on all five when the listener is null.
 */
package easy.language.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import easy.language.app.R;

public class FragmentLearnWordBindingImpl extends FragmentLearnWordBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.pb_process, 7);
        sViewsWithIds.put(R.id.iv_learn_word, 8);
        sViewsWithIds.put(R.id.sb_main, 9);
        sViewsWithIds.put(R.id.tv_time_start, 10);
        // Slots 6 to 11 are looked up by id. They hold the counter, the progress bar, the
        // learn-word image, the seek bar and both time labels. mapBindings fills slots 0 to 5, and
        // only those six views have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.tv_time_end, 11);
    }
    // listeners
    private OnClickListenerImpl mListenerOnClickNextAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerOnClickVolumnAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mListenerOnCLickPlayBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mListenerOnClickPlayPauseAndroidViewViewOnClickListener;
    /**
     * There is one adapter per handler, each created on the first rebind with a non-null listener
     * and reused after that.
     */
    private OnClickListenerImpl4 mListenerOnClickPreAndroidViewViewOnClickListener;
    /**
     * Same bit layout as the other bindings: 0x1 is the view model, 0x2 the listener and 0x4 a
     * full invalidate. The value -1 reports pending bindings until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentLearnWordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLearnWordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example,
        // ivLearnWord comes from slot 8 and ivNext from slot 5. Any change to slot numbers in
        // sViewsWithIds must be matched here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[7]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.ivNext.setTag(null);
        this.ivPlayPause.setTag(null);
        this.ivPre.setTag(null);
        this.ivRepeat.setTag(null);
        this.ivThumbVideo.setTag(null);
        // The root layout has no field in the base class, so it is kept here, and its tag is
        // cleared like the other views in slots 0 to 5.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing all bits with 0x4 is enough for executeBindings to reinstall all five
                // listeners.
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
            setListener((easy.language.app.viewmodel.fragment.LearnWordVM.Listener) variable);
        }
        else if (2 == variableId) {
            setViewModel((easy.language.app.viewmodel.fragment.LearnWordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable easy.language.app.viewmodel.fragment.LearnWordVM.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit is set under the lock before the rebind request, so that pass sees
            // 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable easy.language.app.viewmodel.fragment.LearnWordVM ViewModel) {
        // This only stores the reference. It sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((easy.language.app.viewmodel.fragment.LearnWordVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(easy.language.app.viewmodel.fragment.LearnWordVM ViewModel, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls outside the 0x6 mask, so a view-model change on its own
                    // rebinds nothing.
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
            // Reading and zeroing the flags together means bits set during the pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        easy.language.app.viewmodel.fragment.LearnWordVM.Listener listener = mListener;
        OnClickListenerImpl listenerOnClickNextAndroidViewViewOnClickListenerImpl = null;
        OnClickListenerImpl1 listenerOnClickVolumnAndroidViewViewOnClickListenerImpl1 = null;
        OnClickListenerImpl2 listenerOnCLickPlayBackAndroidViewViewOnClickListenerImpl2 = null;
        OnClickListenerImpl3 listenerOnClickPlayPauseAndroidViewViewOnClickListenerImpl3 = null;
        OnClickListenerImpl4 listenerOnClickPreAndroidViewViewOnClickListenerImpl4 = null;

        // For example, after setListener the flags are 0x2, and 0x2 & 0x6 = 2, so the pass enters.
        // Flags of 0x1 give 0 and skip.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null listener none of the five adapters is touched. They keep their old
                // target but are not installed.
                if (listener != null) {
                    // read listener::onClickNext
                    OnClickListenerImpl listenerOnClickNextAndroidViewViewOnClickListener = (mListenerOnClickNextAndroidViewViewOnClickListener == null) ? (mListenerOnClickNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickNextAndroidViewViewOnClickListener;
                    listenerOnClickNextAndroidViewViewOnClickListenerImpl = listenerOnClickNextAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::onClickVolumn
                    OnClickListenerImpl1 listenerOnClickVolumnAndroidViewViewOnClickListener = (mListenerOnClickVolumnAndroidViewViewOnClickListener == null) ? (mListenerOnClickVolumnAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnClickVolumnAndroidViewViewOnClickListener;
                    listenerOnClickVolumnAndroidViewViewOnClickListenerImpl1 = listenerOnClickVolumnAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::onCLickPlayBack
                    OnClickListenerImpl2 listenerOnCLickPlayBackAndroidViewViewOnClickListener = (mListenerOnCLickPlayBackAndroidViewViewOnClickListener == null) ? (mListenerOnCLickPlayBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerOnCLickPlayBackAndroidViewViewOnClickListener;
                    listenerOnCLickPlayBackAndroidViewViewOnClickListenerImpl2 = listenerOnCLickPlayBackAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::onClickPlayPause
                    OnClickListenerImpl3 listenerOnClickPlayPauseAndroidViewViewOnClickListener = (mListenerOnClickPlayPauseAndroidViewViewOnClickListener == null) ? (mListenerOnClickPlayPauseAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mListenerOnClickPlayPauseAndroidViewViewOnClickListener;
                    listenerOnClickPlayPauseAndroidViewViewOnClickListenerImpl3 = listenerOnClickPlayPauseAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::onClickPre
                    OnClickListenerImpl4 listenerOnClickPreAndroidViewViewOnClickListener = (mListenerOnClickPreAndroidViewViewOnClickListener == null) ? (mListenerOnClickPreAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mListenerOnClickPreAndroidViewViewOnClickListener;
                    listenerOnClickPreAndroidViewViewOnClickListenerImpl4 = listenerOnClickPreAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        // This also runs for a null listener, which then clears the click listeners on all five
        // views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivNext.setOnClickListener(listenerOnClickNextAndroidViewViewOnClickListenerImpl);
            this.ivPlayPause.setOnClickListener(listenerOnClickPlayPauseAndroidViewViewOnClickListenerImpl3);
            this.ivPre.setOnClickListener(listenerOnClickPreAndroidViewViewOnClickListenerImpl4);
            // The pairing is not by name. The repeat icon gets the onCLickPlayBack adapter, and on
            // the next line the video thumbnail gets the onClickVolumn adapter.
            this.ivRepeat.setOnClickListener(listenerOnCLickPlayBackAndroidViewViewOnClickListenerImpl2);
            this.ivThumbVideo.setOnClickListener(listenerOnClickVolumnAndroidViewViewOnClickListenerImpl1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private easy.language.app.viewmodel.fragment.LearnWordVM.Listener value;
        public OnClickListenerImpl setValue(easy.language.app.viewmodel.fragment.LearnWordVM.Listener value) {
            this.value = value;
            // Returning null for a null listener lets executeBindings install no listener instead
            // of an adapter that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onClickNext of the listener last passed to setValue.
            this.value.onClickNext(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * This adapter and the three after it repeat the same pattern for onClickVolumn,
         * onCLickPlayBack, onClickPlayPause and onClickPre.
         */
        private easy.language.app.viewmodel.fragment.LearnWordVM.Listener value;
        public OnClickListenerImpl1 setValue(easy.language.app.viewmodel.fragment.LearnWordVM.Listener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickVolumn(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private easy.language.app.viewmodel.fragment.LearnWordVM.Listener value;
        public OnClickListenerImpl2 setValue(easy.language.app.viewmodel.fragment.LearnWordVM.Listener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCLickPlayBack(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private easy.language.app.viewmodel.fragment.LearnWordVM.Listener value;
        public OnClickListenerImpl3 setValue(easy.language.app.viewmodel.fragment.LearnWordVM.Listener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPlayPause(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private easy.language.app.viewmodel.fragment.LearnWordVM.Listener value;
        public OnClickListenerImpl4 setValue(easy.language.app.viewmodel.fragment.LearnWordVM.Listener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPre(arg0);
        }
    }
}
