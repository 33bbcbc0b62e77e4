/*
 * Lists Character tiles the user can pick. Available tiles (state 1) are drawn filled with white
 * text, and used tiles (state 0) are outlined in grey. A tap on an available tile reports its
 * position and item to the OnItemClick listener, then turns the tile to 0 through notify. The tile
 * cannot be picked again until notifyAdd sets it back to 1. setData refills the list with every
 * tile available.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class WordExerciseAdapter extends RecyclerView.Adapter<WordExerciseAdapter.ViewHolder> {
    private List<Character> items;
    private OnItemClick listener;
    private Context mContext;

    /**
     * Starts with its own empty list, so setData can clear and refill it.
     */
    public WordExerciseAdapter(Context mContext) {
        this.items = new ArrayList<>();
        this.mContext = mContext;
    }

    /**
     * Uses the caller's list directly; setData later clears and fills that same list, so it must
     * be mutable.
     */
    public WordExerciseAdapter(Context mContext, List<Character> items) {
        this.items = items;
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

    /**
     * Replaces the list reference; later setData calls clear this new list, so it must be mutable
     * too.
     */
    public void setItems( List<Character> items){
        this.items = items;
        notifyDataSetChanged();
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
            // Only states 0 and 1 are drawn; other values keep the recycled view's previous look.
            switch (item.isChoose()) {
                case 0:
                    rlWord.setBackgroundResource(R.drawable.bg_border_button_4);
                    tv.setTextColor(Color.parseColor("#9D9D9D"));
                    break;
                case 1:
                    rlWord.setBackgroundResource(R.drawable.bg_border_button);
                    tv.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
            }
            rlWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on used tiles (state 0) are ignored.
                    if(item.isChoose()==1) {
                        // NO_POSITION means the holder is not currently in the adapter, so the tap
                        // is dropped instead of indexing the list with -1.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        listener.onBaseClick(getAdapterPosition(), item);
                        // Runs after the listener, so the listener still sees the item in state 1.
                        WordExerciseAdapter.this.notify(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Marks each incoming character available before adding it; the passed list itself is not
     * kept, only its elements.
     */
    public void setData(List<Character> listChar) {
        items.clear();
        for (Character s : listChar){
            s.setChoose(1);
            items.add(s);
        }
        notifyDataSetChanged();
    }

    /**
     * Makes the tile at position available again and rebinds it, undoing notify.
     */
    public void notifyAdd(int position) {
        Character word = items.get(position);
        word.setChoose(1);
        notifyItemChanged(position, word);
    }

    public void notify(int position) {
        Character word = items.get(position);
        word.setChoose(0);
        notifyItemChanged(position, word);
    }

    public interface OnItemClick {
        void onBaseClick(int position, Character item);
    }
}
