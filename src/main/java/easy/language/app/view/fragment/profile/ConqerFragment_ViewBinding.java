/*
 * Assigns ConqerFragment's three annotated view fields from views found by id in the inflated
 * layout, and sets them back to null on unbind. Each lookup is a required one, so a missing or
 * wrongly typed view fails at bind time instead of leaving a null field.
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

public class ConqerFragment_ViewBinding implements Unbinder {
  private ConqerFragment target;

  @UiThread
  public ConqerFragment_ViewBinding(ConqerFragment target, View source) {
    this.target = target;

    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rcvConqer = Utils.findRequiredViewAsType(source, R.id.rcv_conqer, "field 'rcvConqer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConqerFragment target = this.target;
    // A binding can be unbound only once. A second call throws, because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null is what lets ConqerFragment's tvFinish check detect a destroyed
    // view.
    target.tvFinish = null;
    target.tvScore = null;
    target.rcvConqer = null;
  }
}
