/*
 * Connects a SmallVideoAdapter.ViewHolder to five views of the row: the banner image, a
 * LinearLayout, and the name, view count and status texts. The constructor looks each view up by
 * id, and unbind sets all five fields back to null. Only one unbind is allowed.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class SmallVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmallVideoAdapter.ViewHolder target;

  @UiThread
  public SmallVideoAdapter$ViewHolder_ViewBinding(SmallVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    // The LinearLayout is bound by its layout id as it stands, just like the other fields.
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCountView = Utils.findRequiredViewAsType(source, R.id.tv_count_view, "field 'tvCountView'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallVideoAdapter.ViewHolder target = this.target;
    // The binding can be cleared only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.linearLayout4 = null;
    target.tvName = null;
    target.tvCountView = null;
    target.tvStatus = null;
  }
}
