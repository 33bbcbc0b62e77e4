/*
 * Connects a bottom ranking row's holder to the views of its inflated row. The constructor looks
 * up five views by resource id and stores them in the holder's fields, and unbind clears them
 * again. The binding keeps the holder until unbind, which can run only once, because a second call
 * throws.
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

public class ListRankingAdapter$ViewHolderBottom_ViewBinding implements Unbinder {
  private ListRankingAdapter.ViewHolderBottom target;

  @UiThread
  public ListRankingAdapter$ViewHolderBottom_ViewBinding(ListRankingAdapter.ViewHolderBottom target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view has another type, and the
    // quoted text names the field in that error.
    target.ivCurrentRank = Utils.findRequiredViewAsType(source, R.id.iv_current_rank, "field 'ivCurrentRank'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
    target.tvPrizeDescription = Utils.findRequiredViewAsType(source, R.id.tv_prize_description, "field 'tvPrizeDescription'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListRankingAdapter.ViewHolderBottom target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCurrentRank = null;
    target.tvDate = null;
    target.tvPrize = null;
    target.tvPrizeDescription = null;
    target.view = null;
  }
}
