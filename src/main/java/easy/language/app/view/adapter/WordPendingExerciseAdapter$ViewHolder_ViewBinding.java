/*
 * Connects a WordPendingExerciseAdapter row to its holder. The constructor finds the tv_word text
 * view and the frame_layout_item LinearLayout inside the row and stores them as the holder's tv
 * and rlWord. unbind clears its own target and then nulls both fields.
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

public class WordPendingExerciseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WordPendingExerciseAdapter.ViewHolder target;

  @UiThread
  public WordPendingExerciseAdapter$ViewHolder_ViewBinding(WordPendingExerciseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv'", TextView.class);
    // The lookup fails if the row lacks this id or the view there is not a LinearLayout.
    target.rlWord = Utils.findRequiredViewAsType(source, R.id.frame_layout_item, "field 'rlWord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordPendingExerciseAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.rlWord = null;
  }
}
