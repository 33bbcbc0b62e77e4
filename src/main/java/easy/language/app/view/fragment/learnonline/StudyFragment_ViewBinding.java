/*
 * Binds StudyFragment's RecyclerView from the inflated layout and nulls it on unbind. The target
 * is cleared first, so a second unbind throws IllegalStateException.
 */
package easy.language.app.view.fragment.learnonline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  @UiThread
  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    target.rcvStudy = Utils.findRequiredViewAsType(source, R.id.rcv_study, "field 'rcvStudy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyFragment target = this.target;
    // Null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvStudy = null;
  }
}
