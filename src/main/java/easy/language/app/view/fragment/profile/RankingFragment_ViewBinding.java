/*
 * Binds RankingFragment's spinner and list fields and sends btn_present clicks, debounced, to
 * onViewClicked with no arguments. The button view is kept so unbind can remove its listener.
 * unbind clears the target first and throws if it is called a second time.
 */
package easy.language.app.view.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import easy.language.app.R;

public class RankingFragment_ViewBinding implements Unbinder {
  private RankingFragment target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View presentView;

  @UiThread
  public RankingFragment_ViewBinding(final RankingFragment target, View source) {
    this.target = target;

    View view;
    target.spTime = Utils.findRequiredViewAsType(source, R.id.sp_time, "field 'spTime'", Spinner.class);
    target.rcvRanking = Utils.findRequiredViewAsType(source, R.id.rcv_ranking, "field 'rcvRanking'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_present, "method 'onViewClicked'");
    presentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spTime = null;
    target.rcvRanking = null;

    // Clearing the listener drops the reference the anonymous listener holds on target.
    presentView.setOnClickListener(null);
    presentView = null;
  }
}
