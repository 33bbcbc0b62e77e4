/*
 * Gives typed entry points for the fragment_exercise layout, and every inflate and bind overload
 * ends in the base class's inflateInternal or bind with that layout id. Overloads without a
 * component argument pass DataBindingUtil's default component to their deprecated twins. The
 * single exposed view, the exercise RecyclerView, is set once by the generated subclass through
 * the protected constructor.
 */
package easy.language.app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import easy.language.app.R;

/**
 * Base type for the exercise layout. It holds the topic exercise list and declares no listener or
 * view model.
 */
public abstract class FragmentExerciseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvExercise;

  /**
   * _localFieldCount is how many observable slots the subclass registers;
   * FragmentExerciseBindingImpl passes 0.
   */
  protected FragmentExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvExercise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvExercise = rcvExercise;
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root gives the inflated view no parent layout params, and attachToRoot true adds it
    // to root.
    return ViewDataBinding.<FragmentExerciseBinding>inflateInternal(inflater, R.layout.fragment_exercise, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves adding the view to the caller.
    return ViewDataBinding.<FragmentExerciseBinding>inflateInternal(inflater, R.layout.fragment_exercise, null, false, component);
  }
  public static FragmentExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_exercise instead of inflating a new one.
    return (FragmentExerciseBinding)bind(component, view, R.layout.fragment_exercise);
  }
}
