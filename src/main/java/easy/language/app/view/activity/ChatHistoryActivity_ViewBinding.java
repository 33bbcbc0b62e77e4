/*
 * Connects ChatHistoryActivity's list and bottom navigation views to its fields and sends clicks
 * on iv_previous, iv_next and iv_left to onViewClicked. The three clickable views are kept
 * privately so unbind can detach their listeners. unbind clears target first, so a second call
 * throws IllegalStateException.
 */
package easy.language.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import easy.language.app.R;

public class ChatHistoryActivity_ViewBinding implements Unbinder {
  private ChatHistoryActivity target;

  private View view2131362320;

  private View view2131362311;

  private View view2131362299;

  @UiThread
  public ChatHistoryActivity_ViewBinding(ChatHistoryActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatHistoryActivity_ViewBinding(final ChatHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.rcvHistories = Utils.findRequiredViewAsType(source, R.id.rcv_histories, "field 'rcvHistories'", RecyclerView.class);
    target.bnvMenu = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bnvMenu'", BottomNavigationView.class);
    // These three views have no activity field. Only a debouncing click listener is attached, and
    // the private field keeps the view for unbind.
    view = Utils.findRequiredView(source, R.id.iv_previous, "method 'onViewClicked'");
    view2131362320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    view2131362311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view2131362299 = view;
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
    ChatHistoryActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvHistories = null;
    target.bnvMenu = null;

    // Removes each listener before dropping the view, so no click reaches the activity after
    // unbind.
    view2131362320.setOnClickListener(null);
    view2131362320 = null;
    view2131362311.setOnClickListener(null);
    view2131362311 = null;
    view2131362299.setOnClickListener(null);
    view2131362299 = null;
  }
}
