/*
 * Connects a LearningGiftAdapter.ViewHolder to the child views of its row. The constructor looks
 * up five views by resource id in the source view and stores each one in the matching holder
 * field. unbind then clears those fields and drops the held target, and it can run only once per
 * binding.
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

public class LearningGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LearningGiftAdapter.ViewHolder target;

  @UiThread
  public LearningGiftAdapter$ViewHolder_ViewBinding(LearningGiftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has another
    // class, and the quoted field name is used in that failure's message.
    target.ivCup = Utils.findRequiredViewAsType(source, R.id.iv_cup, "field 'ivCup'", ImageView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningGiftAdapter.ViewHolder target = this.target;
    // A second unbind call stops here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCup = null;
    target.tvGift = null;
    target.ivGift = null;
    target.tvName = null;
    target.tvReward = null;
  }
}
