/*
 * Binds the lnContainer and tvYear fields of a YearAdapter row to the views with ids ln_container
 * and tv_year, and throws if either is missing or has another type. unbind nulls both fields, and
 * a second call throws because target is already cleared.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;
import easy.language.app.view.adapter.YearAdapter.ViewHolder;

public class YearAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The repeated-unbind check relies on this.
   */
  private ViewHolder target;

  @UiThread
  public YearAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    target.lnContainer = Utils.findRequiredViewAsType(source, R.id.ln_container, "field 'lnContainer'", LinearLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnContainer = null;
    target.tvYear = null;
  }
}
