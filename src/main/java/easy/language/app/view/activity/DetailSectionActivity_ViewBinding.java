/*
 * Binds the views of a DetailSectionActivity to its fields and wires its clickable views, then
 * undoes all of it on request. The constructor looks up each view by resource id under a root
 * view, checks its class, and assigns it straight into the activity's fields. A missing id or a
 * wrong view class ends construction with an exception rather than leaving a null field. Eight
 * views get a debounced click listener that forwards to the activity's single onViewClicked
 * handler, and those views are also kept in private fields here. unbind may run only once: it
 * nulls the activity's fields, detaches every listener and drops the activity reference.
 */
package easy.language.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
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
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import easy.language.app.R;

public class DetailSectionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which sets it to null
   * and then uses that null as the marker that the bindings are already cleared.
   */
  private DetailSectionActivity target;

  /**
   * Views that received a click listener. They are held apart from the activity's typed fields so
   * unbind can still reach them to remove the listener after those fields have been nulled.
   */
  private View ivLeftView;
  private View ibSubmitView;
  private View tvSubmitView;
  private View ivPlayPauseView;
  private View ivVolumnSoundView;
  private View ivVolumnView;
  private View ivPlayPauseInsideView;
  private View ivVolumnSoundInsideView;

  /**
   * Entry point for a whole activity: it uses the window's decor view as the search root, so every
   * id in the window is reachable. It must run after the activity's content view is set, or the
   * required lookups below find nothing and throw.
   */
  @UiThread
  public DetailSectionActivity_ViewBinding(DetailSectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailSectionActivity_ViewBinding(final DetailSectionActivity target, View source) {
    // The target is stored first so unbind has it, while the listeners below capture it separately
    // through the final parameter.
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener. Each
    // such view is found once, cast into its field, saved into its private holder and then given
    // the listener.
    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent under source. A layout lacking iv_left therefore fails here, not at the first click.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on any debounced view until the
    // current click's frame has been handled, so a fast double tap calls onViewClicked once. Every
    // clickable view shares this one onViewClicked, which must tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings. findRequiredViewAsType requires the id and also checks that the view
    // is an instance of the given class, throwing with the quoted field name if either check
    // fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.pbProcess = Utils.findRequiredViewAsType(source, R.id.pb_process, "field 'pbProcess'", RoundCornerProgressBar.class);
    target.rlLayoutView = Utils.findRequiredViewAsType(source, R.id.rl_layout_view, "field 'rlLayoutView'", RelativeLayout.class);
    target.rlLayoutAnswerChoose = Utils.findRequiredViewAsType(source, R.id.rl_layout_answer_choose, "field 'rlLayoutAnswerChoose'", RelativeLayout.class);
    target.scAnswer = Utils.findRequiredViewAsType(source, R.id.sc_answer, "field 'scAnswer'", ScrollView.class);
    target.tvTitleChoose = Utils.findRequiredViewAsType(source, R.id.tv_title_choose, "field 'tvTitleChoose'", TextView.class);
    target.lnContainer = Utils.findRequiredViewAsType(source, R.id.ln_container, "field 'lnContainer'", LinearLayout.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.wv1 = Utils.findRequiredViewAsType(source, R.id.wv_1, "field 'wv1'", WebView.class);
    target.ln1 = Utils.findRequiredViewAsType(source, R.id.ln_1, "field 'ln1'", LinearLayout.class);
    target.wv2 = Utils.findRequiredViewAsType(source, R.id.wv_2, "field 'wv2'", WebView.class);
    target.ln2 = Utils.findRequiredViewAsType(source, R.id.ln_2, "field 'ln2'", LinearLayout.class);
    target.wv3 = Utils.findRequiredViewAsType(source, R.id.wv_3, "field 'wv3'", WebView.class);
    target.ln3 = Utils.findRequiredViewAsType(source, R.id.ln_3, "field 'ln3'", LinearLayout.class);
    target.wv4 = Utils.findRequiredViewAsType(source, R.id.wv_4, "field 'wv4'", WebView.class);
    target.ln4 = Utils.findRequiredViewAsType(source, R.id.ln_4, "field 'ln4'", LinearLayout.class);
    target.rlLayoutAnswerWrite = Utils.findRequiredViewAsType(source, R.id.rl_layout_answer_write, "field 'rlLayoutAnswerWrite'", RelativeLayout.class);
    target.scrollWrite = Utils.findRequiredViewAsType(source, R.id.scroll_write, "field 'scrollWrite'", ScrollView.class);
    target.tvTitleWrite = Utils.findRequiredViewAsType(source, R.id.tv_title_write, "field 'tvTitleWrite'", TextView.class);
    // The resource id, not the field name, decides which view is bound; here edtAnswerWrite comes
    // from the view with id edt_answer.
    target.edtAnswerWrite = Utils.findRequiredViewAsType(source, R.id.edt_answer, "field 'edtAnswerWrite'", EditText.class);
    target.tvYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_your_answer, "field 'tvYourAnswer'", TextView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.lnWrapAnswer = Utils.findRequiredViewAsType(source, R.id.ln_wrap_answer, "field 'lnWrapAnswer'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.rcvPending = Utils.findRequiredViewAsType(source, R.id.rcv_pending, "field 'rcvPending'", RecyclerView.class);
    // Likewise, rcvResult is taken from the view with id rcv_sample.
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_sample, "field 'rcvResult'", RecyclerView.class);
    target.rcvChoose = Utils.findRequiredViewAsType(source, R.id.rcv_choose, "field 'rcvChoose'", RecyclerView.class);
    // clBlock1 is bound to the view with id cl_block_4, which must be a LinearLayout. clBlock2 and
    // clBlock3 below come from ids with their own numbers.
    target.clBlock1 = Utils.findRequiredViewAsType(source, R.id.cl_block_4, "field 'clBlock1'", LinearLayout.class);
    target.clBlock2 = Utils.findRequiredViewAsType(source, R.id.cl_block_2, "field 'clBlock2'", LinearLayout.class);
    target.ivEmo = Utils.findRequiredViewAsType(source, R.id.iv_emo, "field 'ivEmo'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.clBlock3 = Utils.findRequiredViewAsType(source, R.id.cl_block_3, "field 'clBlock3'", LinearLayout.class);
    // Submit has two clickable views, ibSubmit and tvSubmit. Both route to the same onViewClicked,
    // so the activity may receive either id for a submit tap.
    view = Utils.findRequiredView(source, R.id.ib_submit, "field 'ibSubmit' and method 'onViewClicked'");
    target.ibSubmit = Utils.castView(view, R.id.ib_submit, "field 'ibSubmit'", ImageButton.class);
    ibSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The study, sorting and classification ConstraintLayouts are all bound here, so each of them
    // must exist in the layout or construction throws.
    target.clLayoutStudy = Utils.findRequiredViewAsType(source, R.id.layout_study, "field 'clLayoutStudy'", ConstraintLayout.class);
    target.clLayoutSorting = Utils.findRequiredViewAsType(source, R.id.layout_sorting, "field 'clLayoutSorting'", ConstraintLayout.class);
    target.clLayoutClassification = Utils.findRequiredViewAsType(source, R.id.layout_classification, "field 'clLayoutClassification'", ConstraintLayout.class);
    target.tvConsonant1 = Utils.findRequiredViewAsType(source, R.id.tv_consonant_1, "field 'tvConsonant1'", TextView.class);
    target.rcvConsonant1 = Utils.findRequiredViewAsType(source, R.id.rcv_consonant_1, "field 'rcvConsonant1'", RecyclerView.class);
    target.rcvChooseConsonant = Utils.findRequiredViewAsType(source, R.id.rcv_choose_consonant, "field 'rcvChooseConsonant'", RecyclerView.class);
    target.tvConsonant2 = Utils.findRequiredViewAsType(source, R.id.tv_consonant_2, "field 'tvConsonant2'", TextView.class);
    target.rcvConsonant2 = Utils.findRequiredViewAsType(source, R.id.rcv_consonant_2, "field 'rcvConsonant2'", RecyclerView.class);
    target.clBlock6 = Utils.findRequiredViewAsType(source, R.id.cl_block_6, "field 'clBlock6'", LinearLayout.class);
    target.clBlock7 = Utils.findRequiredViewAsType(source, R.id.cl_block_7, "field 'clBlock7'", LinearLayout.class);
    // clBlock8 is the one block in this run required to be a ConstraintLayout; the others must be
    // LinearLayouts. Changing a block's class in the layout means changing the class passed here
    // too.
    target.clBlock8 = Utils.findRequiredViewAsType(source, R.id.cl_block_8, "field 'clBlock8'", ConstraintLayout.class);
    target.clBlock9 = Utils.findRequiredViewAsType(source, R.id.cl_block_9, "field 'clBlock9'", LinearLayout.class);
    // The five star images are bound as separate fields, and none of them gets a listener.
    target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star_1, "field 'ivStar1'", ImageView.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star_2, "field 'ivStar2'", ImageView.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star_3, "field 'ivStar3'", ImageView.class);
    target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.iv_star_4, "field 'ivStar4'", ImageView.class);
    target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.iv_star_5, "field 'ivStar5'", ImageView.class);
    // Player controls come in two sets, the plain ids and those ending in _inside. Each set has a
    // play/pause button, a sound button, a seek bar and start and end time labels, and all their
    // buttons share onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'ivPlayPause' and method 'onViewClicked'");
    target.ivPlayPause = Utils.castView(view, R.id.iv_play_pause, "field 'ivPlayPause'", ImageButton.class);
    ivPlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_volumn_sound, "field 'ivVolumnSound' and method 'onViewClicked'");
    target.ivVolumnSound = Utils.castView(view, R.id.iv_volumn_sound, "field 'ivVolumnSound'", ImageButton.class);
    ivVolumnSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // sbMain is only bound here; no seek listener is attached by this code.
    target.sbMain = Utils.findRequiredViewAsType(source, R.id.sb_main, "field 'sbMain'", SeekBar.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.clLayoutTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clLayoutTop'", ConstraintLayout.class);
    target.clLayoutPlaySound = Utils.findRequiredViewAsType(source, R.id.cl_layout_play_sound, "field 'clLayoutPlaySound'", ConstraintLayout.class);
    // ivVolumn is checked as an ImageView, unlike the play and sound buttons around it, which must
    // be ImageButtons.
    view = Utils.findRequiredView(source, R.id.iv_volumn, "field 'ivVolumn' and method 'onViewClicked'");
    target.ivVolumn = Utils.castView(view, R.id.iv_volumn, "field 'ivVolumn'", ImageView.class);
    ivVolumnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_pause_inside, "field 'ivPlayPauseInside' and method 'onViewClicked'");
    target.ivPlayPauseInside = Utils.castView(view, R.id.iv_play_pause_inside, "field 'ivPlayPauseInside'", ImageButton.class);
    ivPlayPauseInsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_volumn_sound_inside, "field 'ivVolumnSoundInside' and method 'onViewClicked'");
    target.ivVolumnSoundInside = Utils.castView(view, R.id.iv_volumn_sound_inside, "field 'ivVolumnSoundInside'", ImageButton.class);
    ivVolumnSoundInsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The inside seek bar and its time labels are bound without listeners, matching the plain set
    // above.
    target.sbMainInside = Utils.findRequiredViewAsType(source, R.id.sb_main_inside, "field 'sbMainInside'", SeekBar.class);
    target.tvTimeStartInside = Utils.findRequiredViewAsType(source, R.id.tv_time_start_inside, "field 'tvTimeStartInside'", TextView.class);
    target.tvTimeEndInside = Utils.findRequiredViewAsType(source, R.id.tv_time_end_inside, "field 'tvTimeEndInside'", TextView.class);
    target.clLayoutPlaySoundInside = Utils.findRequiredViewAsType(source, R.id.cl_layout_play_sound_inside, "field 'clLayoutPlaySoundInside'", ConstraintLayout.class);
    // The ExoPlayer view and the full-screen button are bound without click listeners.
    // ibFullScreen comes from id exo_full_screen and must be an ImageButton.
    target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.exoplayer, "field 'exoPlayerView'", SimpleExoPlayerView.class);
    target.ibFullScreen = Utils.findRequiredViewAsType(source, R.id.exo_full_screen, "field 'ibFullScreen'", ImageButton.class);
    // guideline is taken from id guideline1. Lookups run in order and assign as they go, so a
    // throw at any step leaves the activity with only the earlier fields set and the earlier
    // listeners attached.
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline1, "field 'guideline'", Guideline.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local so the activity's fields can still be cleared after
    // this.target is nulled.
    DetailSectionActivity target = this.target;
    // A second unbind call finds target null and throws, so each binding must be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binding counts as finished as soon as it starts
    // undoing.
    this.target = null;

    // Nulling every view field lets the activity drop its references into the view tree. Activity
    // code that reads these fields after unbind gets null.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.pbProcess = null;
    target.rlLayoutView = null;
    target.rlLayoutAnswerChoose = null;
    target.scAnswer = null;
    target.tvTitleChoose = null;
    target.lnContainer = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.wv1 = null;
    target.ln1 = null;
    target.wv2 = null;
    target.ln2 = null;
    target.wv3 = null;
    target.ln3 = null;
    target.wv4 = null;
    target.ln4 = null;
    target.rlLayoutAnswerWrite = null;
    target.scrollWrite = null;
    target.tvTitleWrite = null;
    target.edtAnswerWrite = null;
    target.tvYourAnswer = null;
    target.tvRightAnswer = null;
    target.lnWrapAnswer = null;
    target.webView = null;
    target.tvQuestion = null;
    target.rcvPending = null;
    target.rcvResult = null;
    target.rcvChoose = null;
    target.clBlock1 = null;
    target.clBlock2 = null;
    target.ivEmo = null;
    target.tvStatus = null;
    target.clBlock3 = null;
    target.ibSubmit = null;
    target.tvSubmit = null;
    target.clLayoutStudy = null;
    target.clLayoutSorting = null;
    target.clLayoutClassification = null;
    target.tvConsonant1 = null;
    target.rcvConsonant1 = null;
    target.rcvChooseConsonant = null;
    target.tvConsonant2 = null;
    target.rcvConsonant2 = null;
    target.clBlock6 = null;
    target.clBlock7 = null;
    target.clBlock8 = null;
    target.clBlock9 = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.ivPlayPause = null;
    target.ivVolumnSound = null;
    target.sbMain = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.clLayoutTop = null;
    target.clLayoutPlaySound = null;
    target.ivVolumn = null;
    target.ivPlayPauseInside = null;
    target.ivVolumnSoundInside = null;
    target.sbMainInside = null;
    target.tvTimeStartInside = null;
    target.tvTimeEndInside = null;
    target.clLayoutPlaySoundInside = null;
    target.exoPlayerView = null;
    target.ibFullScreen = null;
    target.guideline = null;

    // Each listener is an anonymous class that captured the final target, so leaving it on the
    // view would keep the activity reachable from that view. Removing the listener before dropping
    // the holder cuts that link.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ibSubmitView.setOnClickListener(null);
    ibSubmitView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivPlayPauseView.setOnClickListener(null);
    ivPlayPauseView = null;
    ivVolumnSoundView.setOnClickListener(null);
    ivVolumnSoundView = null;
    ivVolumnView.setOnClickListener(null);
    ivVolumnView = null;
    ivPlayPauseInsideView.setOnClickListener(null);
    ivPlayPauseInsideView = null;
    // This is the last holder; after it the binding keeps no view and no activity reference.
    ivVolumnSoundInsideView.setOnClickListener(null);
    ivVolumnSoundInsideView = null;
  }
}
