/*
 * Connects the seven views of a ViewResultHistoryFragment layout to its fields by id, and clears
 * them again on unbind. Every lookup is required, so a missing id or a wrong view type makes the
 * constructor fail. unbind may run only once and throws on a second call.
 */
package easy.language.app.view.fragment.exercisewithbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import easy.language.app.R;

public class ViewResultHistoryFragment_ViewBinding implements Unbinder {
  private ViewResultHistoryFragment target;

  /**
   * Runs on the main thread after the layout is inflated, and stores each view directly into the
   * fragment's package-visible fields.
   */
  @UiThread
  public ViewResultHistoryFragment_ViewBinding(ViewResultHistoryFragment target, View source) {
    this.target = target;

    target.textView25 = Utils.findRequiredViewAsType(source, R.id.textView25, "field 'textView25'", TextView.class);
    target.textView26 = Utils.findRequiredViewAsType(source, R.id.textView26, "field 'textView26'", TextView.class);
    target.textView27 = Utils.findRequiredViewAsType(source, R.id.textView27, "field 'textView27'", TextView.class);
    target.textView29 = Utils.findRequiredViewAsType(source, R.id.textView29, "field 'textView29'", TextView.class);
    target.textView49 = Utils.findRequiredViewAsType(source, R.id.textView49, "field 'textView49'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewResultHistoryFragment target = this.target;
    // A null target means unbind already ran. Clearing target next makes this binding let go of
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView25 = null;
    target.textView26 = null;
    target.textView27 = null;
    target.textView29 = null;
    target.textView49 = null;
    target.pieChart = null;
    target.rcvResult = null;
  }
}
