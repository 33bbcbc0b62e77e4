/*
 * ButterKnife view binding for a SubCategoryAdapter row holder. The constructor finds the row's
 * text view in the inflated row and stores it in the holder's field. Unbind nulls its own target
 * before it clears the field.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

/**
 * Connects tvSubCategory to the row view. unbind clears it and may run only once.
 */
public class SubCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubCategoryAdapter.ViewHolder target;

  @UiThread
  public SubCategoryAdapter$ViewHolder_ViewBinding(SubCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the row layout has no tv_sub_category, or that view is not a TextView,
    // findRequiredViewAsType throws at bind time with the quoted field name in its message.
    target.tvSubCategory = Utils.findRequiredViewAsType(source, R.id.tv_sub_category, "field 'tvSubCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategory = null;
  }
}
