/*
 * Connects MainExerciseFragment's annotated fields to views in its inflated layout and routes
 * year-label clicks to its onViewClicked. The constructor fills the four view fields and registers
 * the click listener, and unbind reverses both, so the two calls must come in that order and
 * unbind only once.
 */
package easy.language.app.view.fragment.exercisewithbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import easy.language.app.R;

public class MainExerciseFragment_ViewBinding implements Unbinder {
  private MainExerciseFragment target;

  private View view2131362950;

  @UiThread
  public MainExerciseFragment_ViewBinding(final MainExerciseFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.spTime = Utils.findRequiredViewAsType(source, R.id.sp_time, "field 'spTime'", Spinner.class);
    target.rcvExercise = Utils.findRequiredViewAsType(source, R.id.rcv_exercise, "field 'rcvExercise'", RecyclerView.class);
    // The year label is looked up once as a plain View because it is both a bound field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    view2131362950 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens only one year
    // sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainExerciseFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.spTime = null;
    target.rcvExercise = null;
    target.tvYear = null;

    // Removes the listener so the retained view no longer calls into the fragment.
    view2131362950.setOnClickListener(null);
    view2131362950 = null;
  }
}
