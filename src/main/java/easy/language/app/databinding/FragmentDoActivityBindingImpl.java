/*
 * Wires the fragment_do_activity views into the abstract binding's fields, and keeps the
 * dirty-flag state the data binding runtime expects. The public constructor has mapBindings walk
 * the root and fill a 27-slot array. sViewsWithIds places each view that has an id in its slot,
 * and slot 0 holds the root. The private constructor then casts each slot into the matching
 * superclass argument. The layout has no variables or observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags, and a rebind writes
 * to no view.
 */
package easy.language.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import easy.language.app.R;

public class FragmentDoActivityBindingImpl extends FragmentDoActivityBinding {

    /**
     * Null, so mapBindings is given no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 1 to 26 are distinct and slot
        // 0 is kept for the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, tv_title lands in bindings[1], which the private constructor casts to
        // TextView and passes in the tvTitle position.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_description, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.tv_sub_description, 4);
        sViewsWithIds.put(R.id.layout_video, 5);
        sViewsWithIds.put(R.id.video_view, 6);
        sViewsWithIds.put(R.id.layout_media, 7);
        sViewsWithIds.put(R.id.iv_learn_word, 8);
        sViewsWithIds.put(R.id.iv_learn_word_circle, 9);
        sViewsWithIds.put(R.id.iv_repeat, 10);
        sViewsWithIds.put(R.id.sb_main, 11);
        sViewsWithIds.put(R.id.tv_time_start, 12);
        sViewsWithIds.put(R.id.tv_time_end, 13);
        sViewsWithIds.put(R.id.iv_volumn, 14);
        sViewsWithIds.put(R.id.iv_play_pause, 15);
        sViewsWithIds.put(R.id.layout_row_column, 16);
        sViewsWithIds.put(R.id.tv_part_1, 17);
        sViewsWithIds.put(R.id.tv_part_2, 18);
        sViewsWithIds.put(R.id.layout_choose_word, 19);
        sViewsWithIds.put(R.id.rcv_word, 20);
        sViewsWithIds.put(R.id.layout_table_choose_word, 21);
        sViewsWithIds.put(R.id.rcv_word_table, 22);
        sViewsWithIds.put(R.id.iv_pre, 23);
        sViewsWithIds.put(R.id.iv_next, 24);
        sViewsWithIds.put(R.id.btn_check, 25);
        sViewsWithIds.put(R.id.pb_loading, 26);
    }
    /**
     * Starts at -1 (all bits set) so the binding counts as pending from construction;
     * invalidateAll later sets it to 0x1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentDoActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the highest slot in sViewsWithIds (26), leaving room for the root at
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentDoActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed; each cast must match the
        // view's real type in the layout or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[25]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[19]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[21]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[26]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[6]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's own tag, then setRootTag stores this binding on root so
        // DataBindingUtil.getBinding(root) can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with no expressions, that pass only
        // clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with the read-and-clear in executeBindings, so a flag set here cannot be
        // lost between that read and the reset.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero mask, including the initial -1, reports pending work; it turns false
            // only once executeBindings has cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, since the layout declares no
        // variables to receive the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so no change reaches here to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the mask under the lock; there are no expressions to evaluate, so no
        // view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
