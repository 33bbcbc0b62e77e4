/*
 * Wires the views of one video row into the fields of VideoSmallAdapter.ViewHolder, and clears
 * them again on unbind. The constructor looks up each id in the inflated row and casts the view to
 * the field's type. unbind nulls the same fields and drops the holder.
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

public class VideoSmallAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoSmallAdapter.ViewHolder target;

  @UiThread
  public VideoSmallAdapter$ViewHolder_ViewBinding(VideoSmallAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type. Both
    // item_video_large and item_video_small must therefore contain all five ids, because the
    // holder binds either one.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCountView = Utils.findRequiredViewAsType(source, R.id.tv_count_view, "field 'tvCountView'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.clWrap = Utils.findRequiredViewAsType(source, R.id.cl_wrap, "field 'clWrap'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSmallAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvName = null;
    target.tvCountView = null;
    target.tvStatus = null;
    target.clWrap = null;
  }
}
