/*
 * Looks up each view that the sub-part row's holder needs in its inflated row, stores it in the
 * matching holder field, and clears those fields again on unbind. The constructor runs from
 * ButterKnife.bind in SubPartAdapter.ViewHolder, so every field is set before setItem reads it.
 * The target reference is the only state, and unbind nulls it first, so each binding allows one
 * bind and one unbind.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class SubPartAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it is null after unbind, which is how a second unbind is caught.
     */
    private SubPartAdapter.ViewHolder target;

    @UiThread
    public SubPartAdapter$ViewHolder_ViewBinding(SubPartAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup finds the id inside source and casts it to the given class. A missing id
        // fails at once with an exception quoting the field text, so a layout lacking any of these
        // ids cannot yield a half-filled holder.
        target.layoutStudy = Utils.findRequiredViewAsType(source, R.id.layout_study, "field 'layoutStudy'", ConstraintLayout.class);
        target.layoutExercise = Utils.findRequiredViewAsType(source, R.id.layout_exercise, "field 'layoutExercise'", ConstraintLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        target.tvNameExercise = Utils.findRequiredViewAsType(source, R.id.tv_name_exercise, "field 'tvNameExercise'", TextView.class);
        target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.iv_star_5, "field 'ivStar5'", ImageView.class);
        target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.iv_star_4, "field 'ivStar4'", ImageView.class);
        target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star_3, "field 'ivStar3'", ImageView.class);
        target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star_2, "field 'ivStar2'", ImageView.class);
        target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star_1, "field 'ivStar1'", ImageView.class);
        target.tvNumberQuestion = Utils.findRequiredViewAsType(source, R.id.tv_number_question, "field 'tvNumberQuestion'", TextView.class);
        target.imageView19 = Utils.findRequiredViewAsType(source, R.id.imageView19, "field 'imageView19'", ImageView.class);
        target.imageView20 = Utils.findRequiredViewAsType(source, R.id.imageView20, "field 'imageView20'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubPartAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields so that the check above throws on any later call.
        this.target = null;

        // Dropping the view references means the holder no longer points at its row views.
        target.layoutStudy = null;
        target.layoutExercise = null;
        target.tvName = null;
        target.ivPlay = null;
        target.tvTimer = null;
        target.tvNameExercise = null;
        target.ivStar5 = null;
        target.ivStar4 = null;
        target.ivStar3 = null;
        target.ivStar2 = null;
        target.ivStar1 = null;
        target.tvNumberQuestion = null;
        target.imageView19 = null;
        target.imageView20 = null;
    }
}
