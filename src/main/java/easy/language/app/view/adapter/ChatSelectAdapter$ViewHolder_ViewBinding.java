/*
 * Binds the five views of an answer row into a ChatSelectAdapter.ViewHolder and releases them
 * again. The constructor looks up each view by id under the inflated item_chat_select row and
 * stores it in the holder before setItem runs. unbind nulls the fields and clears target, so a
 * second call throws.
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

public class ChatSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatSelectAdapter.ViewHolder target;

  @UiThread
  public ChatSelectAdapter$ViewHolder_ViewBinding(ChatSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row lacks the id or the view has
    // another class, so the layout must define all five ids.
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    target.tvSentenceEnglish = Utils.findRequiredViewAsType(source, R.id.tv_sentence_english, "field 'tvSentenceEnglish'", TextView.class);
    target.tvSentenceVietnamese = Utils.findRequiredViewAsType(source, R.id.tv_sentence_vietnamese, "field 'tvSentenceVietnamese'", TextView.class);
    target.ivVolumn = Utils.findRequiredViewAsType(source, R.id.iv_volumn, "field 'ivVolumn'", ImageView.class);
    // clContainer is the whole row, which setItem makes tappable apart from the ivVolumn speaker
    // icon.
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail fast at the null check.
    this.target = null;

    target.ivEmoji = null;
    target.tvSentenceEnglish = null;
    target.tvSentenceVietnamese = null;
    target.ivVolumn = null;
    target.clContainer = null;
  }
}
