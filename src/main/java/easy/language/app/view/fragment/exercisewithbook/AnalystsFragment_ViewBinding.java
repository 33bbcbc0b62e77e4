/*
 * Connects the analysis screen's views to fields on its fragment and routes clicks on nine views
 * to the single method onViewClicked. The constructor looks up each view by ID and assigns the
 * fields. For each clickable view it also attaches a debouncing listener and keeps the view so
 * unbind can detach it later. unbind reverses all of this: it forgets the fragment, nulls every
 * bound field, removes each listener, and may run only once.
 */
package easy.language.app.view.fragment.exercisewithbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import easy.language.app.R;

public class AnalystsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means unbind has already run.
   */
  private AnalystsFragment target;

  /**
   * Each view* field keeps a clickable view so unbind can remove its listener, including views
   * that have no field on the fragment.
   */
  private View viewBtnAnalysts;

  private View viewBtnHistories;

  private View viewBtnWrongs;

  private View viewIvClear;

  private View viewIvPrevious;

  private View viewIvNext;

  private View viewTvViewHistories;

  private View viewIvPreviousLayout3;

  private View viewIvNextLayout3;

  /**
   * Must run on the UI thread with the fragment's inflated view as source; every lookup is
   * required, so one missing ID aborts binding with an exception.
   */
  @UiThread
  public AnalystsFragment_ViewBinding(final AnalystsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent, and castView then checks the type, so the
    // layout must provide a Button here.
    view = Utils.findRequiredView(source, R.id.btn_analysts, "field 'btnAnalysts' and method 'onViewClicked'");
    target.btnAnalysts = Utils.castView(view, R.id.btn_analysts, "field 'btnAnalysts'", Button.class);
    viewBtnAnalysts = view;
    // The debouncing listener collapses rapid repeated clicks into one and passes the clicked
    // view, so onViewClicked can tell the sources apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the histories button: field, kept view and listener into onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_histories, "field 'btnHistories' and method 'onViewClicked'");
    target.btnHistories = Utils.castView(view, R.id.btn_histories, "field 'btnHistories'", Button.class);
    viewBtnHistories = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the wrongs button, the third of the tab-like buttons feeding onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_wrongs, "field 'btnWrongs' and method 'onViewClicked'");
    target.btnWrongs = Utils.castView(view, R.id.btn_wrongs, "field 'btnWrongs'", Button.class);
    viewBtnWrongs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views of the first section get fields but no listener, so unbind only nulls
    // them.
    target.spinnerLayout1 = Utils.findRequiredViewAsType(source, R.id.sp_time, "field 'spinnerLayout1'", Spinner.class);
    target.pieChart1 = Utils.findRequiredViewAsType(source, R.id.pieChart1, "field 'pieChart1'", PieChart.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView1_1, "field 'textView11'", TextView.class);
    target.pieChart2 = Utils.findRequiredViewAsType(source, R.id.pieChart2, "field 'pieChart2'", PieChart.class);
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView2_1, "field 'textView21'", TextView.class);
    target.pieChart3 = Utils.findRequiredViewAsType(source, R.id.pieChart3, "field 'pieChart3'", PieChart.class);
    target.textView31 = Utils.findRequiredViewAsType(source, R.id.textView3_1, "field 'textView31'", TextView.class);
    target.pieChart4 = Utils.findRequiredViewAsType(source, R.id.pieChart4, "field 'pieChart4'", PieChart.class);
    target.textView41 = Utils.findRequiredViewAsType(source, R.id.textView4_1, "field 'textView41'", TextView.class);
    target.linearLayout5 = Utils.findRequiredViewAsType(source, R.id.linearLayout5, "field 'linearLayout5'", LinearLayout.class);
    target.rcvTop5 = Utils.findRequiredViewAsType(source, R.id.rcv_top_5, "field 'rcvTop5'", RecyclerView.class);
    target.clLayout1 = Utils.findRequiredViewAsType(source, R.id.cl_layout_1, "field 'clLayout1'", ConstraintLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // The clear icon is both a field and a click source, so it appears in both cleanup lists of
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second section: spinner, container and histories list, all display-only.
    target.spinnerLayout2 = Utils.findRequiredViewAsType(source, R.id.sp_exam_2, "field 'spinnerLayout2'", Spinner.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.rcvHistories = Utils.findRequiredViewAsType(source, R.id.rcv_histories, "field 'rcvHistories'", RecyclerView.class);
    target.clLayout2 = Utils.findRequiredViewAsType(source, R.id.cl_layout_2, "field 'clLayout2'", ConstraintLayout.class);
    // Third section: spinner, container and wrong-answer list, also display-only.
    target.spinnerLayout3 = Utils.findRequiredViewAsType(source, R.id.sp_time_3, "field 'spinnerLayout3'", Spinner.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.rcvWrongAnswer = Utils.findRequiredViewAsType(source, R.id.rcv_wrong_answer, "field 'rcvWrongAnswer'", RecyclerView.class);
    target.clLayout3 = Utils.findRequiredViewAsType(source, R.id.cl_layout_3, "field 'clLayout3'", ConstraintLayout.class);
    // The navigation and history views are click sources only; the view* field is their sole
    // reference, used to detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_previous, "method 'onViewClicked'");
    viewIvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_histories, "method 'onViewClicked'");
    viewTvViewHistories = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third section has its own previous and next controls, separate from iv_previous and
    // iv_next, though all of them reach the same method.
    view = Utils.findRequiredView(source, R.id.iv_previous_layout_3, "method 'onViewClicked'");
    viewIvPreviousLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_layout_3, "method 'onViewClicked'");
    viewIvNextLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalystsFragment target = this.target;
    // A second call throws here rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment holds no views from the
    // destroyed layout.
    target.btnAnalysts = null;
    target.btnHistories = null;
    target.btnWrongs = null;
    target.spinnerLayout1 = null;
    target.pieChart1 = null;
    target.textView11 = null;
    target.pieChart2 = null;
    target.textView21 = null;
    target.pieChart3 = null;
    target.textView31 = null;
    target.pieChart4 = null;
    target.textView41 = null;
    target.linearLayout5 = null;
    target.rcvTop5 = null;
    target.clLayout1 = null;
    target.edtSearch = null;
    target.ivClear = null;
    target.spinnerLayout2 = null;
    target.linearLayout2 = null;
    target.rcvHistories = null;
    target.clLayout2 = null;
    target.spinnerLayout3 = null;
    target.linearLayout3 = null;
    target.rcvWrongAnswer = null;
    target.clLayout3 = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer keep it reachable.
    viewBtnAnalysts.setOnClickListener(null);
    viewBtnAnalysts = null;
    viewBtnHistories.setOnClickListener(null);
    viewBtnHistories = null;
    viewBtnWrongs.setOnClickListener(null);
    viewBtnWrongs = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewIvPrevious.setOnClickListener(null);
    viewIvPrevious = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewTvViewHistories.setOnClickListener(null);
    viewTvViewHistories = null;
    viewIvPreviousLayout3.setOnClickListener(null);
    viewIvPreviousLayout3 = null;
    viewIvNextLayout3.setOnClickListener(null);
    viewIvNextLayout3 = null;
  }
}
