/*
 * Connects each annotated view field of ViewResultWrongAnswerFragment to its view and clears them
 * again. The constructor looks up every view by its id in the given root and assigns it to the
 * target's field. unbind sets the same fields to null and drops the target, so it can run only
 * once.
 */
package easy.language.app.view.fragment.exercisewithbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import easy.language.app.R;

public class ViewResultWrongAnswerFragment_ViewBinding implements Unbinder {
  private ViewResultWrongAnswerFragment target;

  @UiThread
  public ViewResultWrongAnswerFragment_ViewBinding(ViewResultWrongAnswerFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the error message names the field.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.textView105, "field 'tvQuestion'", TextView.class);
    target.rcvHistories = Utils.findRequiredViewAsType(source, R.id.rcv_histories, "field 'rcvHistories'", RecyclerView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.tvTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tv_total_question, "field 'tvTotalQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewResultWrongAnswerFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.imageView = null;
    target.webview = null;
    target.tvQuestion = null;
    target.rcvHistories = null;
    target.pieChart = null;
    target.tvTotalQuestion = null;
  }
}
