/*
 * ButterKnife builds this class when SpeakWordAdapter.ViewHolder calls ButterKnife.bind. It sets
 * the word view from the word row and keeps the holder until unbind.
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
 * Connects tvWord to the word row view. unbind clears it and may run only once.
 */
public class SpeakWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpeakWordAdapter.ViewHolder target;

  @UiThread
  public SpeakWordAdapter$ViewHolder_ViewBinding(SpeakWordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with the quoted field name when item_speak_word has no TextView tv_word.
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakWordAdapter.ViewHolder target = this.target;
    // Clearing target first turns any repeat call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
  }
}
