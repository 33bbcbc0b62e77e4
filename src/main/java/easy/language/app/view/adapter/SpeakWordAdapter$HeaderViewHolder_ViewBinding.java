/*
 * ButterKnife builds this class when SpeakWordAdapter.HeaderViewHolder calls ButterKnife.bind. The
 * constructor sets the one header view and keeps the holder; unbind releases both.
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
 * Connects tvHeader to the header row view. unbind clears it and may run only once.
 */
public class SpeakWordAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SpeakWordAdapter.HeaderViewHolder target;

  @UiThread
  public SpeakWordAdapter$HeaderViewHolder_ViewBinding(SpeakWordAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Fails with the quoted field name when the header layout has no TextView tv_header.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakWordAdapter.HeaderViewHolder target = this.target;
    // target is nulled before the field, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
