/*
 * ButterKnife builds this class when CourseAdapter.ViewHolder calls ButterKnife.bind. The
 * constructor sets three view fields from the row and keeps the holder in target; unbind takes
 * target back and nulls those fields.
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

/**
 * Connects lnCourse, ivThumbnail and tvTitle to the row view. unbind clears them and may run only
 * once.
 */
public class CourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseAdapter.ViewHolder target;

  @UiThread
  public CourseAdapter$ViewHolder_ViewBinding(CourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if ln_course, iv_thumbnail or tv_title is
    // missing or of another type.
    target.lnCourse = Utils.findRequiredViewAsType(source, R.id.ln_course, "field 'lnCourse'", LinearLayout.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.ViewHolder target = this.target;
    // target is read and cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnCourse = null;
    target.ivThumbnail = null;
    target.tvTitle = null;
  }
}
