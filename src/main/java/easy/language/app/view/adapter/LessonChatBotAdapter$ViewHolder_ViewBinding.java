/*
 * Connects a LessonChatBotAdapter.ViewHolder to the views of one topic row. The constructor finds
 * an image and four text views by resource id in the source view and assigns them to the holder's
 * fields. unbind sets all five fields to null and releases the target. After that first call,
 * unbind throws.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class LessonChatBotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LessonChatBotAdapter.ViewHolder target;

  @UiThread
  public LessonChatBotAdapter$ViewHolder_ViewBinding(LessonChatBotAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivDescription = Utils.findRequiredViewAsType(source, R.id.iv_description, "field 'ivDescription'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    // This view is looked up like the others, and the adapter later gives it its own click handler
    // for viewing history.
    target.tvViewHistory = Utils.findRequiredViewAsType(source, R.id.tv_view_history, "field 'tvViewHistory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonChatBotAdapter.ViewHolder target = this.target;
    // A binding can be cleared once only, because the target is set to null right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDescription = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvCompleted = null;
    target.tvViewHistory = null;
  }
}
