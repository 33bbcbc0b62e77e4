/*
 * Assigns the category fragment's RecyclerView from the inflated layout and clears it on unbind.
 * The constructor throws if rcv_choose_exercise is missing or is not a RecyclerView, and a second
 * unbind throws IllegalStateException.
 */
package easy.language.app.view.fragment.exercisewithbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class ChooseExerciseFragment_ViewBinding implements Unbinder {
  private ChooseExerciseFragment target;

  @UiThread
  public ChooseExerciseFragment_ViewBinding(ChooseExerciseFragment target, View source) {
    this.target = target;

    target.rcvChooseExercise = Utils.findRequiredViewAsType(source, R.id.rcv_choose_exercise, "field 'rcvChooseExercise'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseExerciseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the field is nulled, so any later unbind fails the check above.
    this.target = null;

    target.rcvChooseExercise = null;
  }
}
