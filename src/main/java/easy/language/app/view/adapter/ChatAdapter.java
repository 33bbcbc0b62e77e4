/*
 * Shows a chat as a RecyclerView list of SectionSentence items, each drawn as a bot message, a
 * user message or a bot loading row depending on the item's type. getItemViewType maps type values
 * 1, 2 and 3 to the row kinds, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the holder and plays a slide-in animation. addItem, updateItem and
 * checkAvaPrevious all act on the end of the list, so it grows like a conversation. Taps on a
 * message container go to the shared Listener, and isShowVietnameseMean decides whether bot rows
 * show their meaning line.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thekhaeng.pushdownanim.PushDownAnim;

import easy.language.app.R;
import easy.language.app.model.learnonline.SectionSentence;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = ChatAdapter.class.getSimpleName();
    /**
     * These values equal the SectionSentence type numbers, so getItemViewType passes a type
     * through to the matching row kind.
     */
    private static final int ITEM_CHAT_BOT = 1;
    private static final int ITEM_CHAT_USER = 2;
    private static final int ITEM_CHAT_BOT_LOADING = 3;
    private Listener listener;
    private int lastPosition = 0;
    /**
     * Read by ChatBotViewHolder.setItem at bind time. Because it starts as true, bot rows show the
     * meaning line until setShowVietnameseMean(false) is called.
     */
    private boolean isShowVietnameseMean = true;

    private List<SectionSentence> items;

    private Context mContext;

    /**
     * Starts with an empty ArrayList so addItem and clearItems work right away.
     */
    public ChatAdapter(Context context) {
        items = new ArrayList<>();
        mContext = context;
    }

    /**
     * Stores the caller's list itself, so addItem and clearItems change that list, and they need a
     * list that supports add and clear.
     */
    public ChatAdapter(Context context, List<SectionSentence> items) {
        this.items = items;
        mContext = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case inflates with attachToRoot false, because the RecyclerView attaches the row
        // itself.
        switch (viewType) {
            case ITEM_CHAT_BOT: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bot,
                        parent, false);
                return new ChatBotViewHolder(v);
            }
            case ITEM_CHAT_USER: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_user,
                        parent, false);
                return new ChatUserViewHolder(v);
            }
            case ITEM_CHAT_BOT_LOADING: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_bot_loading,
                        parent, false);
                return new ChatBotLoadingViewHolder(v);
            }
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionSentence item = items.get(position);
        // Dispatches on the holder's view type, which comes from getItemViewType for this
        // position.
        switch (holder.getItemViewType()) {
            case ITEM_CHAT_BOT:
                ChatBotViewHolder viewHolderBot = (ChatBotViewHolder) holder;
                viewHolderBot.setItem(item);
                setAnimationBot(viewHolderBot.clContaier, position);
                break;
            case ITEM_CHAT_USER:
                ChatUserViewHolder viewHolderUser = (ChatUserViewHolder) holder;
                viewHolderUser.setItem(item);
                // A user row already marked pass is rebound without sliding in. When
                // checkAvaPrevious marks the last user row, its rebind only updates the avatar and
                // name.
                if (!item.isPass()) {
                    setAnimationUser(viewHolderUser.clContaier, position);
                }
                break;
            case ITEM_CHAT_BOT_LOADING:
                ChatBotLoadingViewHolder loadingViewHolder = (ChatBotLoadingViewHolder) holder;
                // A loading row has no text to fill, so binding only replays the slide-in from the
                // left.
                setAnimationBot(loadingViewHolder.clContaier, position);
                break;
        }
    }

    private void setAnimationUser(ConstraintLayout containerView, int position) {
        // User rows come in from the right. The duration is set to 500 ms, overriding any value in
        // the animation resource.
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_right);
        anim.setDuration(500);
        containerView.startAnimation(anim);
    }

    private void setAnimationBot(ConstraintLayout containerView, int position) {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_left);
        anim.setDuration(500);
        containerView.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps 1 to ITEM_CHAT_BOT, 2 to ITEM_CHAT_USER and 3 to ITEM_CHAT_BOT_LOADING. Any other
        // type yields -1.
        switch (items.get(position).getType()) {
            case 1:
                return ITEM_CHAT_BOT;
            case 2:
                return ITEM_CHAT_USER;
            case 3:
                return ITEM_CHAT_BOT_LOADING;
        }
        return -1;
    }

    /**
     * Replaces the list and redraws every row, which also replays the slide-in on each visible
     * row.
     */
    public void setItems(List<SectionSentence> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Notifies only the new last index. For example, with 4 items the new one lands at index 4, so
     * only that row is created and animated.
     */
    public void addItem(SectionSentence item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies only the type into the last item and leaves its text and flags as they are. For
     * example, a trailing type 3 item given a type 1 item becomes a bot row. The changed view type
     * makes the RecyclerView rebind that position with a ChatBotViewHolder. The list must not be
     * empty.
     */
    public void updateItem(SectionSentence item) {
        items.get(items.size() - 1).setType(item.getType());
        notifyItemChanged(items.size() - 1);
    }

    /**
     * Marks the last item as pass only if it is a user row (type 2). Any other last type is left
     * alone, and an empty list throws.
     */
    public void checkAvaPrevious() {
        if (items.get(items.size() - 1).getType() == 2) {
            items.get(items.size() - 1).setPass(true);
            notifyItemChanged(items.size() - 1);
        }
    }


    /**
     * Rebinds every row so bot rows check the flag again. This also replays their slide-in
     * animations.
     */
    public void setShowVietnameseMean(boolean showVietnameseMean) {
        isShowVietnameseMean = showVietnameseMean;
        notifyDataSetChanged();
    }

    public class ChatBotViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_container)
        ConstraintLayout clContaier;

        @BindView(R.id.iv_bot)
        ImageView ivBot;

        @BindView(R.id.tv_name_bot)
        TextView tvNameBot;

        @BindView(R.id.tv_question_english)
        TextView tvQuestionEnglish;

        @BindView(R.id.tv_question_vietnamese)
        TextView tvQuestionVietnamese;
        @BindView(R.id.linearLayout7)
        LinearLayout lnContainer;

        public ChatBotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The meaning line is visible only when the flag is on and the meaning is non-null and
         * non-empty. For example, an empty meaning with the flag on gives GONE. Each branch sets
         * visibility explicitly because holders are reused.
         */
        public void setItem(SectionSentence item) {
            tvQuestionEnglish.setText(item.getPhrase());

            if (isShowVietnameseMean) {
                if (item.getMean() != null) {
                    if (item.getMean().isEmpty()) {
                        tvQuestionVietnamese.setVisibility(View.GONE);
                    } else {
                        tvQuestionVietnamese.setVisibility(View.VISIBLE);
                    }
                    tvQuestionVietnamese.setText(item.getMean());
                } else {
                    tvQuestionVietnamese.setVisibility(View.GONE);
                }

            } else {
                tvQuestionVietnamese.setVisibility(View.GONE);
            }

            // The listener is read when the tap happens, so it must be set before the user can
            // tap. PushDownAnim adds a press animation and then forwards the click.
            PushDownAnim.setPushDownAnimTo(lnContainer).setOnClickListener(v -> listener.onVolumnClick(item));
        }

    }

    public class ChatUserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_container)
        ConstraintLayout clContaier;

        @BindView(R.id.iv_bot)
        ImageView ivBot;

        @BindView(R.id.tv_name_bot)
        TextView tvNameBot;

        @BindView(R.id.tv_question_english)
        TextView tvQuestionEnglish;

        @BindView(R.id.iv_result)
        ImageView ivResult;
        @BindView(R.id.linearLayout7)
        LinearLayout lnContainer;

        public ChatUserViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setItem(SectionSentence item) {
            tvQuestionEnglish.setText(item.getPhrase());

            // INVISIBLE keeps the avatar and name space in the layout, so a pass row keeps its
            // bubble in the same place.
            if (item.isPass()) {
                ivBot.setVisibility(View.INVISIBLE);
                tvNameBot.setVisibility(View.INVISIBLE);
            } else {
                ivBot.setVisibility(View.VISIBLE);
                tvNameBot.setVisibility(View.VISIBLE);
            }

            // All three branches set an image, so a reused holder never shows an icon left from an
            // earlier item.
            if (item.isRight()) {
                if (item.isFromMicro()) {
                    ivResult.setImageResource(R.drawable.ic_good);
                } else {
                    ivResult.setImageResource(R.drawable.ic_tick_active);
                }
            } else {
                ivResult.setImageResource(R.drawable.ic_change);
            }

            PushDownAnim.setPushDownAnimTo(lnContainer).setOnClickListener(v -> listener.onVolumnClick(item));
        }

    }

    public class ChatBotLoadingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_container)
        ConstraintLayout clContaier;

        @BindView(R.id.iv_bot)
        ImageView ivBot;

        @BindView(R.id.tv_name_bot)
        TextView tvNameBot;

        public ChatBotLoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setItem(SectionSentence item) {

        }
    }

    /**
     * Receives the item whose message container was tapped, from either bot or user rows.
     */
    public interface Listener {
        void onVolumnClick(SectionSentence sectionSentence);
    }
}
