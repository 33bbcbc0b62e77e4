/*
 * Exposes the lesson screen's views as public final fields and offers static factories that
 * inflate or bind activity_detail_lesson. Each overload without a component argument forwards to
 * its deprecated twin with DataBindingUtil's default component. Those twins pass the layout id to
 * ViewDataBinding, which builds the concrete binding registered for that layout. The constructor
 * only stores views that the subclass has already located.
 */
package easy.language.app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import easy.language.app.R;

/**
 * Base type for the lesson screen layout: the toolbar views and the fragment container. It
 * declares no listener or view model.
 */
public abstract class ActivityDetailLessonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlIconNoti;

  @NonNull
  public final RelativeLayout rlNumberNoti;

  @NonNull
  public final TextView tvNumberNoti;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve.
   * ActivityDetailLessonBindingImpl passes 0 because nothing in this layout is observed.
   */
  protected ActivityDetailLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView ivLeft, ImageView ivRight, RelativeLayout rlIconNoti,
      RelativeLayout rlNumberNoti, TextView tvNumberNoti, TextView tvTitle) {
    // The base class must be set up before the view fields are assigned, as Java requires super to
    // run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlIconNoti = rlIconNoti;
    this.rlNumberNoti = rlNumberNoti;
    this.tvNumberNoti = tvNumberNoti;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when it is false root only
   * supplies layout params.
   */
  @NonNull
  public static ActivityDetailLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityDetailLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailLessonBinding>inflateInternal(inflater, R.layout.activity_detail_lesson, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the view is not attached and no parent layout params are applied.
   */
  @NonNull
  public static ActivityDetailLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityDetailLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false is the parentless case of the overload above.
    return ViewDataBinding.<ActivityDetailLessonBinding>inflateInternal(inflater, R.layout.activity_detail_lesson, null, false, component);
  }
  /**
   * The view must have been inflated from activity_detail_lesson, because the binding is resolved
   * by that layout id.
   */
  public static ActivityDetailLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityDetailLessonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_detail_lesson instead of inflating a new one.
    return (ActivityDetailLessonBinding)bind(component, view, R.layout.activity_detail_lesson);
  }
}
