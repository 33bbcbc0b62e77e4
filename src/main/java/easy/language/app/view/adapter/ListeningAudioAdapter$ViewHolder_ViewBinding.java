/*
 * Binds the five views of an audio lesson row (icon, title, play count, duration text and
 * clickable container) into the holder's fields, and nulls them in unbind. unbind clears its
 * target reference before the fields, so it can run only once and throws on a repeat call.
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

public class ListeningAudioAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListeningAudioAdapter.ViewHolder target;

  @UiThread
  public ListeningAudioAdapter$ViewHolder_ViewBinding(ListeningAudioAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws IllegalStateException if the row lacks the id or the view has another type,
    // and the quoted text names the field.
    target.ivDescription = Utils.findRequiredViewAsType(source, R.id.iv_description, "field 'ivDescription'", ImageView.class);
    target.tvNameTopic = Utils.findRequiredViewAsType(source, R.id.tv_name_topic, "field 'tvNameTopic'", TextView.class);
    target.tvTimeListening = Utils.findRequiredViewAsType(source, R.id.tv_time_listening, "field 'tvTimeListening'", TextView.class);
    target.tvTimeRecent = Utils.findRequiredViewAsType(source, R.id.tv_time_recent, "field 'tvTimeRecent'", TextView.class);
    target.rlContainerTopic = Utils.findRequiredViewAsType(source, R.id.rl_container_topic, "field 'rlContainerTopic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListeningAudioAdapter.ViewHolder target = this.target;
    // Reaching here with a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDescription = null;
    target.tvNameTopic = null;
    target.tvTimeListening = null;
    target.tvTimeRecent = null;
    target.rlContainerTopic = null;
  }
}
