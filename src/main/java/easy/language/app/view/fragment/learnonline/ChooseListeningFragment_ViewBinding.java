/*
 * Binds the single lesson RecyclerView of ChooseListeningFragment from its inflated layout and
 * clears it again on unbind.
 */
package easy.language.app.view.fragment.learnonline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class ChooseListeningFragment_ViewBinding implements Unbinder {
  private ChooseListeningFragment target;

  @UiThread
  public ChooseListeningFragment_ViewBinding(ChooseListeningFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks rcv_lesson or it is not a RecyclerView, so a layout mismatch
    // fails at bind time.
    target.rcvLesson = Utils.findRequiredViewAsType(source, R.id.rcv_lesson, "field 'rcvLesson'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseListeningFragment target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvLesson = null;
  }
}
