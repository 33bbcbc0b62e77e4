/*
 * Holds the answer slots the user fills, checked against a target string. setData adds one empty
 * slot per word. notifyAdd fills a slot with a word and the index it came from, and calls
 * onFullList once no slot is empty. Tapping a filled or wrong slot reports it and empties it
 * through notify, and checkAnswer walks the slots in order.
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

public class CharacterPendingAdapter extends RecyclerView.Adapter<CharacterPendingAdapter.ViewHolder> {
    private static final String TAG = "CharacterPendingAdapter";
    private Context mContext;
    private List<Character> items;
    private OnItemClick listener;
    private String result;

    public CharacterPendingAdapter(Context context, List<Character> items, String result) {
        this.items = items;
        mContext = context;
        // Spaces are removed so that each slot lines up with one character; for "a b c" the target
        // becomes "abc" and slot 1 is checked against "b".
        this.result = result.trim().replace(" ", "");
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
        holder.tv.setText("" + item.getWord());
        // 0 = empty slot, 1 = filled, 2 = filled with a wrong character
        switch (item.isChoose()) {
            case 0:
                holder.rlWord.setBackgroundResource(R.drawable.bg_button);
                holder.tv.setText("");
                break;
            case 1:
                holder.rlWord.setBackgroundResource(R.drawable.bg_button_right);
                break;
            case 2:
                holder.rlWord.setBackgroundResource(R.drawable.bg_button_wrong);
                break;

        }

        for (int i = 0; i < items.size(); i++) {
            items.get(i).isChoose();
        }

        holder.rlWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // States 1 and 2 both hold a word, so either can be taken back; the listener sees
                // the item before notify resets it to 0.
                if (item.isChoose() == 1 || item.isChoose() == 2) {
                    listener.onPendingClick(position, item);
                    // The outer-class qualifier is needed because, inside the anonymous listener,
                    // a bare notify resolves to Object's notify.
                    CharacterPendingAdapter.this.notify(position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setData(List<String> words) {
        for (String word : words) {
            // Each word only adds an empty slot; the words themselves are not stored, only their
            // count.
            items.add(new Character("", 0));
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first state-0 slot, or -1 when every slot is filled or the list is
     * empty.
     */
    public int firstEmptySlot() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChoose() == 0) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Returns 0 only when every slot is filled and matches the target character at the same index,
     * and an empty list also returns 0. It stops at the first empty slot or mismatch, returns -1
     * and marks only that mismatch as state 2. For example, target "abc" with slots a, x, c gives
     * -1 and turns slot 1 wrong.
     */
    public int checkAnswer() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChoose() ==0) {
                return -1;
            } else {
                if (!items.get(i).getWord().equals(String.valueOf(result.charAt(i)))) {
                    Character character = items.get(i);
                    character.setChoose(2);
                    notifyItemChanged(i, character);
                    return -1;
                }
            }
        }
        return 0;
    }
    public void notifyAdd(int pos, String word, int prePos) {
        Character character = items.get(pos);
        character.setWord(word);
        character.setPrePos(prePos);
        character.setChoose(1);
        // The full check runs after this slot is set to 1, so filling the last empty slot is what
        // triggers onFullList.
        if (isFull()) {
            listener.onFullList();
        }
        notifyItemChanged(pos, character);
        Log.d(TAG, "notifyAdd: " + character);
    }

    private boolean isFull() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChoose() == 0) {
                return false;
            }
        }
        return true;
    }

    public void notify(int pos) {
        Character character = items.get(pos);
        character.setChoose(0);
        notifyItemChanged(pos, character);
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
        void onPendingClick(int pos, Character character);

        void onFullList();
    }
}
