/*
 * Connects a LessonAdapter.ViewHolder to the views of one lesson row. The constructor finds seven
 * child views by resource id in the source view and assigns them to the holder's fields. These are
 * two images, four text views and a HorizontalProgressView. unbind nulls every one of those fields
 * and forgets the target. Calling unbind a second time is rejected.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.moos.library.HorizontalProgressView;

import easy.language.app.R;

public class LessonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LessonAdapter.ViewHolder target;

  @UiThread
  public LessonAdapter$ViewHolder_ViewBinding(LessonAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivDescription = Utils.findRequiredViewAsType(source, R.id.iv_description, "field 'ivDescription'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // The progress bar is looked up with the library class HorizontalProgressView, so the layout
    // view at pb_progress must be of that type.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgress'", HorizontalProgressView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonAdapter.ViewHolder target = this.target;
    // target is nulled just after this check, so only the first unbind call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDescription = null;
    target.tvName = null;
    target.tvDescription = null;
    target.mProgress = null;
    target.tvPercent = null;
    target.tvProcess = null;
    target.ivStar = null;
  }
}
