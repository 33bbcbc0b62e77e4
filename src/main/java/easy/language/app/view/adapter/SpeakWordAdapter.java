package easy.language.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.model.pronunciation.Word;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The pronunciation word list. The list may hold letter headers ("#", "A"...) between the words;
 * a header is a Word made locally, so it has no id, and it gets its own row type. The filter
 * keeps the words that start with the typed text, without headers; an empty text shows the whole
 * list again.
 */
public class SpeakWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * These view type codes must stay the same in getItemViewType, onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_HEADER = 1;
    private final int TYPE_WORD = 2;
    private Context mContext;
    /**
     * The rows shown now, which the filter replaces.
     */
    private List<Word> items;
    /**
     * Every word and header added so far, in order; the filter reads from here.
     */
    private volatile List<Word> allItems;
    private OnClickListener listener;

    public interface OnClickListener {
        void onClick(Word word);
    }

    public SpeakWordAdapter(Context context, List<Word> items) {
        this.mContext = context;
        this.items = items;
        this.allItems = new ArrayList<>(items);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends the words (and headers) to the list. The given list is copied, so two adapters can be
     * filled from the same list.
     */
    public void addElements(List<Word> words) {
        List<Word> all = new ArrayList<>(allItems);
        all.addAll(words);
        allItems = all;
        items = new ArrayList<>(all);
        notifyDataSetChanged();
    }

    private boolean isHeader(Word word) {
        return word.getId() == null;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(items.get(position)) ? TYPE_HEADER : TYPE_WORD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speak_word_header, parent, false);
            return new HeaderViewHolder(view);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speak_word, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Word word = items.get(position);
        // The cast relies on onCreateViewHolder having built the holder for this same view type.
        if (holder.getItemViewType() == TYPE_HEADER) {
            ((HeaderViewHolder) holder).bindData(word);
        } else {
            ((ViewHolder) holder).bindData(word);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.US);
                List<Word> filtered = new ArrayList<>();
                if (text.isEmpty()) {
                    filtered.addAll(allItems);
                } else {
                    for (Word word : allItems) {
                        if (!isHeader(word) && word.getWord() != null
                                && word.getWord().toLowerCase(Locale.US).startsWith(text)) {
                            filtered.add(word);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                results.count = filtered.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items = (List<Word>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header)
        TextView tvHeader;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(Word word) {
            tvHeader.setText(word.getWord());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_word)
        TextView tvWord;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(Word word) {
            tvWord.setText(word.getWord());
            tvWord.setOnClickListener(v -> listener.onClick(word));
        }
    }
}
