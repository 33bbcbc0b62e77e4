/*
 * Holds the learn-word screen's views plus the Listener and view model bound to it, and offers
 * static factories that inflate or bind fragment_learn_word. Each inflate or bind variant without
 * a component passes DataBindingUtil's default component to the variant that takes one. That
 * variant hands the layout id to ViewDataBinding. The two setters are abstract and left to a
 * subclass.
 */
package easy.language.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import easy.language.app.R;
import easy.language.app.viewmodel.fragment.LearnWordVM;

public abstract class FragmentLearnWordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLearnWord;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final ImageView ivThumbVideo;

  @NonNull
  public final RoundCornerProgressBar pbProcess;

  @NonNull
  public final SeekBar sbMain;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @Bindable
  protected LearnWordVM.Listener mListener;

  /**
   * getViewModel returns whatever the subclass's setViewModel last stored here.
   */
  @Bindable
  protected LearnWordVM mViewModel;

  protected FragmentLearnWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLearnWord, ImageView ivNext, ImageView ivPlayPause, ImageView ivPre,
      ImageView ivRepeat, ImageView ivThumbVideo, RoundCornerProgressBar pbProcess, SeekBar sbMain,
      TextView tvCount, TextView tvTimeEnd, TextView tvTimeStart) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // learn-word implementation passes 1. Each view argument is kept in the matching final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLearnWord = ivLearnWord;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.ivPre = ivPre;
    this.ivRepeat = ivRepeat;
    this.ivThumbVideo = ivThumbVideo;
    this.pbProcess = pbProcess;
    this.sbMain = sbMain;
    this.tvCount = tvCount;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  public abstract void setListener(@Nullable LearnWordVM.Listener Listener);

  @Nullable
  public LearnWordVM getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable LearnWordVM ViewModel);

  @Nullable
  public LearnWordVM.Listener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentLearnWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentLearnWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnWordBinding>inflateInternal(inflater, R.layout.fragment_learn_word, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentLearnWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentLearnWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentLearnWordBinding>inflateInternal(inflater, R.layout.fragment_learn_word, null, false, component);
  }
  public static FragmentLearnWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentLearnWordBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.bind and casts the result to this type.
    return (FragmentLearnWordBinding)bind(component, view, R.layout.fragment_learn_word);
  }
}
