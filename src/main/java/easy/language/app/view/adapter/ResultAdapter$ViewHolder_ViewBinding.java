/*
 * Connects a ResultAdapter.ViewHolder to the four text views of its row: question number, this
 * attempt, last attempt and the detail link. The constructor looks each one up by id, and unbind
 * nulls them. Only one unbind is allowed per binding.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class ResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResultAdapter.ViewHolder target;

  @UiThread
  public ResultAdapter$ViewHolder_ViewBinding(ResultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvThisTime = Utils.findRequiredViewAsType(source, R.id.tv_this_time, "field 'tvThisTime'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    // The detail view is looked up as a TextView, so the layout must have a TextView under this id
    // or the lookup throws.
    target.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tvViewDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultAdapter.ViewHolder target = this.target;
    // Clearing twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvThisTime = null;
    target.tvLastTime = null;
    target.tvViewDetail = null;
  }
}
