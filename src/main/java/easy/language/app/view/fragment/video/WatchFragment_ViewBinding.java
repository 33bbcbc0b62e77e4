/*
 * Binds WatchFragment's rcvCategory field to the RecyclerView with id rcv_category, failing if it
 * is missing or of another type. unbind clears the field and throws if the bindings were already
 * cleared.
 */
package easy.language.app.view.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class WatchFragment_ViewBinding implements Unbinder {
  private WatchFragment target;

  @UiThread
  public WatchFragment_ViewBinding(WatchFragment target, View source) {
    this.target = target;

    target.rcvCategory = Utils.findRequiredViewAsType(source, R.id.rcv_category, "field 'rcvCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchFragment target = this.target;
    // Guards against a second unbind after the target reference has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCategory = null;
  }
}
