/*
 * Binds the container and the text view of a word row into the fields of Word2Adapter.ViewHolder,
 * and nulls them again on unbind, which throws if it has already run.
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

public class Word2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Word2Adapter.ViewHolder target;

  @UiThread
  public Word2Adapter$ViewHolder_ViewBinding(Word2Adapter.ViewHolder target, View source) {
    this.target = target;

    // The field is named frameLayout, but the view is looked up and cast as a LinearLayout,
    // matching the field's declared type.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_item, "field 'frameLayout'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Word2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.textView = null;
  }
}
