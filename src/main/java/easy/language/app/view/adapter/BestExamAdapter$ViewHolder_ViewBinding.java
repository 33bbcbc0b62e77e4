/*
 * Binds the six views of a BestExamAdapter.ViewHolder row. The constructor looks each one up by id
 * in the source view, checks its type and stores it in the holder. unbind reverses this by nulling
 * every field.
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

public class BestExamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BestExamAdapter.ViewHolder target;

  @UiThread
  public BestExamAdapter$ViewHolder_ViewBinding(BestExamAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field text is used only in the error raised when a view is absent or of another
    // type.
    target.clWrap = Utils.findRequiredViewAsType(source, R.id.cl_wrap, "field 'clWrap'", ConstraintLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNameExam = Utils.findRequiredViewAsType(source, R.id.tv_name_exam, "field 'tvNameExam'", TextView.class);
    target.tvNumberRightExam = Utils.findRequiredViewAsType(source, R.id.tv_number_right_exam, "field 'tvNumberRightExam'", TextView.class);
    target.tvTimeExam = Utils.findRequiredViewAsType(source, R.id.tv_time_exam, "field 'tvTimeExam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BestExamAdapter.ViewHolder target = this.target;
    // The holder reference is dropped first, so a repeated unbind fails here rather than clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clWrap = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvNameExam = null;
    target.tvNumberRightExam = null;
    target.tvTimeExam = null;
  }
}
