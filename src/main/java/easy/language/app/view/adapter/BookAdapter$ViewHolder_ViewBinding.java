/*
 * Attaches a BookAdapter.ViewHolder to its row by finding the thumbnail image, tick image and
 * learn button by id and storing them in the holder; unbind drops the holder and nulls those
 * fields.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class BookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookAdapter.ViewHolder target;

  @UiThread
  public BookAdapter$ViewHolder_ViewBinding(BookAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks the id or the view is not of the
    // given type.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'ivTick'", ImageView.class);
    target.btnLearnNow = Utils.findRequiredViewAsType(source, R.id.btn_learn_now, "field 'btnLearnNow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.ivTick = null;
    target.btnLearnNow = null;
  }
}
