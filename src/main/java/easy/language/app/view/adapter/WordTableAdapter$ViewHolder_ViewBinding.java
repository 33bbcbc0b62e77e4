/*
 * Wires a WordTableAdapter cell view into its holder. The constructor finds the rl_word layout and
 * the tv_item_buton text view in the cell and assigns them to rlWord and tv. unbind clears its own
 * target and then nulls both holder fields.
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

public class WordTableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WordTableAdapter.ViewHolder target;

  @UiThread
  public WordTableAdapter$ViewHolder_ViewBinding(WordTableAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlWord = Utils.findRequiredViewAsType(source, R.id.rl_word, "field 'rlWord'", RelativeLayout.class);
    // The lookup fails if the cell lacks this id or the view there is not a TextView.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_item_buton, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordTableAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlWord = null;
    target.tv = null;
  }
}
