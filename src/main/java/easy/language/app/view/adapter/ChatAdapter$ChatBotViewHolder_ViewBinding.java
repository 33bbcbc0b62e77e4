/*
 * Binds the six views of a bot message row into a ChatAdapter.ChatBotViewHolder and releases them
 * again. The constructor looks up each view by id under the inflated row and writes it into the
 * holder's package-visible fields before the holder is bound to data. unbind nulls the same fields
 * and clears target, so it can succeed only once.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class ChatAdapter$ChatBotViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ChatBotViewHolder target;

  @UiThread
  public ChatAdapter$ChatBotViewHolder_ViewBinding(ChatAdapter.ChatBotViewHolder target,
      View source) {
    this.target = target;

    // Every lookup fails with an exception naming the field if the id is absent or of the wrong
    // class, so the row layout must define all six ids.
    target.clContaier = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContaier'", ConstraintLayout.class);
    target.ivBot = Utils.findRequiredViewAsType(source, R.id.iv_bot, "field 'ivBot'", ImageView.class);
    target.tvNameBot = Utils.findRequiredViewAsType(source, R.id.tv_name_bot, "field 'tvNameBot'", TextView.class);
    target.tvQuestionEnglish = Utils.findRequiredViewAsType(source, R.id.tv_question_english, "field 'tvQuestionEnglish'", TextView.class);
    target.tvQuestionVietnamese = Utils.findRequiredViewAsType(source, R.id.tv_question_vietnamese, "field 'tvQuestionVietnamese'", TextView.class);
    // The id linearLayout7 feeds lnContainer, the view that ChatBotViewHolder.setItem makes
    // tappable.
    target.lnContainer = Utils.findRequiredViewAsType(source, R.id.linearLayout7, "field 'lnContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.ChatBotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of nulling fields twice.
    this.target = null;

    target.clContaier = null;
    target.ivBot = null;
    target.tvNameBot = null;
    target.tvQuestionEnglish = null;
    target.tvQuestionVietnamese = null;
    target.lnContainer = null;
  }
}
