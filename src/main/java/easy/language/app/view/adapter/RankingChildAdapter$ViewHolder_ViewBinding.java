/*
 * Connects a RankingChildAdapter.ViewHolder to the views of its inflated row. The constructor
 * looks up three views by id in the source view and stores them in the holder's fields. unbind
 * later sets those fields back to null, and it may run only once per binding.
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

public class RankingChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankingChildAdapter.ViewHolder target;

  @UiThread
  public RankingChildAdapter$ViewHolder_ViewBinding(RankingChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is not found in source. The quoted field name is used in that
    // error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.ivReward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'ivReward'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingChildAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvReward = null;
    target.ivReward = null;
  }
}
