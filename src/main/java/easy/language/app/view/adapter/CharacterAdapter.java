/*
 * Shows a list of selectable characters whose state is each item's isChoose value. State 1 draws
 * the word on the right-answer background, and state 0 draws an empty plain cell. Tapping a
 * state-1 cell reports it to the listener and then sets it to 0 through notify, and notifyAdd
 * later sets it back to 1.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.model.notused.Character;

import java.util.List;

public class CharacterAdapter extends RecyclerView.Adapter<CharacterAdapter.ViewHolder> {
    private static final String TAG = "CharacterAdapter";
    private Context mContext;
    private List<Character> items;

    private OnItemClick listener;

    public CharacterAdapter(Context context, List<Character> items) {
        this.items = items;
        mContext = context;
    }

    public void setListener(OnItemClick listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_character, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Character item = items.get(position);
        // The word is set first and cleared again for state 0, so an emptied cell shows no text
        // even though its item still holds the word.
        holder.tv.setText("" + item.getWord());
        switch (item.isChoose()) {
            case 0:
                holder.rlWord.setBackgroundResource(R.drawable.bg_button);
                holder.tv.setText("");
                break;
            case 1:
                holder.rlWord.setBackgroundResource(R.drawable.bg_button_right);
                break;
        }
        holder.rlWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only state-1 cells react, so an emptied cell ignores taps until notifyAdd
                // restores it; the listener runs before the cell is cleared.
                if (item.isChoose() == 1) {
                    listener.onBaseClick(position, item);
                    // Qualified with the outer class because, inside the anonymous listener, a
                    // bare notify would resolve to Object's notify method.
                    CharacterAdapter.this.notify(position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Appends one state-1 character per word to the current list, keeping earlier items, so the
     * constructor must have been given a non-null list.
     */
    public void setData(List<String> words) {
        for (String word : words) {
            items.add(new Character(word, 1));
        }
        notifyDataSetChanged();
    }

    public void notifyAdd(int pos) {
        Character base = items.get(pos);
        base.setChoose(1);
        // The item is passed as a change payload, but this adapter's onBindViewHolder ignores
        // payloads and redraws the whole cell.
        notifyItemChanged(pos, base);
        Log.d(TAG, "notifyAdd: " + base);
    }

    public void notify(int pos) {
        Character base = items.get(pos);
        base.setChoose(0);
        notifyItemChanged(pos, base);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_buton)
        TextView tv;

        @BindView(R.id.rl_word)
        RelativeLayout rlWord;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClick {
        void onBaseClick(int pos, Character character);
    }
}
