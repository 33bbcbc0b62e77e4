/*
 * ButterKnife builds this class when SpeakWordBesideAdapter.ViewHolder calls ButterKnife.bind. Its
 * constructor runs before that holder reads the text colours, so tvCharacter is already set then.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

/**
 * Connects tvCharacter to the row view. unbind clears it and may run only once.
 */
public class SpeakWordBesideAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpeakWordBesideAdapter.ViewHolder target;

  @UiThread
  public SpeakWordBesideAdapter$ViewHolder_ViewBinding(SpeakWordBesideAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with the quoted field name when the index row has no TextView tv_character.
    target.tvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'tvCharacter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakWordBesideAdapter.ViewHolder target = this.target;
    // target is cleared before the field, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCharacter = null;
  }
}
