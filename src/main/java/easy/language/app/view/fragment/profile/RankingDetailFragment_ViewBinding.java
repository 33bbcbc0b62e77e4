/*
 * Assigns RankingDetailFragment's nine view fields from the inflated layout and sets them back to
 * null in unbind. Each lookup fails when its id is missing or the view has a different type. No
 * click listeners are set here, so unbind only clears fields. After the first unbind the target is
 * null, and a second call throws IllegalStateException.
 */
package easy.language.app.view.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import easy.language.app.R;

public class RankingDetailFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; the guard in unbind checks for exactly that.
   */
  private RankingDetailFragment target;

  @UiThread
  public RankingDetailFragment_ViewBinding(RankingDetailFragment target, View source) {
    this.target = target;

    target.icLogoapp = Utils.findRequiredViewAsType(source, R.id.ic_logoapp, "field 'icLogoapp'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvLearnFinish = Utils.findRequiredViewAsType(source, R.id.tv_learn_finish, "field 'tvLearnFinish'", TextView.class);
    target.tvExerciseFinish = Utils.findRequiredViewAsType(source, R.id.tv_exercise_finish, "field 'tvExerciseFinish'", TextView.class);
    target.tvVocabularyFinish = Utils.findRequiredViewAsType(source, R.id.tv_vocabulary_finish, "field 'tvVocabularyFinish'", TextView.class);
    target.rcvRanking = Utils.findRequiredViewAsType(source, R.id.rcv_ranking, "field 'rcvRanking'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's file callback finds tvLearnFinish null and stops.
    target.icLogoapp = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvId = null;
    target.tvLearnFinish = null;
    target.tvExerciseFinish = null;
    target.tvVocabularyFinish = null;
    target.rcvRanking = null;
  }
}
