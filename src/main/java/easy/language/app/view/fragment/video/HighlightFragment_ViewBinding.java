/*
 * Connects HighlightFragment's annotated fields and its click handler to views in the inflated
 * layout, and undoes that in unbind. The constructor looks up three RecyclerViews by id and fails
 * if a required view is missing or of the wrong type. It also wires the view-more view to
 * onViewClicked. unbind may be called only once.
 */
package easy.language.app.view.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import easy.language.app.R;

public class HighlightFragment_ViewBinding implements Unbinder {
  private HighlightFragment target;

  /**
   * Kept so that unbind can remove the click listener from the view-more view.
   */
  private View view2131362946;

  @UiThread
  public HighlightFragment_ViewBinding(final HighlightFragment target, View source) {
    this.target = target;

    View view;
    target.rcvKeyWord = Utils.findRequiredViewAsType(source, R.id.rcv_key_word, "field 'rcvKeyWord'", RecyclerView.class);
    target.rcvItem = Utils.findRequiredViewAsType(source, R.id.rcv_item, "field 'rcvItem'", RecyclerView.class);
    target.rcvCategory = Utils.findRequiredViewAsType(source, R.id.rcv_category, "field 'rcvCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_more, "method 'onViewClicked'");
    view2131362946 = view;
    // A debouncing listener, so rapid repeated taps do not each run onViewClicked.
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
    HighlightFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvKeyWord = null;
    target.rcvItem = null;
    target.rcvCategory = null;

    view2131362946.setOnClickListener(null);
    view2131362946 = null;
  }
}
