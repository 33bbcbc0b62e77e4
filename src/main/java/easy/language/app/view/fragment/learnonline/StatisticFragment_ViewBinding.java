/*
 * Connects StatisticFragment's view fields to the inflated layout and clears them again. The
 * constructor looks up each id in the source view and assigns it to the matching field with the
 * expected type. Every lookup is required, and the quoted field name is used only in the error
 * message. unbind nulls the same fields and the stored target. Because the target is cleared
 * first, calling unbind a second time throws IllegalStateException.
 */
package easy.language.app.view.fragment.learnonline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.moos.library.HorizontalProgressView;

import easy.language.app.R;

import pl.droidsonroids.gif.GifImageView;

public class StatisticFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null marks the bindings as cleared.
   */
  private StatisticFragment target;

  @UiThread
  public StatisticFragment_ViewBinding(StatisticFragment target, View source) {
    this.target = target;

    target.ivDescription = Utils.findRequiredViewAsType(source, R.id.iv_description, "field 'ivDescription'", GifImageView.class);
    target.tvDateActive = Utils.findRequiredViewAsType(source, R.id.tv_date_active, "field 'tvDateActive'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.pbProgressStudy = Utils.findRequiredViewAsType(source, R.id.pb_progress_study, "field 'pbProgressStudy'", HorizontalProgressView.class);
    target.tvProgressStudy = Utils.findRequiredViewAsType(source, R.id.tv_progress_study, "field 'tvProgressStudy'", TextView.class);
    target.pbProgressExercise = Utils.findRequiredViewAsType(source, R.id.pb_progress_exercise, "field 'pbProgressExercise'", HorizontalProgressView.class);
    target.tvProgressExercise = Utils.findRequiredViewAsType(source, R.id.tv_progress_exercise, "field 'tvProgressExercise'", TextView.class);
    target.pieChart1 = Utils.findRequiredViewAsType(source, R.id.pieChart1, "field 'pieChart1'", PieChart.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView1_1, "field 'textView11'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view lets the destroyed view tree be collected while the fragment itself is
    // kept.
    target.ivDescription = null;
    target.tvDateActive = null;
    target.tvName = null;
    target.tvTime = null;
    target.pbProgressStudy = null;
    target.tvProgressStudy = null;
    target.pbProgressExercise = null;
    target.tvProgressExercise = null;
    target.pieChart1 = null;
    target.textView11 = null;
  }
}
