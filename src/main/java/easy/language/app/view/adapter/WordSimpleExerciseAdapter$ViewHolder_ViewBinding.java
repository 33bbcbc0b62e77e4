package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

/**
 * Binds tvWord and frameLayoutItem to the item layout's views. The quoted field names appear in
 * the exception when a view is missing or of the wrong type.
 */
public class WordSimpleExerciseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WordSimpleExerciseAdapter.ViewHolder target;

  @UiThread
  public WordSimpleExerciseAdapter$ViewHolder_ViewBinding(WordSimpleExerciseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.frameLayoutItem = Utils.findRequiredViewAsType(source, R.id.frame_layout_item, "field 'frameLayoutItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordSimpleExerciseAdapter.ViewHolder target = this.target;
    // A cleared target marks the binding as used up, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
    target.frameLayoutItem = null;
  }
}
