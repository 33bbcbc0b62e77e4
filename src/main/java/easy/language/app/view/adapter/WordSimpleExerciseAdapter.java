/*
 * Displays a read-only row of Character tiles, one text per tile, with no click handling or state
 * colours. Text arrives either as a whole list through the constructor or setItems, or one string
 * at a time through addItem. addItem wraps the string in a new Character and redraws every row,
 * and clearItems swaps in a fresh empty list.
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

public class WordSimpleExerciseAdapter extends RecyclerView.Adapter<WordSimpleExerciseAdapter.ViewHolder> {
    private List<Character> items;
    private Context mContext;

    public WordSimpleExerciseAdapter(Context mContext) {
        this.items = new ArrayList<>();
        this.mContext = mContext;
    }

    /**
     * The list is used as given, so addItem appends to it and it must allow add.
     */
    public WordSimpleExerciseAdapter(Context mContext, List<Character> items) {
        this.items = items;
        this.mContext = mContext;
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

    /**
     * notifyDataSetChanged redraws every row even though only one was appended at the end.
     */
    public void addItem(String s){
        items.add(new Character(s));
        notifyDataSetChanged();
    }

    public void clearItems(){
        // A new list is assigned, so a list passed in by the caller keeps its contents.
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.frame_layout_item)
        LinearLayout frameLayoutItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * Only the word text is shown; the character's choose state is not used here.
         */
        public void setItem(Character item){
            tvWord.setText(item.getWord());
        }
    }
}
