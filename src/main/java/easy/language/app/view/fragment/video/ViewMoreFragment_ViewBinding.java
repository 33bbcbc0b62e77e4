/*
 * Attaches ViewMoreFragment's title, status spinner, scroll view and video grid fields to views
 * looked up by id in the inflated layout, and wires the filter icon to onViewClicked. unbind sets
 * those fields to null, removes the click listener and throws if it is called again, so each bind
 * allows exactly one unbind.
 */
package easy.language.app.view.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import easy.language.app.R;

public class ViewMoreFragment_ViewBinding implements Unbinder {
  private ViewMoreFragment target;

  /**
   * Kept only so that unbind can remove the click listener set here.
   */
  private View view2131362286;

  @UiThread
  public ViewMoreFragment_ViewBinding(final ViewMoreFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.spStatus = Utils.findRequiredViewAsType(source, R.id.sp_status, "field 'spStatus'", Spinner.class);
    // The fragment attaches its endless-scroll listener to this view, so the layout must contain
    // it as a NestedScrollView.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.rcvVideo = Utils.findRequiredViewAsType(source, R.id.rcv_video, "field 'rcvVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
    view2131362286 = view;
    // The debouncing listener drops rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.spStatus = null;
    target.nestedScrollView = null;
    target.rcvVideo = null;

    view2131362286.setOnClickListener(null);
    view2131362286 = null;
  }
}
