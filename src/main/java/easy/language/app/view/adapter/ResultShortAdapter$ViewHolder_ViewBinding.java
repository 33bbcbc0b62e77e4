/*
 * Connects a ResultShortAdapter.ViewHolder to its three text views: number, this attempt and
 * detail. The constructor finds them by id in the source view, and unbind clears them once.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class ResultShortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResultShortAdapter.ViewHolder target;

  @UiThread
  public ResultShortAdapter$ViewHolder_ViewBinding(ResultShortAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvThisTime = Utils.findRequiredViewAsType(source, R.id.tv_this_time, "field 'tvThisTime'", TextView.class);
    // A missing id or a view of another type makes this lookup throw as the holder is built.
    target.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tvViewDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultShortAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvThisTime = null;
    target.tvViewDetail = null;
  }
}
