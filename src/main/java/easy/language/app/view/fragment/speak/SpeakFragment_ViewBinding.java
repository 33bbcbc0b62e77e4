/*
 * Binds the views of a SpeakFragment's layout to the fragment's fields and routes clicks on eight
 * of them to its single onViewClicked method, and unbind undoes both. The constructor looks up
 * each view by resource id inside the given source view and assigns it to the matching target
 * field. For each clickable view it also keeps a private reference, so unbind can later remove the
 * listener. The constructor must run on the UI thread once the layout exists. unbind may then run
 * once; a second call throws.
 */
package easy.language.app.view.fragment.speak;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import easy.language.app.R;

public class SpeakFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets this to null, which is also how a repeated
   * unbind is detected.
   */
  private SpeakFragment target;

  /**
   * Each of these references holds a view that got a click listener, so unbind can detach it even
   * after the fragment's own fields are nulled. The last five have no matching fragment field at
   * all.
   */
  private View mClearView;

  private View mSpeakView;

  private View mRecordView;

  private View mVideoView;

  private View mMeanVideoView;

  private View mMeanAudioView;

  private View mExampleVideoView;

  private View mExampleAudioView;

  @UiThread
  public SpeakFragment_ViewBinding(final SpeakFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is absent from source or the view has another type. Every id bound here must therefore
    // exist in the inflated layout.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // A clickable view that also has a field is found as a plain View and then cast. The same
    // object thus serves as both the field value and the listener reference.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    mClearView = view;
    // DebouncingOnClickListener drops clicks that arrive while another debounced click is still
    // being handled, so a fast double tap reaches onViewClicked once. The clicked view is passed
    // on, so the fragment can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvWord = Utils.findRequiredViewAsType(source, R.id.rcv_word, "field 'rcvWord'", RecyclerView.class);
    target.rcvCharacter = Utils.findRequiredViewAsType(source, R.id.rcv_character, "field 'rcvCharacter'", RecyclerView.class);
    target.clWords = Utils.findRequiredViewAsType(source, R.id.cl_words, "field 'clWords'", ConstraintLayout.class);
    target.rcvSuggest = Utils.findRequiredViewAsType(source, R.id.rcv_suggest, "field 'rcvSuggest'", RecyclerView.class);
    target.clSuggest = Utils.findRequiredViewAsType(source, R.id.cl_suggest, "field 'clSuggest'", ConstraintLayout.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.ivDescription = Utils.findRequiredViewAsType(source, R.id.iv_description, "field 'ivDescription'", ImageView.class);
    // Same pattern as the clear button: a typed field, a kept reference and the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_speak, "field 'ivSpeak' and method 'onViewClicked'");
    target.ivSpeak = Utils.castView(view, R.id.iv_speak, "field 'ivSpeak'", ImageView.class);
    mSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    mRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.clResult = Utils.findRequiredViewAsType(source, R.id.cl_result, "field 'clResult'", ConstraintLayout.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvMeaning = Utils.findRequiredViewAsType(source, R.id.tv_meaning, "field 'tvMeaning'", TextView.class);
    // The player control buttons are looked up in the same source as the player view. Their ids
    // must be reachable from source or binding fails at this point.
    target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.exoplayer, "field 'exoPlayerView'", SimpleExoPlayerView.class);
    target.ibFullScreen = Utils.findRequiredViewAsType(source, R.id.exo_full_screen, "field 'ibFullScreen'", ImageButton.class);
    target.ibVolumn = Utils.findRequiredViewAsType(source, R.id.exo_volumn, "field 'ibVolumn'", ImageButton.class);
    target.ibReplay = Utils.findRequiredViewAsType(source, R.id.exo_replay, "field 'ibReplay'", ImageButton.class);
    target.ibRepeat = Utils.findRequiredViewAsType(source, R.id.exo_repeat, "field 'ibRepeat'", ImageButton.class);
    target.wvMean = Utils.findRequiredViewAsType(source, R.id.wv_mean, "field 'wvMean'", WebView.class);
    target.clMean = Utils.findRequiredViewAsType(source, R.id.cl_mean, "field 'clMean'", ConstraintLayout.class);
    target.wvExample = Utils.findRequiredViewAsType(source, R.id.wv_example, "field 'wvExample'", WebView.class);
    target.clExample = Utils.findRequiredViewAsType(source, R.id.cl_example, "field 'clExample'", ConstraintLayout.class);
    target.rcvExampleContext = Utils.findRequiredViewAsType(source, R.id.rcv_example_context, "field 'rcvExampleContext'", RecyclerView.class);
    target.clExampleContext = Utils.findRequiredViewAsType(source, R.id.cl_example_context, "field 'clExampleContext'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollView'", ScrollView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.recognitionProgressView = Utils.findRequiredViewAsType(source, R.id.recognition_view, "field 'recognitionProgressView'", RecognitionProgressView.class);
    // These five views only trigger onViewClicked and the fragment has no field for them. The
    // private reference is the only handle unbind has to reach them.
    view = Utils.findRequiredView(source, R.id.iv_video, "method 'onViewClicked'");
    mVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mean_video, "method 'onViewClicked'");
    mMeanVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mean_audio, "method 'onViewClicked'");
    mMeanAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_example_video, "method 'onViewClicked'");
    mExampleVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_example_audio, "method 'onViewClicked'");
    mExampleAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copying target into a local and nulling the field first makes a second call fail fast with
   * IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpeakFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the fragment outlive its view hierarchy without keeping it
    // reachable. After unbind the fragment must not use these fields.
    target.edtSearch = null;
    target.ivClear = null;
    target.rcvWord = null;
    target.rcvCharacter = null;
    target.clWords = null;
    target.rcvSuggest = null;
    target.clSuggest = null;
    target.tvWord = null;
    target.ivDescription = null;
    target.ivSpeak = null;
    target.ivRecord = null;
    target.ivResult = null;
    target.tvResult = null;
    target.clResult = null;
    target.clContent = null;
    target.webView = null;
    target.tvMeaning = null;
    target.exoPlayerView = null;
    target.ibFullScreen = null;
    target.ibVolumn = null;
    target.ibReplay = null;
    target.ibRepeat = null;
    target.wvMean = null;
    target.clMean = null;
    target.wvExample = null;
    target.clExample = null;
    target.rcvExampleContext = null;
    target.clExampleContext = null;
    target.scrollView = null;
    target.pbLoading = null;
    target.recognitionProgressView = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target and would otherwise keep the fragment reachable from the views.
    mClearView.setOnClickListener(null);
    mClearView = null;
    mSpeakView.setOnClickListener(null);
    mSpeakView = null;
    mRecordView.setOnClickListener(null);
    mRecordView = null;
    mVideoView.setOnClickListener(null);
    mVideoView = null;
    mMeanVideoView.setOnClickListener(null);
    mMeanVideoView = null;
    mMeanAudioView.setOnClickListener(null);
    mMeanAudioView = null;
    mExampleVideoView.setOnClickListener(null);
    mExampleVideoView = null;
    mExampleAudioView.setOnClickListener(null);
    mExampleAudioView = null;
  }
}
