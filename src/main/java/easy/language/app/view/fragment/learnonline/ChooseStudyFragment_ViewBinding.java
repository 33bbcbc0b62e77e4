/*
 * Binds the four views ChooseStudyFragment uses, namely the video view, empty-state text, parts
 * list and full-screen button, from its inflated layout, and nulls them all again on unbind.
 */
package easy.language.app.view.fragment.learnonline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import easy.language.app.R;

public class ChooseStudyFragment_ViewBinding implements Unbinder {
  private ChooseStudyFragment target;

  @UiThread
  public ChooseStudyFragment_ViewBinding(ChooseStudyFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has another view type, so a
    // broken layout fails here and not on first use.
    target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.exoplayer, "field 'exoPlayerView'", SimpleExoPlayerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rcvCategory = Utils.findRequiredViewAsType(source, R.id.rcv_category, "field 'rcvCategory'", RecyclerView.class);
    target.ibFullScreen = Utils.findRequiredViewAsType(source, R.id.exo_full_screen, "field 'ibFullScreen'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStudyFragment target = this.target;
    // A second unbind throws instead of doing nothing, so the fragment must unbind exactly once
    // per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exoPlayerView = null;
    target.tvEmpty = null;
    target.rcvCategory = null;
    target.ibFullScreen = null;
  }
}
