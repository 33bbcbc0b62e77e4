/*
 * Assigns DetailConqerFragment's tvFinish, tvScore and rcvActive from views found by id, and sets
 * them back to null on unbind. Every lookup is required, so a missing view or a view of the wrong
 * type fails when binding instead of leaving a null field for the fragment to hit later.
 */
package easy.language.app.view.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class DetailConqerFragment_ViewBinding implements Unbinder {
  private DetailConqerFragment target;

  @UiThread
  public DetailConqerFragment_ViewBinding(DetailConqerFragment target, View source) {
    this.target = target;

    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rcvActive = Utils.findRequiredViewAsType(source, R.id.rcv_active, "field 'rcvActive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailConqerFragment target = this.target;
    // Guards against a second unbind: target is set to null on the first call, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are set to null so nothing keeps the destroyed views.
    target.tvFinish = null;
    target.tvScore = null;
    target.rcvActive = null;
  }
}
