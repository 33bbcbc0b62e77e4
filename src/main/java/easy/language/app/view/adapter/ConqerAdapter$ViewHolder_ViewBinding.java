/*
 * ButterKnife builds this class when ConqerAdapter.ViewHolder calls ButterKnife.bind. It fills the
 * holder's four view fields in the constructor and nulls them in unbind, keeping the holder in
 * target between these two calls.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

/**
 * Connects the container and the three texts to the row view. unbind clears them and may run only
 * once.
 */
public class ConqerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConqerAdapter.ViewHolder target;

  @UiThread
  public ConqerAdapter$ViewHolder_ViewBinding(ConqerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when a view is missing or of another
    // type, so a layout without one of these ids stops here rather than later in bindData.
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConqerAdapter.ViewHolder target = this.target;
    // Reading and clearing target first makes a second unbind throw; the holder's view fields are
    // null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clContainer = null;
    target.tvTitle = null;
    target.tvFinish = null;
    target.tvScore = null;
  }
}
