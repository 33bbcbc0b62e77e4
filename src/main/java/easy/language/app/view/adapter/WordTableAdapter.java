/*
 * Lays Word items out as table cells, colouring them in a repeating pattern of two white cells
 * followed by two grey ones. getItemViewType computes the colour group from the position, and
 * onBindViewHolder reads it back from the holder to pick the background. The view type does not
 * change the inflated layout, which is always item_word_table.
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
import easy.language.app.model.notused.Word;

import java.util.List;

public class WordTableAdapter extends RecyclerView.Adapter<WordTableAdapter.ViewHolder> {
    private List<Word> items;
    private Context mContext;

    public WordTableAdapter(Context mContext, List<Word> items) {
        this.items = items;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word_table, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Word word = items.get(position);
        holder.tv.setText(word.getWord());
        // The holder's view type came from getItemViewType for this position, so it selects the
        // colour without recomputing it.
        switch (holder.getItemViewType()){
            case 1:
                holder.rlWord.setBackgroundResource(R.color.white);
                break;
            case 2:
                holder.rlWord.setBackgroundResource(R.color.gray);
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 give 1 (white), 2 and 3 give 2 (grey), and 4 and 5 give 1 again. At
        // position 0, (position - 1) % 4 is -1, but the first test has already matched.
        if(position % 4 == 0 || (position -1) % 4 == 0)
            return 1;
        else return  2;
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
     * Appends to the constructor's list, which must therefore be mutable; each new word starts
     * with state 0.
     */
    public void setData(List<String> listWords) {
        for (String s : listWords) {
            items.add(new Word(s, 0));
        }
        notifyDataSetChanged();
    }
}
