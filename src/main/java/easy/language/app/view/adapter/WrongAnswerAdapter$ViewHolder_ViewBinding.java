/*
 * Binds the six views of one WrongAnswerAdapter row to the ViewHolder's fields by resource id, and
 * later clears them. The constructor looks up every view inside the row and fails if one is
 * missing or has another type. unbind nulls the same six fields and can run only once per binding.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;
import easy.language.app.view.adapter.WrongAnswerAdapter.ViewHolder;

public class WrongAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. A null value marks the bindings as cleared.
   */
  private ViewHolder target;

  @UiThread
  public WrongAnswerAdapter$ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws and names the field in its message when the id is absent from
    // source or the view has another type, so the row layout must hold all six ids.
    target.clWrap = Utils.findRequiredViewAsType(source, R.id.cl_wrap, "field 'clWrap'", ConstraintLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvNumberExam = Utils.findRequiredViewAsType(source, R.id.tv_number_exam, "field 'tvNumberExam'", TextView.class);
    target.tvNameExam = Utils.findRequiredViewAsType(source, R.id.tv_name_exam, "field 'tvNameExam'", TextView.class);
    target.tvNumberAsnwerExam = Utils.findRequiredViewAsType(source, R.id.tv_number_asnwer_exam, "field 'tvNumberAsnwerExam'", TextView.class);
    target.tvNumberWrongExam = Utils.findRequiredViewAsType(source, R.id.tv_number_wrong_exam, "field 'tvNumberWrongExam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clWrap = null;
    target.tvNumber = null;
    target.tvNumberExam = null;
    target.tvNameExam = null;
    target.tvNumberAsnwerExam = null;
    target.tvNumberWrongExam = null;
  }
}
