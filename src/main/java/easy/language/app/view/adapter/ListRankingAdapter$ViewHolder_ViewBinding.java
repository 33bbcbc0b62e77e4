/*
 * Wires a middle ranking row's holder to six views of its row, including the progress bar and the
 * view beneath it, and releases them on unbind. unbind can be called once, because the saved
 * target is cleared before the fields and a second call throws.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class ListRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListRankingAdapter.ViewHolder target;

  @UiThread
  public ListRankingAdapter$ViewHolder_ViewBinding(ListRankingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCurrentRank = Utils.findRequiredViewAsType(source, R.id.iv_current_rank, "field 'ivCurrentRank'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
    target.tvPrizeDescription = Utils.findRequiredViewAsType(source, R.id.tv_prize_description, "field 'tvPrizeDescription'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", ProgressBar.class);
    // viewBelow is looked up as a plain View, so only its presence is checked, not its class.
    target.viewBelow = Utils.findRequiredView(source, R.id.view_below, "field 'viewBelow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ListRankingAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCurrentRank = null;
    target.tvDate = null;
    target.tvPrize = null;
    target.tvPrizeDescription = null;
    target.view = null;
    target.viewBelow = null;
  }
}
