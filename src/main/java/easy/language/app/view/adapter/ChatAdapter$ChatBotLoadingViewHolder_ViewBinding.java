/*
 * Binds the three views of a bot loading row into a ChatAdapter.ChatBotLoadingViewHolder, then
 * lets them be released. The constructor finds each view by id under the source view and stores it
 * in the holder's fields. unbind clears those fields and can succeed only once per binding.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class ChatAdapter$ChatBotLoadingViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ChatBotLoadingViewHolder target;

  @UiThread
  public ChatAdapter$ChatBotLoadingViewHolder_ViewBinding(ChatAdapter.ChatBotLoadingViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds another view type, so item_chat_bot_loading
    // must contain all three ids.
    target.clContaier = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContaier'", ConstraintLayout.class);
    target.ivBot = Utils.findRequiredViewAsType(source, R.id.iv_bot, "field 'ivBot'", ImageView.class);
    target.tvNameBot = Utils.findRequiredViewAsType(source, R.id.tv_name_bot, "field 'tvNameBot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.ChatBotLoadingViewHolder target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clContaier = null;
    target.ivBot = null;
    target.tvNameBot = null;
  }
}
