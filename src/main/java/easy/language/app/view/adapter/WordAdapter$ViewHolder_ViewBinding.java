/*
 * Wires a WordAdapter row view into its holder. The constructor finds the rl_word layout and the
 * tv_item_buton text view inside the row and stores them on the holder. unbind then nulls those
 * holder fields and its own target, so the holder no longer refers to the row's views.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class WordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WordAdapter.ViewHolder target;

  @UiThread
  public WordAdapter$ViewHolder_ViewBinding(WordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the row or the view has another type, so the item
    // layout must contain both ids.
    target.rlWord = Utils.findRequiredViewAsType(source, R.id.rl_word, "field 'rlWord'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_item_buton, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlWord = null;
    target.tv = null;
  }
}
