/*
 * Connects the icon, title and nested list fields of a PartAdapter.ViewHolder to views found by id
 * in its row, and clears them on unbind. The constructor assigns the fields. unbind nulls them and
 * the target, so each binding is released once.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class PartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null by unbind, which is how a repeated call is detected.
   */
  private PartAdapter.ViewHolder target;

  @UiThread
  public PartAdapter$ViewHolder_ViewBinding(PartAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNameListening = Utils.findRequiredViewAsType(source, R.id.tv_name_listening, "field 'tvNameListening'", TextView.class);
    // The nested list must be a RecyclerView, because the holder attaches its SubPartAdapter to
    // this field right after binding.
    target.rcvSection = Utils.findRequiredViewAsType(source, R.id.rcv_section, "field 'rcvSection'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvNameListening = null;
    target.rcvSection = null;
  }
}
