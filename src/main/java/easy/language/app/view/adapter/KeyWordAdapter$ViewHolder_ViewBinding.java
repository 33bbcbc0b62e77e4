/*
 * Binds the single keyword text view of a row to KeyWordAdapter.ViewHolder and clears it again on
 * a one-time unbind.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class KeyWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KeyWordAdapter.ViewHolder target;

  @UiThread
  public KeyWordAdapter$ViewHolder_ViewBinding(KeyWordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails if the row has no tv_key view or it is not a TextView.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyWordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
  }
}
