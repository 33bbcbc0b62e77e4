/*
 * Binds DetailListeningActivity's annotated view fields to views from a source hierarchy, wires
 * their click handling, and releases both again. The constructor resolves each required id and
 * fails if a view is missing or of the wrong type. Clicks on the back, repeat and play/pause views
 * are routed to onViewClicked through debouncing listeners. The binder keeps its own references to
 * those three views so unbind can detach their listeners after clearing the target's fields.
 */
package easy.language.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import easy.language.app.R;

public class DetailListeningActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private DetailListeningActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the two
   * fields below.
   */
  private View ivLeftView;

  private View ivRepeatView;

  private View ivPlayPauseView;

  @UiThread
  public DetailListeningActivity_ViewBinding(DetailListeningActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailListeningActivity_ViewBinding(final DetailListeningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on back or
    // play/pause triggers only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTitleTopic = Utils.findRequiredViewAsType(source, R.id.tv_title_topic, "field 'tvTitleTopic'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.ivLearnWord = Utils.findRequiredViewAsType(source, R.id.iv_learn_word, "field 'ivLearnWord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_repeat, "field 'ivRepeat' and method 'onViewClicked'");
    target.ivRepeat = Utils.castView(view, R.id.iv_repeat, "field 'ivRepeat'", ImageView.class);
    ivRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbMain = Utils.findRequiredViewAsType(source, R.id.sb_main, "field 'sbMain'", SeekBar.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'ivPlayPause' and method 'onViewClicked'");
    target.ivPlayPause = Utils.castView(view, R.id.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
    ivPlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeListening = Utils.findRequiredViewAsType(source, R.id.tv_time_listening, "field 'tvTimeListening'", TextView.class);
    target.tvTotalListening = Utils.findRequiredViewAsType(source, R.id.tv_total_listening, "field 'tvTotalListening'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailListeningActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvTitleTopic = null;
    target.tvDescription = null;
    target.ivLearnWord = null;
    target.ivRepeat = null;
    target.sbMain = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.ivPlayPause = null;
    target.tvTimeListening = null;
    target.tvTotalListening = null;

    // The target's fields are already cleared here, but the saved references still reach the
    // clickable views, so their listeners can be removed before the references are dropped.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRepeatView.setOnClickListener(null);
    ivRepeatView = null;
    ivPlayPauseView.setOnClickListener(null);
    ivPlayPauseView = null;
  }
}
