/*
 * Attaches the four views of a ranking row without a progress bar to a first-row holder and
 * detaches them on unbind. unbind nulls its own reference before clearing the fields, so a repeat
 * call fails with IllegalStateException instead of clearing twice.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class ListRankingAdapter$ViewHolderNoview_ViewBinding implements Unbinder {
  private ListRankingAdapter.ViewHolderNoview target;

  @UiThread
  public ListRankingAdapter$ViewHolderNoview_ViewBinding(ListRankingAdapter.ViewHolderNoview target,
      View source) {
    this.target = target;

    // Throws when the row layout lacks this id or holds a different view type, and the quoted
    // field name appears in the error.
    target.ivCurrentRank = Utils.findRequiredViewAsType(source, R.id.iv_current_rank, "field 'ivCurrentRank'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
    target.tvPrizeDescription = Utils.findRequiredViewAsType(source, R.id.tv_prize_description, "field 'tvPrizeDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListRankingAdapter.ViewHolderNoview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCurrentRank = null;
    target.tvDate = null;
    target.tvPrize = null;
    target.tvPrizeDescription = null;
  }
}
