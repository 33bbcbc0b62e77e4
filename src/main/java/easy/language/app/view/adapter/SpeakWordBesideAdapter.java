package easy.language.app.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.model.pronunciation.Word;

import java.util.List;

/**
 * The side index of the pronunciation list: one row per letter header. A header's getPosition is
 * its row in the word list, or -1 when no word starts with that letter; such a letter does
 * nothing when tapped.
 */
public class SpeakWordBesideAdapter extends RecyclerView.Adapter<SpeakWordBesideAdapter.ViewHolder> {
    private Context mContext;
    private List<Word> items;
    private OnItemClickListener listener;
    /**
     * The highlighted row, or -1 for none.
     */
    private int selectedPosition = -1;

    public interface OnItemClickListener {
        /**
         * position is the row in this list, pos the header's row in the word list.
         */
        void onClick(int position, int pos);
    }

    public SpeakWordBesideAdapter(Context context, List<Word> items) {
        this.mContext = context;
        this.items = items;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends the headers and redraws every row.
     */
    public void addElements(List<Word> words) {
        items.addAll(words);
        notifyDataSetChanged();
    }

    /**
     * Highlights the row, or clears its highlight, and redraws only that row.
     */
    public void notifySelect(int position, boolean selected) {
        if (selected) {
            selectedPosition = position;
        } else if (selectedPosition == position) {
            selectedPosition = -1;
        }
        notifyItemChanged(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speak_word_beside, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(items.get(position), position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_character)
        TextView tvCharacter;
        /**
         * The layout's own text colours, put back when the row is not highlighted.
         */
        ColorStateList defaultColors;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultColors = tvCharacter.getTextColors();
        }

        public void bindData(Word word, boolean selected) {
            tvCharacter.setText(word.getWord());
            if (selected) {
                tvCharacter.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
            } else {
                tvCharacter.setTextColor(defaultColors);
            }
            tvCharacter.setOnClickListener(v -> {
                if (word.getPosition() != -1) {
                    listener.onClick(getAdapterPosition(), word.getPosition());
                }
            });
        }
    }
}
