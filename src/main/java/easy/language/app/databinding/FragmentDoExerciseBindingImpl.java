/*
 * Wires the fragment_do_exercise views into the abstract binding's fields, and keeps the
 * dirty-flag state the data binding runtime requires. The public constructor has mapBindings walk
 * the root into a 31-slot array, with sViewsWithIds giving each view that has an id its slot and
 * slot 0 holding the root. The private constructor then casts each slot into the superclass
 * argument in the matching position. No variables or observed fields exist, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package easy.language.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import easy.language.app.R;

public class FragmentDoExerciseBindingImpl extends FragmentDoExerciseBinding {

    /**
     * Null, so mapBindings handles no included layouts separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 30 are distinct and slot 0 is left for the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, tv_count goes to bindings[1], which the private constructor casts to
        // TextView and passes in the tvCount position; progressView_circle (13) and
        // progressView_circle_character (5) are kept apart the same way.
        sViewsWithIds.put(R.id.tv_count, 1);
        sViewsWithIds.put(R.id.pb_process, 2);
        sViewsWithIds.put(R.id.layout_character, 3);
        sViewsWithIds.put(R.id.tv_description_character, 4);
        sViewsWithIds.put(R.id.progressView_circle_character, 5);
        sViewsWithIds.put(R.id.tv_timer_character, 6);
        sViewsWithIds.put(R.id.iv_speak_choose_character, 7);
        sViewsWithIds.put(R.id.rcv_pending_character, 8);
        sViewsWithIds.put(R.id.rcv_base_character, 9);
        sViewsWithIds.put(R.id.iv_next_column, 10);
        sViewsWithIds.put(R.id.layout_word, 11);
        sViewsWithIds.put(R.id.textView11, 12);
        sViewsWithIds.put(R.id.progressView_circle, 13);
        sViewsWithIds.put(R.id.tv_timer, 14);
        sViewsWithIds.put(R.id.iv_speak_choose, 15);
        sViewsWithIds.put(R.id.rcv_word, 16);
        sViewsWithIds.put(R.id.layout_speak, 17);
        sViewsWithIds.put(R.id.textView12, 18);
        sViewsWithIds.put(R.id.cl_result, 19);
        sViewsWithIds.put(R.id.iv_result, 20);
        sViewsWithIds.put(R.id.tv_result, 21);
        sViewsWithIds.put(R.id.linearLayout, 22);
        sViewsWithIds.put(R.id.tv_word, 23);
        sViewsWithIds.put(R.id.iv_re_hear, 24);
        sViewsWithIds.put(R.id.iv_speak, 25);
        sViewsWithIds.put(R.id.iv_record, 26);
        sViewsWithIds.put(R.id.recognition_view, 27);
        sViewsWithIds.put(R.id.textView4, 28);
        sViewsWithIds.put(R.id.iv_pre, 29);
        sViewsWithIds.put(R.id.iv_next, 30);
    }
    /**
     * -1 marks the binding pending from construction; invalidateAll then sets 0x1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public FragmentDoExerciseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one more than the highest slot in sViewsWithIds (30), so the root fits at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentDoExerciseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed field count; every cast must match the real view type in the
        // layout or construction throws ClassCastException, including the three library view
        // types.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[2]
            , (com.moos.library.CircleProgressView) bindings[13]
            , (com.moos.library.CircleProgressView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (com.github.zagum.speechrecognitionview.RecognitionProgressView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's own tag; setRootTag then stores this binding on root so
        // DataBindingUtil.getBinding(root) finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and schedules a rebind, which only clears the mask since there
        // are no expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as executeBindings, so setting the flag cannot interleave with its
        // read-and-clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any non-zero mask, including the initial -1, until executeBindings clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and keeps nothing, as the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (count 0), so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the mask under the lock; no view is written because there is nothing to
        // bind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
