/*
 * Connects DetailExerciseWBookActivity to its layout: the constructor stores the web views, radio
 * buttons, answer areas, audio controls and other views in the activity's fields. Some views are
 * given both a field and a click listener, and four more are given only a listener. Each clickable
 * view is also kept in a field here, so unbind can remove its listener after clearing every
 * activity field set in the constructor. All lookups are required, so a layout missing any listed
 * id fails at construction.
 */
package easy.language.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import easy.language.app.R;

/**
 * Binds the views of DetailExerciseWBookActivity's layout to its fields and sends the clicks of
 * the listed views (given by their resource id values) to onViewClicked.
 */
public class DetailExerciseWBookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to reject a second call.
   */
  private DetailExerciseWBookActivity target;

  /**
   * Holds the same view as the activity's rlLayoutAnswerWrite field; kept here for unbind to
   * detach the listener.
   */
  private View view2131362626;

  private View view2131362350;

  private View view2131362317;

  /**
   * Holds the view stored in the activity's ivLeft field.
   */
  private View view2131362299;

  private View view2131362205;

  private View view2131362922;

  /**
   * This view and the next have no activity field; they are kept only so their listeners can be
   * removed.
   */
  private View view2131362319;

  private View view2131362311;

  /**
   * Searches the window's decor view, so it must run after the activity's content view is set.
   */
  @UiThread
  public DetailExerciseWBookActivity_ViewBinding(DetailExerciseWBookActivity target) {
    // Looks up every id under the window's root view, so views anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailExerciseWBookActivity_ViewBinding(final DetailExerciseWBookActivity target, View source) {
    this.target = target;

    View view;
    // Each line fails with the quoted field name if the id is absent or the view is not of the
    // given class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.wv1 = Utils.findRequiredViewAsType(source, R.id.wv_1, "field 'wv1'", WebView.class);
    target.tvTitleChoose = Utils.findRequiredViewAsType(source, R.id.tv_title_choose, "field 'tvTitleChoose'", TextView.class);
    // The four web view and radio button pairs are bound in order 1 to 4; the activity sees them
    // only as separate fields.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.wv2 = Utils.findRequiredViewAsType(source, R.id.wv_2, "field 'wv2'", WebView.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.wv3 = Utils.findRequiredViewAsType(source, R.id.wv_3, "field 'wv3'", WebView.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.wv4 = Utils.findRequiredViewAsType(source, R.id.wv_4, "field 'wv4'", WebView.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.rlLayoutAnswerChoose = Utils.findRequiredViewAsType(source, R.id.rl_layout_answer_choose, "field 'rlLayoutAnswerChoose'", RelativeLayout.class);
    // The field name differs from the id name; the field name is what appears in the failure
    // message.
    target.edtAnswerWrite = Utils.findRequiredViewAsType(source, R.id.edt_answer, "field 'edtAnswerWrite'", EditText.class);
    target.tvTitleWrite = Utils.findRequiredViewAsType(source, R.id.tv_title_write, "field 'tvTitleWrite'", TextView.class);
    // Found once and used twice, for the activity's field and for the click; the message names
    // both uses.
    view = Utils.findRequiredView(source, R.id.rl_layout_answer_write, "field 'rlLayoutAnswerWrite' and method 'onViewClicked'");
    // castView fails if the found view is not a RelativeLayout, after the id itself was found.
    target.rlLayoutAnswerWrite = Utils.castView(view, R.id.rl_layout_answer_write, "field 'rlLayoutAnswerWrite'", RelativeLayout.class);
    view2131362626 = view;
    // Every listed view calls the one handler, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onViewClicked can branch on its id. The debounced
        // listener drops a click that comes while another debounced click is still within the same
        // main-thread turn.
        target.onViewClicked(p0);
      }
    });
    // The progress bar class comes from the round-corner progress bar library.
    target.pbProcess = Utils.findRequiredViewAsType(source, R.id.pb_process, "field 'pbProcess'", RoundCornerProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_volumn, "field 'ivVolumn' and method 'onViewClicked'");
    target.ivVolumn = Utils.castView(view, R.id.iv_volumn, "field 'ivVolumn'", ImageButton.class);
    view2131362350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same field-and-click pattern as above, checked against ImageButton.
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'ivPlayPause' and method 'onViewClicked'");
    target.ivPlayPause = Utils.castView(view, R.id.iv_play_pause, "field 'ivPlayPause'", ImageButton.class);
    view2131362317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbMain = Utils.findRequiredViewAsType(source, R.id.sb_main, "field 'sbMain'", SeekBar.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.clLayoutPlaySound = Utils.findRequiredViewAsType(source, R.id.cl_layout_play_sound, "field 'clLayoutPlaySound'", ConstraintLayout.class);
    // The left icon needs only ImageView, not ImageButton.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131362299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scrollWrite = Utils.findRequiredViewAsType(source, R.id.scroll_write, "field 'scrollWrite'", ScrollView.class);
    target.lnContainer = Utils.findRequiredViewAsType(source, R.id.ln_container, "field 'lnContainer'", LinearLayout.class);
    target.tvYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_your_answer, "field 'tvYourAnswer'", TextView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.lnWrapAnswer = Utils.findRequiredViewAsType(source, R.id.ln_wrap_answer, "field 'lnWrapAnswer'", LinearLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.scAnswer = Utils.findRequiredViewAsType(source, R.id.sc_answer, "field 'scAnswer'", ScrollView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ln1 = Utils.findRequiredViewAsType(source, R.id.ln_1, "field 'ln1'", LinearLayout.class);
    target.ln2 = Utils.findRequiredViewAsType(source, R.id.ln_2, "field 'ln2'", LinearLayout.class);
    target.ln3 = Utils.findRequiredViewAsType(source, R.id.ln_3, "field 'ln3'", LinearLayout.class);
    target.ln4 = Utils.findRequiredViewAsType(source, R.id.ln_4, "field 'ln4'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
    target.rlLayoutView = Utils.findRequiredViewAsType(source, R.id.rl_layout_view, "field 'rlLayoutView'", RelativeLayout.class);
    // The last four views are found by raw id value and get only the shared click handler.
    view = Utils.findRequiredView(source, 2131362205, "method 'onViewClicked'");
    view2131362205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362922, "method 'onViewClicked'");
    view2131362922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362319, "method 'onViewClicked'");
    view2131362319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last view bound; each view bound here has a matching pair of lines at the end of unbind.
    view = Utils.findRequiredView(source, 2131362311, "method 'onViewClicked'");
    view2131362311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May run once; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailExerciseWBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as spent before any field is released.
    this.target = null;

    // Clears every activity field the constructor set, in the same order.
    target.webView = null;
    target.wv1 = null;
    target.tvTitleChoose = null;
    target.rb1 = null;
    target.wv2 = null;
    target.rb2 = null;
    target.wv3 = null;
    target.rb3 = null;
    target.wv4 = null;
    target.rb4 = null;
    target.rlLayoutAnswerChoose = null;
    target.edtAnswerWrite = null;
    target.tvTitleWrite = null;
    // Views that were both a field and a click target are cleared here and again through their
    // view field below.
    target.rlLayoutAnswerWrite = null;
    target.pbProcess = null;
    target.ivVolumn = null;
    target.ivPlayPause = null;
    target.sbMain = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.clLayoutPlaySound = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.scrollWrite = null;
    target.lnContainer = null;
    target.tvYourAnswer = null;
    target.tvRightAnswer = null;
    target.lnWrapAnswer = null;
    target.tvTimer = null;
    target.scAnswer = null;
    target.tvCount = null;
    target.ln1 = null;
    target.ln2 = null;
    target.ln3 = null;
    target.ln4 = null;
    target.content = null;
    target.rlLayoutView = null;

    // Removing the listener drops the captured target, so the view can no longer call into the
    // activity.
    view2131362626.setOnClickListener(null);
    view2131362626 = null;
    view2131362350.setOnClickListener(null);
    view2131362350 = null;
    view2131362317.setOnClickListener(null);
    view2131362317 = null;
    view2131362299.setOnClickListener(null);
    view2131362299 = null;
    view2131362205.setOnClickListener(null);
    view2131362205 = null;
    view2131362922.setOnClickListener(null);
    view2131362922 = null;
    view2131362319.setOnClickListener(null);
    view2131362319 = null;
    view2131362311.setOnClickListener(null);
    // A view added to the constructor needs its field, its setup and a matching pair here.
    view2131362311 = null;
  }
}
