/*
 * Assigns LearningGiftFragment's edtSearch, spTime and rcvRanking from views found by id in the
 * inflated layout, and sets them back to null on unbind. Each lookup is required, so a missing
 * view or one of the wrong type throws at bind time instead of leaving a null field.
 */
package easy.language.app.view.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class LearningGiftFragment_ViewBinding implements Unbinder {
  private LearningGiftFragment target;

  @UiThread
  public LearningGiftFragment_ViewBinding(LearningGiftFragment target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.spTime = Utils.findRequiredViewAsType(source, R.id.sp_time, "field 'spTime'", Spinner.class);
    target.rcvRanking = Utils.findRequiredViewAsType(source, R.id.rcv_ranking, "field 'rcvRanking'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningGiftFragment target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the destroyed view hierarchy held by the fragment.
    target.edtSearch = null;
    target.spTime = null;
    target.rcvRanking = null;
  }
}
