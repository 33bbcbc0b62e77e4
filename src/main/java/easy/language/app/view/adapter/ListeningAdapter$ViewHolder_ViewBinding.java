/*
 * Looks up a topic row's icon, title, lesson-count text and clickable container in the inflated
 * view, stores them in the holder, and clears them in unbind. The stored target also acts as a
 * once-only flag: unbind nulls it first, and a second call throws IllegalStateException.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class ListeningAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListeningAdapter.ViewHolder target;

  @UiThread
  public ListeningAdapter$ViewHolder_ViewBinding(ListeningAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given class, and
    // the message names the field.
    target.ivDescription = Utils.findRequiredViewAsType(source, R.id.iv_description, "field 'ivDescription'", ImageView.class);
    target.tvNameTopic = Utils.findRequiredViewAsType(source, R.id.tv_name_topic, "field 'tvNameTopic'", TextView.class);
    target.tvTimeRecent = Utils.findRequiredViewAsType(source, R.id.tv_time_recent, "field 'tvTimeRecent'", TextView.class);
    target.rlContainerTopic = Utils.findRequiredViewAsType(source, R.id.rl_container_topic, "field 'rlContainerTopic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListeningAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDescription = null;
    target.tvNameTopic = null;
    target.tvTimeRecent = null;
    target.rlContainerTopic = null;
  }
}
