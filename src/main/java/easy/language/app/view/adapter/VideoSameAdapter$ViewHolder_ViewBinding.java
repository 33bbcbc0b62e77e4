/*
 * Connects the banner, title and wrapper views of a related-video row to
 * VideoSameAdapter.ViewHolder, and nulls them on unbind.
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

public class VideoSameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoSameAdapter.ViewHolder target;

  @UiThread
  public VideoSameAdapter$ViewHolder_ViewBinding(VideoSameAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws at bind time, naming the field it was meant for.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.clWrap = Utils.findRequiredViewAsType(source, R.id.cl_wrap, "field 'clWrap'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSameAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, and drops the target before clearing its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvName = null;
    target.clWrap = null;
  }
}
