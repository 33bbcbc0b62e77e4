/*
 * Shows a list of Word items as selectable buttons and paints each row's background from the
 * word's isChoose state. Only one row is selected at a time, and its index is kept in
 * currentChoose. A tap reports the position to the listener, resets the previously chosen word to
 * 0 and refreshes that row, then marks the tapped word as 1. setData appends new words with state
 * 0. notify lets callers set any state code on one row, including the right and wrong states.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListener;
import easy.language.app.model.notused.Word;

import java.util.List;

public class WordAdapter extends RecyclerView.Adapter<WordAdapter.ViewHolder> {
    private List<Word> items;
    private OnClickListener listener;
    private Context mContext;

    /**
     * Index of the row currently marked as chosen, or -1 before any tap; the click handler reads
     * it to find the row whose state must be reset.
     */
    int currentChoose = -1;

    public WordAdapter(Context mContext, List<Word> items) {
        this.items = items;
        this.mContext = mContext;
    }

    public void setListener (OnClickListener listener){
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Word word = items.get(position);
        holder.tv.setText(word.getWord());

        // State codes map to backgrounds as 0 plain, 1 chosen, 2 right and 3 wrong; any other
        // value leaves whatever background the recycled view last had.
        switch (word.getIsChoose()) {
            case 0:
                holder.rlWord.setBackgroundResource(R.drawable.bg_button);
                break;
            case 1:
                holder.rlWord.setBackgroundResource(R.drawable.bg_button_choose);
                break;
            case 2:
                holder.rlWord.setBackgroundResource(R.drawable.bg_button_right);
                break;
            case 3:
                holder.rlWord.setBackgroundResource(R.drawable.bg_button_wrong);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener hears the tap before any selection state changes.
                listener.onClick(position);
                if (currentChoose == -1) {
                    items.get(position).setIsChoose(1);
                    holder.rlWord.setBackgroundResource(R.drawable.bg_button_choose);
                } else if (currentChoose != position) {
                    Word word = items.get(currentChoose);
                    word.setIsChoose(0);
                    notifyItemChanged(currentChoose, word);
                    items.get(position).setIsChoose(1);
                    holder.rlWord.setBackgroundResource(R.drawable.bg_button_choose);
                }
                currentChoose = position;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty RecyclerView rather than an exception.
        if (items == null)
            return 0;
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_buton)
        TextView tv;
        @BindView(R.id.rl_word)
        RelativeLayout rlWord;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends to the list given to the constructor, so that list must allow add; existing words
     * and currentChoose are kept.
     */
    public void setData(List<String> listWords) {
        for (String s : listWords) {
            items.add(new Word(s, 0));
        }
        notifyDataSetChanged();
    }
    /**
     * The state is written at positon, and the row at positon is refreshed.
     */
    public void notify(int positon, int status) {
        Word word = items.get(positon);
        word.setIsChoose(status);
        notifyItemChanged(positon, word);
    }
}
