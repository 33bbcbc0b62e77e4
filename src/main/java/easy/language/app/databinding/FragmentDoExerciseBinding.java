/*
 * Gives typed, non-null handles to the views of the fragment_do_exercise layout, and offers static
 * inflate and bind entry points that return them. Some views come from third-party libraries: a
 * RoundCornerProgressBar, two CircleProgressViews and a RecognitionProgressView. Each inflate
 * overload ends in ViewDataBinding.inflateInternal, and each bind overload in
 * ViewDataBinding.bind, both with R.layout.fragment_do_exercise. The instance returned is
 * FragmentDoExerciseBindingImpl. Overloads without a component take
 * DataBindingUtil.getDefaultComponent(). All fields are final and assigned once in the
 * constructor.
 */
package easy.language.app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.moos.library.CircleProgressView;

import easy.language.app.R;

/**
 * Abstract so callers see only view fields; FragmentDoExerciseBindingImpl locates the views and
 * passes them to the protected constructor.
 */
public abstract class FragmentDoExerciseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNextColumn;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivReHear;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final ImageView ivSpeakChoose;

  @NonNull
  public final ImageView ivSpeakChooseCharacter;

  @NonNull
  public final ConstraintLayout layoutCharacter;

  @NonNull
  public final ConstraintLayout layoutSpeak;

  @NonNull
  public final ConstraintLayout layoutWord;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as the round-corner library's progress bar, not android.widget.ProgressBar, so progress
   * is set through that library's API.
   */
  @NonNull
  public final RoundCornerProgressBar pbProcess;

  /**
   * progressViewCircle and progressViewCircleCharacter share a type, so the constructor tells them
   * apart only by argument position.
   */
  @NonNull
  public final CircleProgressView progressViewCircle;

  @NonNull
  public final CircleProgressView progressViewCircleCharacter;

  @NonNull
  public final RecyclerView rcvBaseCharacter;

  @NonNull
  public final RecyclerView rcvPendingCharacter;

  @NonNull
  public final RecyclerView rcvWord;

  /**
   * The speech recognition library's view; the only field of that type in the binding.
   */
  @NonNull
  public final RecognitionProgressView recognitionView;

  /**
   * textView11, textView12 and textView4 take their names from the layout ids textView11,
   * textView12 and textView4, so renaming those ids in XML renames these fields.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescriptionCharacter;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTimerCharacter;

  @NonNull
  public final TextView tvWord;

  /**
   * Argument order must mirror the order in FragmentDoExerciseBindingImpl, because views of the
   * same type, such as the nine ImageViews or three RecyclerViews, are matched only by position
   * and a swap would compile yet bind the wrong view.
   */
  protected FragmentDoExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clResult, ImageView ivNext, ImageView ivNextColumn, ImageView ivPre,
      ImageView ivReHear, ImageView ivRecord, ImageView ivResult, ImageView ivSpeak,
      ImageView ivSpeakChoose, ImageView ivSpeakChooseCharacter, ConstraintLayout layoutCharacter,
      ConstraintLayout layoutSpeak, ConstraintLayout layoutWord, LinearLayout linearLayout,
      RoundCornerProgressBar pbProcess, CircleProgressView progressViewCircle,
      CircleProgressView progressViewCircleCharacter, RecyclerView rcvBaseCharacter,
      RecyclerView rcvPendingCharacter, RecyclerView rcvWord,
      RecognitionProgressView recognitionView, TextView textView11, TextView textView12,
      TextView textView4, TextView tvCount, TextView tvDescriptionCharacter, TextView tvResult,
      TextView tvTimer, TextView tvTimerCharacter, TextView tvWord) {
    // Base state (root, component, observed field count) is set before the view fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clResult = clResult;
    this.ivNext = ivNext;
    this.ivNextColumn = ivNextColumn;
    this.ivPre = ivPre;
    this.ivReHear = ivReHear;
    this.ivRecord = ivRecord;
    this.ivResult = ivResult;
    this.ivSpeak = ivSpeak;
    this.ivSpeakChoose = ivSpeakChoose;
    this.ivSpeakChooseCharacter = ivSpeakChooseCharacter;
    this.layoutCharacter = layoutCharacter;
    this.layoutSpeak = layoutSpeak;
    this.layoutWord = layoutWord;
    this.linearLayout = linearLayout;
    this.pbProcess = pbProcess;
    this.progressViewCircle = progressViewCircle;
    this.progressViewCircleCharacter = progressViewCircleCharacter;
    this.rcvBaseCharacter = rcvBaseCharacter;
    this.rcvPendingCharacter = rcvPendingCharacter;
    this.rcvWord = rcvWord;
    this.recognitionView = recognitionView;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView4 = textView4;
    this.tvCount = tvCount;
    this.tvDescriptionCharacter = tvDescriptionCharacter;
    this.tvResult = tvResult;
    this.tvTimer = tvTimer;
    this.tvTimerCharacter = tvTimerCharacter;
    this.tvWord = tvWord;
  }

  @NonNull
  public static FragmentDoExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, null unless one was set, and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * {@link android.databinding.DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static FragmentDoExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_do_exercise, attaching to root only when attachToRoot is true,
    // and returns the binding for the inflated tree.
    return ViewDataBinding.<FragmentDoExerciseBinding>inflateInternal(inflater, R.layout.fragment_do_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * {@link android.databinding.DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static FragmentDoExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the returned root view detached; the caller must add it to a
    // parent.
    return ViewDataBinding.<FragmentDoExerciseBinding>inflateInternal(inflater, R.layout.fragment_do_exercise, null, false, component);
  }

  public static FragmentDoExerciseBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_do_exercise; supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * {@link android.databinding.DataBindingComponent}.
   */
  @Deprecated
  public static FragmentDoExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup is by layout id, so view must be the root of fragment_do_exercise for this cast to
    // hold.
    return (FragmentDoExerciseBinding)bind(component, view, R.layout.fragment_do_exercise);
  }
}
