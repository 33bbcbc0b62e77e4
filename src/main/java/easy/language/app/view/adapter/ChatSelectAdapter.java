/*
 * Lists candidate answer sentences, one row per SectionSentence, and checks a given string against
 * them. Every row uses the item_chat_select layout. Each row shows the phrase, its meaning and an
 * icon loaded through Picasso, and sends speaker and row taps to the Listener. checkAnswer
 * compares the input with each phrase after normalizing punctuation, spacing and case.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import easy.language.app.R;
import easy.language.app.model.learnonline.SectionSentence;

import java.util.ArrayList;
import java.util.List;

public class ChatSelectAdapter extends RecyclerView.Adapter<ChatSelectAdapter.ViewHolder> {
    private Listener listener;
    private boolean isShowVietnameseMean = true;

    private List<SectionSentence> items;

    private Context mContext;

    public ChatSelectAdapter(Context context) {
        items = new ArrayList<>();
        mContext = context;
    }

    public ChatSelectAdapter(Context context, List<SectionSentence> items) {
        this.items = items;
        mContext = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_select, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    public void setItems(List<SectionSentence> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Returns true at the first matching phrase and false for an empty list. Unlike getItemCount,
     * this needs items to be non-null.
     */
    public boolean checkAnswer(String s) {
        for (SectionSentence quiz : items) {
            if (normalizedEquals(quiz.getPhrase(), s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns every character that is neither a word character nor whitespace into a space. In Java,
     * \w covers only ASCII letters, digits and underscore, so accented letters also become spaces.
     */
    public String normalize(final String input) {
        return input.replaceAll("[^\\w\\d\\s]", " ");
    }

    /**
     * Example: "Hi, Tom!" normalizes to "Hi  Tom ", trims to "Hi  Tom" and collapses to "Hi Tom",
     * which equalsIgnoreCase matches against "hi tom". A null argument throws.
     */
    public boolean normalizedEquals(final String str1, final String str2) {
        return normalize(str1)
                .trim()
                .replaceAll("\\s{2,}", " ")
                .equalsIgnoreCase(normalize(str2)
                        .trim()
                        .replaceAll("\\s{2,}", " "));
    }

    public void setShowVietnameseMean(boolean showVietnameseMean) {
        isShowVietnameseMean = showVietnameseMean;
        notifyDataSetChanged();
    }

    public interface Listener {
        void onVolumnClick(SectionSentence answer);
        void onContainerClick(SectionSentence answer);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_emoji)
        ImageView ivEmoji;
        @BindView(R.id.tv_sentence_english)
        TextView tvSentenceEnglish;
        @BindView(R.id.tv_sentence_vietnamese)
        TextView tvSentenceVietnamese;
        @BindView(R.id.iv_volumn)
        ImageView ivVolumn;
        @BindView(R.id.cl_container)
        ConstraintLayout clContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setItem(SectionSentence item) {
            tvSentenceEnglish.setText(item.getPhrase());
            tvSentenceVietnamese.setText(item.getMean());

            // INVISIBLE rather than GONE keeps every row the same height whether or not meanings
            // are shown.
            if (isShowVietnameseMean){
                tvSentenceVietnamese.setVisibility(View.VISIBLE);
            }else {
                tvSentenceVietnamese.setVisibility(View.INVISIBLE);
            }

            // With no icon path, any pending Picasso load for this reused ImageView is cancelled
            // first. Otherwise an earlier request could finish later and overwrite the default
            // icon.
            if (item.getIconUrl() != null && ! item.getIconUrl().isEmpty()){
                Picasso.get().load("https://media.example" + item.getIconUrl()).into(ivEmoji);
            }else {
                Picasso.get().cancelRequest(ivEmoji);
                ivEmoji.setImageResource(R.drawable.ic_chat_user);
            }

            // The listeners are set again on each bind so they refer to the current item. The
            // listener is read only at tap time.
            ivVolumn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onVolumnClick(item);
                }
            });

            clContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onContainerClick(item);
                }
            });
        }

    }
}
