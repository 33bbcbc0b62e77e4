/*
 * Looks up the category title, the view-more controls and the nested list of one category row, and
 * stores them in the fields of VideoWrapAdapter.ViewHolder. unbind nulls those fields and throws
 * if it has already run.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class VideoWrapAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoWrapAdapter.ViewHolder target;

  @UiThread
  public VideoWrapAdapter$ViewHolder_ViewBinding(VideoWrapAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNameCategory = Utils.findRequiredViewAsType(source, R.id.tv_name_category, "field 'tvNameCategory'", TextView.class);
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'tvViewMore'", TextView.class);
    // ivViewMore is read from the id imageView28, whose name does not match the field. Renaming
    // that id in the layout must also be done here and in the BindView annotation.
    target.ivViewMore = Utils.findRequiredViewAsType(source, R.id.imageView28, "field 'ivViewMore'", ImageView.class);
    target.rcvItem = Utils.findRequiredViewAsType(source, R.id.rcv_item, "field 'rcvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoWrapAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameCategory = null;
    target.tvViewMore = null;
    target.ivViewMore = null;
    target.rcvItem = null;
  }
}
