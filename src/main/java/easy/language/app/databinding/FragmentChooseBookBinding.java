/*
 * Exposes the book list, the loading indicator and the greeting of fragment_choose_book as public
 * final fields. It also offers static factories that inflate that layout or bind an existing view
 * of it. Each overload without a component argument forwards to a deprecated twin with
 * DataBindingUtil's default component. Those twins hand the layout id to ViewDataBinding, which
 * builds the registered concrete binding.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import easy.language.app.R;

/**
 * Base type for the choose-book layout. It holds the book list, the loading indicator and the
 * greeting, and declares no listener or view model.
 */
public abstract class FragmentChooseBookBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcvBook;

  @NonNull
  public final TextView tvHello;

  /**
   * _localFieldCount is the number of observable slots to reserve. FragmentChooseBookBindingImpl
   * passes 0.
   */
  protected FragmentChooseBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading, RecyclerView rcvBook, TextView tvHello) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.rcvBook = rcvBook;
    this.tvHello = tvHello;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when it is false root only
   * supplies layout params.
   */
  @NonNull
  public static FragmentChooseBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentChooseBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseBookBinding>inflateInternal(inflater, R.layout.fragment_choose_book, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the view is not attached and no parent layout params are applied.
   */
  @NonNull
  public static FragmentChooseBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentChooseBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseBookBinding>inflateInternal(inflater, R.layout.fragment_choose_book, null, false, component);
  }
  /**
   * The view must have been inflated from fragment_choose_book, because the binding is resolved by
   * that layout id.
   */
  public static FragmentChooseBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentChooseBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_choose_book instead of inflating a new one.
    return (FragmentChooseBookBinding)bind(component, view, R.layout.fragment_choose_book);
  }
}
