/*
 * Connects the five views of a video category row to the fields of VideoCategoryAdapter.ViewHolder
 * by resource id, and clears them again on unbind. The binding is reached through ButterKnife.bind
 * in that holder's constructor, so the fields are set before any bindData call.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class VideoCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoCategoryAdapter.ViewHolder target;

  @UiThread
  public VideoCategoryAdapter$ViewHolder_ViewBinding(VideoCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another type, and
    // the quoted field name appears in that error.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCountView = Utils.findRequiredViewAsType(source, R.id.tv_count_view, "field 'tvCountView'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.clWrap = Utils.findRequiredViewAsType(source, R.id.cl_wrap, "field 'clWrap'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCategoryAdapter.ViewHolder target = this.target;
    // A second unbind fails fast. The target reference is dropped before the fields are nulled, so
    // the binding keeps no hold on the holder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvName = null;
    target.tvCountView = null;
    target.tvStatus = null;
    target.clWrap = null;
  }
}
