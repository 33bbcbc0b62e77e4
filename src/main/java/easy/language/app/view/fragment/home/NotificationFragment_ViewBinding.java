/*
 * Binding for NotificationFragment: the constructor finds the rcv_notification RecyclerView in the
 * source view and assigns it to the fragment's field, failing on a missing or mistyped view.
 * Unbind clears the field and throws if it is called a second time.
 */
package easy.language.app.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.rcvNotification = Utils.findRequiredViewAsType(source, R.id.rcv_notification, "field 'rcvNotification'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNotification = null;
  }
}
