/*
 * Connects ChatBotActivity's views to its fields and sends clicks on seven views to its
 * onViewClicked method, then undoes both on unbind. The constructor finds each view by id under a
 * source view, casts it to the field's type and stores it in the activity. Each clickable view is
 * also kept in a private field so unbind can later remove its listener. The activity's layout must
 * already be inflated when this is built, because a missing id throws. unbind may run only once,
 * since it clears target first and a second call sees null.
 */
package easy.language.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import easy.language.app.R;

import net.gotev.speech.ui.SpeechProgressView;

public class ChatBotActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ChatBotActivity target;

  /**
   * Holds the iv_left view only so unbind can remove its click listener. Each of the six view
   * fields below does the same for one other clickable view.
   */
  private View view2131362299;

  private View view2131362206;

  private View view2131362205;

  private View view2131362359;

  private View view2131362922;

  private View view2131362331;

  private View view2131362330;

  @UiThread
  public ChatBotActivity_ViewBinding(ChatBotActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatBotActivity_ViewBinding(final ChatBotActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view has this id. The description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131362299 = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // dispatching, so a quick double tap reaches onViewClicked once. It passes the clicked view so
    // the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so they are found and cast in one step and no private
    // copy is kept. unbind only has to null the activity's field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcvChat = Utils.findRequiredViewAsType(source, R.id.rcv_chat, "field 'rcvChat'", RecyclerView.class);
    target.rcvChatSelect = Utils.findRequiredViewAsType(source, R.id.rcv_chat_select, "field 'rcvChatSelect'", RecyclerView.class);
    target.layoutMic = Utils.findRequiredViewAsType(source, R.id.layout_mic, "field 'layoutMic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_type, "field 'ibType' and method 'onViewClicked'");
    target.ibType = Utils.castView(view, R.id.ib_type, "field 'ibType'", ImageButton.class);
    view2131362206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edt_answer, "field 'edtAnswer'", EditText.class);
    target.layoutWrite = Utils.findRequiredViewAsType(source, R.id.layout_write, "field 'layoutWrite'", ConstraintLayout.class);
    // The ib_submit view is stored in the activity field named button.
    view = Utils.findRequiredView(source, R.id.ib_submit, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.ib_submit, "field 'button'", ImageButton.class);
    view2131362205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SpeechProgressView.class);
    view = Utils.findRequiredView(source, R.id.layout_choose, "field 'layoutChoose' and method 'onViewClicked'");
    target.layoutChoose = Utils.castView(view, R.id.layout_choose, "field 'layoutChoose'", ConstraintLayout.class);
    view2131362359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_submit, iv_send and iv_right have no activity field. Only a listener is attached, and the
    // private field is the only reference unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131362922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'onViewClicked'");
    view2131362331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    view2131362330 = view;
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
    ChatBotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the layout's views so they are not reached through it
    // after unbind.
    target.ivLeft = null;
    target.tvTitle = null;
    target.rcvChat = null;
    target.rcvChatSelect = null;
    target.layoutMic = null;
    target.ibType = null;
    target.edtAnswer = null;
    target.layoutWrite = null;
    target.button = null;
    target.linearLayout = null;
    target.progress = null;
    target.layoutChoose = null;

    // Each listener is detached before its reference is dropped, so the views stop calling back
    // into the activity after unbind.
    view2131362299.setOnClickListener(null);
    view2131362299 = null;
    view2131362206.setOnClickListener(null);
    view2131362206 = null;
    view2131362205.setOnClickListener(null);
    view2131362205 = null;
    view2131362359.setOnClickListener(null);
    view2131362359 = null;
    view2131362922.setOnClickListener(null);
    view2131362922 = null;
    view2131362331.setOnClickListener(null);
    view2131362331 = null;
    view2131362330.setOnClickListener(null);
    view2131362330 = null;
  }
}
