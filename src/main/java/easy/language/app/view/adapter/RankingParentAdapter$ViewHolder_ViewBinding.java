/*
 * Connects a RankingParentAdapter.ViewHolder to its row views: the cup and gift images, the gift
 * text and the nested user list. The constructor fills these fields from the source view, and
 * unbind clears them. A binding can be cleared only once.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class RankingParentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankingParentAdapter.ViewHolder target;

  @UiThread
  public RankingParentAdapter$ViewHolder_ViewBinding(RankingParentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCup = Utils.findRequiredViewAsType(source, R.id.iv_cup, "field 'ivCup'", ImageView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    // The nested RecyclerView is looked up like the other views, and its layout manager and
    // adapter are attached later by the holder.
    target.rcvRankingUser = Utils.findRequiredViewAsType(source, R.id.rcv_ranking_user, "field 'rcvRankingUser'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingParentAdapter.ViewHolder target = this.target;
    // target is set to null right after this check, so a repeated unbind throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCup = null;
    target.ivGift = null;
    target.tvGift = null;
    target.rcvRankingUser = null;
  }
}
