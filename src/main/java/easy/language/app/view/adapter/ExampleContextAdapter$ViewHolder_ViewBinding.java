/*
 * ButterKnife builds this class when ExampleContextAdapter.ViewHolder calls ButterKnife.bind. It
 * sets the phrase and meaning views, keeping the holder in target until unbind nulls them.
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
 * Connects tvPhrase and tvMeaning to the row view. unbind clears them and may run only once.
 */
public class ExampleContextAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExampleContextAdapter.ViewHolder target;

  @UiThread
  public ExampleContextAdapter$ViewHolder_ViewBinding(ExampleContextAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing tv_phrase or tv_meaning, or one of another type, fails here with the quoted field
    // name.
    target.tvPhrase = Utils.findRequiredViewAsType(source, R.id.tv_phrase, "field 'tvPhrase'", TextView.class);
    target.tvMeaning = Utils.findRequiredViewAsType(source, R.id.tv_meaning, "field 'tvMeaning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExampleContextAdapter.ViewHolder target = this.target;
    // Clearing target first makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhrase = null;
    target.tvMeaning = null;
  }
}
