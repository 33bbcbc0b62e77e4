/*
 * Holds the answer row the user builds. Characters arrive through notifyAdd, each recording the
 * index it came from, and tapping one reports it to the listener and removes it from the row.
 * Expected answers are collected separately in results through addItemResults. checkAnswer
 * compares the row with results position by position and marks mismatches with state 2, which
 * draws the wrong background; states 0 and 1 use the right background.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.model.notused.Character;

import java.util.ArrayList;
import java.util.List;

public class WordPendingExerciseAdapter extends RecyclerView.Adapter<WordPendingExerciseAdapter.ViewHolder> {
    private List<Character> items;
    /**
     * Expected strings, compared index by index against items in checkAnswer.
     */
    private List<String> results;
    private OnItemClick listener;
    private Context mContext;

    public WordPendingExerciseAdapter(Context mContext) {
        this.items = new ArrayList<>();
        results = new ArrayList<>();
        this.mContext = mContext;
    }

    public WordPendingExerciseAdapter(Context mContext, List<Character> items) {
        this.items = items;
        results = new ArrayList<>();
        this.mContext = mContext;
    }

    public void setListener (OnItemClick listener){
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word_3, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    public void setItems( List<Character> items){
        this.items = items;
        notifyDataSetChanged();
    }

    // Marks every item from the first mismatch onwards as wrong
    public int checkAnswer(){
        int checkMissPos = 0;
        boolean isNull = false;

        // Comparison ignores case. Any exception, such as a results index past the end, goes to
        // the catch and is treated the same as a mismatch.
        for (int i =0; i<items.size(); i++) {
            try {
                if (isNull){
                    Character word = items.get(i);
                    word.setChoose(2);
                    notifyItemChanged(i, word);
                    continue;
                }
                if(items.get(i).getWord().equalsIgnoreCase(results.get(i))){
                    continue;
                } else {
                    Character word = items.get(i);
                    word.setChoose(2);
                    notifyItemChanged(i, word);
                }
            }
            catch (Exception e){
                Character word = items.get(i);
                word.setChoose(2);
                notifyItemChanged(i, word);
            }
            // Reached only on a mismatch. Once isNull is set, the first branch marks each
            // remaining item and continues, so checkMissPos keeps the index of the first mismatch.
            checkMissPos = i;
            isNull = true;
        }
        // With 5 items and the first mismatch at index 2, this returns 3, the number of items
        // marked. With no mismatch it returns results.size() - items.size(), e.g. 0 when both hold
        // 4 entries. With an empty row it returns results.size().
        return isNull ? items.size() - checkMissPos : results.size() - items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_word)
        TextView tv;
        @BindView(R.id.frame_layout_item)
        LinearLayout rlWord;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void setItem(final Character item){
            tv.setText("" + item.getWord());
            // States 0 and 1 share the right background; only state 2, set by checkAnswer, shows
            // the wrong one.
            switch (item.isChoose()) {
                case 0:
                case 1:
                    rlWord.setBackgroundResource(R.drawable.bg_button_right);
                    break;
                case 2:
                    rlWord.setBackgroundResource(R.drawable.bg_button_wrong);
                    break;
            }

            rlWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A holder no longer in the adapter reports -1, so the tap is dropped before
                    // any list access.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The listener is called before removal, so it still sees the item at the
                    // tapped position.
                    listener.onPendingClick(getAdapterPosition(), item);
                    items.remove(getAdapterPosition());
                    notifyItemRemoved(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Records prePos on the character, sets it to state 1, then appends it and inserts it as the
     * last row.
     */
    public void notifyAdd(Character word, int prePos) {
        word.setPrePos(prePos);
        word.setChoose(1);
        items.add(word);
        notifyItemInserted(items.size()-1);
    }

    /**
     * Returns true when no item is in state 0, including for an empty list.
     */
    private boolean isFull() {
        for (int i =0; i< items.size(); i++) {
            if(items.get(i).isChoose() == 0)
                return false;
        }
        return true;
    }

    public interface OnItemClick {
        void onPendingClick(int position, Character item);
        void onFullList();
    }

    /**
     * Appends one expected answer; the order of calls decides which item each result is compared
     * with.
     */
    public void addItemResults(String item){
        results.add(item);
        notifyDataSetChanged();
    }

    public void clearItemResults(){
        results = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void clearItems(){
        // Assigns a new list rather than clearing, so a list the caller passed in earlier is left
        // as it was.
        items = new ArrayList<>();
        notifyDataSetChanged();
    }
}
