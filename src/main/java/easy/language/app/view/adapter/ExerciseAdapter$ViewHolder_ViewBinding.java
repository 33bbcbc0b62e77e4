/*
 * Binds the eight views of an exercise row to the fields of ExerciseAdapter.ViewHolder, and later
 * clears them. The constructor finds each view by id inside the row and casts it to the field's
 * type. unbind drops the holder and sets every bound field back to null, and it can succeed only
 * once.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.moos.library.HorizontalProgressView;

import easy.language.app.R;

public class ExerciseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind. A null value means the bindings have already
   * been cleared.
   */
  private ExerciseAdapter.ViewHolder target;

  @UiThread
  public ExerciseAdapter$ViewHolder_ViewBinding(ExerciseAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view has another type.
    // The quoted field name is used in that error message.
    target.tvNameTopic = Utils.findRequiredViewAsType(source, R.id.tv_name_topic, "field 'tvNameTopic'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvTimeRecent = Utils.findRequiredViewAsType(source, R.id.tv_time_recent, "field 'tvTimeRecent'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgress'", HorizontalProgressView.class);
    target.tvNumberQuestion = Utils.findRequiredViewAsType(source, R.id.tv_number_question, "field 'tvNumberQuestion'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.rlContainerTopic = Utils.findRequiredViewAsType(source, R.id.rl_container_topic, "field 'rlContainerTopic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameTopic = null;
    target.tvDescription = null;
    target.tvTimeRecent = null;
    target.mProgress = null;
    target.tvNumberQuestion = null;
    target.tvStatus = null;
    target.tvTimer = null;
    target.rlContainerTopic = null;
  }
}
