/*
 * Gives typed, non-null handles to the views of the fragment_do_activity layout, and offers static
 * inflate and bind entry points that return them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_do_activity. Each bind overload ends in
 * ViewDataBinding.bind with the same layout id, so the instance returned is the concrete
 * FragmentDoActivityBindingImpl. Overloads without a component argument take it from
 * DataBindingUtil.getDefaultComponent(). Every view field is final and set once in the
 * constructor, so a binding always points at the views of one inflated hierarchy.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import easy.language.app.R;

/**
 * Abstract so that callers depend only on the view fields; FragmentDoActivityBindingImpl does the
 * layout-specific lookup and hands each view to the protected constructor.
 */
public abstract class FragmentDoActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheck;

  @NonNull
  public final ImageView ivLearnWord;

  @NonNull
  public final ImageView ivLearnWordCircle;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final ImageView ivVolumn;

  @NonNull
  public final ConstraintLayout layoutChooseWord;

  @NonNull
  public final ConstraintLayout layoutMedia;

  @NonNull
  public final ConstraintLayout layoutRowColumn;

  @NonNull
  public final ConstraintLayout layoutTableChooseWord;

  @NonNull
  public final ConstraintLayout layoutVideo;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcvWord;

  @NonNull
  public final RecyclerView rcvWordTable;

  @NonNull
  public final SeekBar sbMain;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPart1;

  @NonNull
  public final TextView tvPart2;

  @NonNull
  public final TextView tvSubDescription;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * The only field whose type comes from ExoPlayer rather than the Android framework or support
   * libraries; it is the player view placed in the layout.
   */
  @NonNull
  public final SimpleExoPlayerView videoView;

  /**
   * Views are matched to fields purely by argument position, so this parameter order must stay in
   * step with the argument list in FragmentDoActivityBindingImpl; swapping two ImageView arguments
   * would compile and silently bind the wrong icon. _localFieldCount is the number of observed
   * fields, and the Impl passes 0.
   */
  protected FragmentDoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCheck, ImageView ivLearnWord, ImageView ivLearnWordCircle, ImageView ivNext,
      ImageView ivPlayPause, ImageView ivPre, ImageView ivRepeat, ImageView ivVolumn,
      ConstraintLayout layoutChooseWord, ConstraintLayout layoutMedia,
      ConstraintLayout layoutRowColumn, ConstraintLayout layoutTableChooseWord,
      ConstraintLayout layoutVideo, ProgressBar pbLoading, RecyclerView rcvWord,
      RecyclerView rcvWordTable, SeekBar sbMain, TextView tvDescription, TextView tvPart1,
      TextView tvPart2, TextView tvSubDescription, TextView tvSubTitle, TextView tvTimeEnd,
      TextView tvTimeStart, TextView tvTitle, SimpleExoPlayerView videoView) {
    // The base class is set up first with the root and component; the view fields below do not
    // depend on it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.ivLearnWord = ivLearnWord;
    this.ivLearnWordCircle = ivLearnWordCircle;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.ivPre = ivPre;
    this.ivRepeat = ivRepeat;
    this.ivVolumn = ivVolumn;
    this.layoutChooseWord = layoutChooseWord;
    this.layoutMedia = layoutMedia;
    this.layoutRowColumn = layoutRowColumn;
    this.layoutTableChooseWord = layoutTableChooseWord;
    this.layoutVideo = layoutVideo;
    this.pbLoading = pbLoading;
    this.rcvWord = rcvWord;
    this.rcvWordTable = rcvWordTable;
    this.sbMain = sbMain;
    this.tvDescription = tvDescription;
    this.tvPart1 = tvPart1;
    this.tvPart2 = tvPart2;
    this.tvSubDescription = tvSubDescription;
    this.tvSubTitle = tvSubTitle;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentDoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default DataBindingComponent, which is null unless one was set, then
    // delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * {@link android.databinding.DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static FragmentDoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_do_activity, attaching it to root only when
    // attachToRoot is true, and builds the binding for the result; the explicit type argument
    // avoids a cast.
    return ViewDataBinding.<FragmentDoActivityBinding>inflateInternal(inflater, R.layout.fragment_do_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not resolved against a
    // container; prefer the three-argument overload when the parent is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * {@link android.databinding.DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static FragmentDoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root view is detached and the caller
    // must add it to a parent.
    return ViewDataBinding.<FragmentDoActivityBinding>inflateInternal(inflater, R.layout.fragment_do_activity, null, false, component);
  }

  public static FragmentDoActivityBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_do_activity; supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * {@link android.databinding.DataBindingComponent}.
   */
  @Deprecated
  public static FragmentDoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved by the layout id, not by inspecting view, so view must be the root
    // inflated from R.layout.fragment_do_activity for this cast to hold.
    return (FragmentDoActivityBinding)bind(component, view, R.layout.fragment_do_activity);
  }
}
