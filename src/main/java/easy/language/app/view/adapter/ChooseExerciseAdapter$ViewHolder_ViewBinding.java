/*
 * Binds the title, subtitle and wrapper views of an exercise category row into a
 * ChooseExerciseAdapter.ViewHolder and releases them. The constructor fills the holder's fields by
 * id under the row view, and unbind nulls them once.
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

public class ChooseExerciseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseExerciseAdapter.ViewHolder target;

  @UiThread
  public ChooseExerciseAdapter$ViewHolder_ViewBinding(ChooseExerciseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if item_choose_exercise lacks the id or it has another
    // view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.lnWrap = Utils.findRequiredViewAsType(source, R.id.ln_wrap, "field 'lnWrap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseExerciseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, another unbind call throws at the null check.
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.lnWrap = null;
  }
}
