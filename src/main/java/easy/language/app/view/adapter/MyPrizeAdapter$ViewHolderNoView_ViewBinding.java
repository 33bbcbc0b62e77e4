/*
 * Connects the four view fields of a MyPrizeAdapter.ViewHolderNoView to views found by id in its
 * row, and clears them again on unbind. The constructor fills the holder's fields from the source
 * view. unbind nulls those fields and the stored target, so each binding can be released only
 * once.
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

public class MyPrizeAdapter$ViewHolderNoView_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MyPrizeAdapter.ViewHolderNoView target;

  @UiThread
  public MyPrizeAdapter$ViewHolderNoView_ViewBinding(MyPrizeAdapter.ViewHolderNoView target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is not found in source or has another view type, binding
    // fails at once instead of leaving a null field.
    target.ivCurrentRank = Utils.findRequiredViewAsType(source, R.id.iv_current_rank, "field 'ivCurrentRank'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
    target.tvPrizeDescription = Utils.findRequiredViewAsType(source, R.id.tv_prize_description, "field 'tvPrizeDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrizeAdapter.ViewHolderNoView target = this.target;
    // A null target means unbind already ran, so a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCurrentRank = null;
    target.tvDate = null;
    target.tvPrize = null;
    target.tvPrizeDescription = null;
  }
}
