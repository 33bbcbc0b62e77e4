/*
 * Looks up each view that TopicExerciseAdapter.ViewHolder needs in its inflated row, stores it in
 * the matching field, and clears the fields again on unbind. It runs from ButterKnife.bind in the
 * holder's constructor, so all seventeen fields are set before onBindViewHolder reads them. A
 * single target reference is the only state: set by the constructor and nulled by the first
 * unbind.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class TopicExerciseAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; null once unbind has run, which makes a repeated unbind throw.
     */
    private TopicExerciseAdapter.ViewHolder target;

    @UiThread
    public TopicExerciseAdapter$ViewHolder_ViewBinding(TopicExerciseAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the given type; a missing id fails
        // at once with an exception quoting the field text, rather than leaving a null for the
        // adapter.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvNumber1'", TextView.class);
        target.ivNumber1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'ivNumber1'", ImageView.class);
        target.tvScore1 = Utils.findRequiredViewAsType(source, R.id.tv_score_1, "field 'tvScore1'", TextView.class);
        target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvNumber2'", TextView.class);
        target.ivNumber2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'ivNumber2'", ImageView.class);
        target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score_2, "field 'tvScore2'", TextView.class);
        target.tvNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tvNumber3'", TextView.class);
        target.ivNumber3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'ivNumber3'", ImageView.class);
        target.tvScore3 = Utils.findRequiredViewAsType(source, R.id.tv_score_3, "field 'tvScore3'", TextView.class);
        target.tvNumber4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tvNumber4'", TextView.class);
        target.ivNumber4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'ivNumber4'", ImageView.class);
        target.tvScore4 = Utils.findRequiredViewAsType(source, R.id.tv_score_4, "field 'tvScore4'", TextView.class);
        // The four Group views bind to the gr_star ids; onBindViewHolder toggles their visibility
        // to show or hide each exercise slot as a whole.
        target.gr1 = Utils.findRequiredViewAsType(source, R.id.gr_star_1, "field 'gr1'", Group.class);
        target.gr2 = Utils.findRequiredViewAsType(source, R.id.gr_star_2, "field 'gr2'", Group.class);
        target.gr3 = Utils.findRequiredViewAsType(source, R.id.gr_star_3, "field 'gr3'", Group.class);
        target.gr4 = Utils.findRequiredViewAsType(source, R.id.gr_star_4, "field 'gr4'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicExerciseAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulled before the fields, so the check above catches any second call.
        this.target = null;

        // Clears every view reference the constructor set, so the holder no longer points at its
        // row views.
        target.tvTitle = null;
        target.tvNumber1 = null;
        target.ivNumber1 = null;
        target.tvScore1 = null;
        target.tvNumber2 = null;
        target.ivNumber2 = null;
        target.tvScore2 = null;
        target.tvNumber3 = null;
        target.ivNumber3 = null;
        target.tvScore3 = null;
        target.tvNumber4 = null;
        target.ivNumber4 = null;
        target.tvScore4 = null;
        target.gr1 = null;
        target.gr2 = null;
        target.gr3 = null;
        target.gr4 = null;
    }
}
