/*
 * Holds the recent-learn screen's three views: a plain empty view, the container layout and an
 * ExpandableRecyclerView of topics. It offers static factories that inflate or bind
 * fragment_recent_learn. It declares no bound variables and no getters or setters for them. Each
 * variant without a component passes DataBindingUtil's default component to the variant that takes
 * one.
 */
package easy.language.app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ayalma.ir.expandablerecyclerview.ExpandableRecyclerView;

import easy.language.app.R;

public abstract class FragmentRecentLearnBinding extends ViewDataBinding {
  @NonNull
  public final View empty;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ExpandableRecyclerView rcvTopic;

  protected FragmentRecentLearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View empty, ConstraintLayout layoutContainer, ExpandableRecyclerView rcvTopic) {
    // The implementation passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.layoutContainer = layoutContainer;
    this.rcvTopic = rcvTopic;
  }

  @NonNull
  public static FragmentRecentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentRecentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result is always a binding for fragment_recent_learn.
    return ViewDataBinding.<FragmentRecentLearnBinding>inflateInternal(inflater, R.layout.fragment_recent_learn, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentRecentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentRecentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FragmentRecentLearnBinding>inflateInternal(inflater, R.layout.fragment_recent_learn, null, false, component);
  }
  public static FragmentRecentLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentRecentLearnBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.bind and casts the result to this type.
    return (FragmentRecentLearnBinding)bind(component, view, R.layout.fragment_recent_learn);
  }
}
