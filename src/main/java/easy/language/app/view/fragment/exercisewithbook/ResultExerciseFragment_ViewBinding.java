/*
 * Connects the views of an inflated layout to the fields of a ResultExerciseFragment, and later
 * disconnects them. The constructor looks each view up by id under the given root and stores it
 * straight into the fragment's package-visible fields. unbind sets the same fields back to null,
 * so the fragment stops holding the view tree. The two steps form a pair: bind once per inflated
 * view, unbind once, and after that this object is spent.
 */
package easy.language.app.view.fragment.exercisewithbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import easy.language.app.R;

public class ResultExerciseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled. It is set in the constructor and cleared in unbind, so null here means
   * the bindings are already gone.
   */
  private ResultExerciseFragment target;

  /**
   * Runs on the main thread once the layout is inflated. Every lookup is required, so if the
   * layout lacks any of these ids, or holds a view of another type there, the constructor fails
   * instead of leaving a field null.
   */
  @UiThread
  public ResultExerciseFragment_ViewBinding(ResultExerciseFragment target, View source) {
    this.target = target;

    target.textView25 = Utils.findRequiredViewAsType(source, R.id.textView25, "field 'textView25'", TextView.class);
    target.textView26 = Utils.findRequiredViewAsType(source, R.id.textView26, "field 'textView26'", TextView.class);
    target.textView27 = Utils.findRequiredViewAsType(source, R.id.textView27, "field 'textView27'", TextView.class);
    target.textView29 = Utils.findRequiredViewAsType(source, R.id.textView29, "field 'textView29'", TextView.class);
    target.textView49 = Utils.findRequiredViewAsType(source, R.id.textView49, "field 'textView49'", TextView.class);
    target.tvTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tv_total_question, "field 'tvTotalQuestion'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    // The spinner field is filled from the sp_time id, so the field name and the id name differ
    // here.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.sp_time, "field 'spinner'", Spinner.class);
    target.textView00 = Utils.findRequiredViewAsType(source, R.id.textView00, "field 'textView00'", TextView.class);
    target.textView01 = Utils.findRequiredViewAsType(source, R.id.textView01, "field 'textView01'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    target.textView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'textView23'", TextView.class);
    target.textView32 = Utils.findRequiredViewAsType(source, R.id.textView32, "field 'textView32'", TextView.class);
    target.textView33 = Utils.findRequiredViewAsType(source, R.id.textView33, "field 'textView33'", TextView.class);
    target.textView42 = Utils.findRequiredViewAsType(source, R.id.textView42, "field 'textView42'", TextView.class);
    target.textView43 = Utils.findRequiredViewAsType(source, R.id.textView43, "field 'textView43'", TextView.class);
    target.textView52 = Utils.findRequiredViewAsType(source, R.id.textView52, "field 'textView52'", TextView.class);
    target.textView53 = Utils.findRequiredViewAsType(source, R.id.textView53, "field 'textView53'", TextView.class);
    // These four are kept as plain View with no cast, so any view type at these ids is accepted.
    target.viewRed1 = Utils.findRequiredView(source, R.id.view_red_1, "field 'viewRed1'");
    target.viewRed2 = Utils.findRequiredView(source, R.id.view_red_2, "field 'viewRed2'");
    target.viewRed3 = Utils.findRequiredView(source, R.id.view_red_3, "field 'viewRed3'");
    target.viewRed4 = Utils.findRequiredView(source, R.id.view_red_4, "field 'viewRed4'");
    target.textView105 = Utils.findRequiredViewAsType(source, R.id.textView105, "field 'textView105'", TextView.class);
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", RecyclerView.class);
  }

  /**
   * Clears every field set in the constructor, in the same order. A second call throws because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResultExerciseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding holds nothing once unbind returns, and any
    // later call is rejected by the check above.
    this.target = null;

    target.textView25 = null;
    target.textView26 = null;
    target.textView27 = null;
    target.textView29 = null;
    target.textView49 = null;
    target.tvTotalQuestion = null;
    target.pieChart = null;
    target.spinner = null;
    target.textView00 = null;
    target.textView01 = null;
    target.textView12 = null;
    target.textView13 = null;
    target.textView22 = null;
    target.textView23 = null;
    target.textView32 = null;
    target.textView33 = null;
    target.textView42 = null;
    target.textView43 = null;
    target.textView52 = null;
    target.textView53 = null;
    target.viewRed1 = null;
    target.viewRed2 = null;
    target.viewRed3 = null;
    target.viewRed4 = null;
    target.textView105 = null;
    target.rcvResult = null;
  }
}
