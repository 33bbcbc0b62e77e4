/*
 * Connects the five view fields of a MyPrizeAdapter.ViewHolder to views found by id in an
 * item_prize row, and releases them on unbind. The constructor assigns every field from the source
 * view. unbind nulls those fields and then forgets the target, so each binding is released once.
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

public class MyPrizeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private MyPrizeAdapter.ViewHolder target;

  @UiThread
  public MyPrizeAdapter$ViewHolder_ViewBinding(MyPrizeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCurrentRank = Utils.findRequiredViewAsType(source, R.id.iv_current_rank, "field 'ivCurrentRank'", ImageView.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
    target.tvPrizeDescription = Utils.findRequiredViewAsType(source, R.id.tv_prize_description, "field 'tvPrizeDescription'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The view field is declared as a plain View, so it is looked up without a type check or cast.
    // It is still required to exist in the layout.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrizeAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCurrentRank = null;
    target.tvPrize = null;
    target.tvPrizeDescription = null;
    target.tvDate = null;
    target.view = null;
  }
}
