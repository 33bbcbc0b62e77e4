/*
 * Shows word tiles that can be dragged, and grades their current order against stored answers.
 * Touching a tile starts a platform drag whose local state is the tile view itself. Each tile also
 * receives drag events through a DragListener built from listener, and carries its bound position
 * as a tag. Answers come in two forms: position values through setResult, used by checkAnswer, and
 * expected words through addItemResultString, used by checkAnswerResultString. Both checks mark a
 * wrong tile by setting choose to 2 and refreshing that row, which setItem then draws with the
 * wrong background.
 */
package easy.language.app.view.adapter;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.model.notused.Character;
import easy.language.app.util.dragItem.DragListener;
import easy.language.app.util.dragItem.Listener;

import java.util.ArrayList;
import java.util.List;

public class Word2Adapter extends RecyclerView.Adapter<Word2Adapter.ViewHolder> implements View.OnTouchListener {


    private static final String TAG = "Word2Adapter";
    private List<Character> items;
    /**
     * Accepted position values for checkAnswer; filled only by setResult and emptied by
     * clearItems.
     */
    private List<Integer> results;
    /**
     * The expected word for each index, used by checkAnswerResultString and appended one at a time
     * by addItemResultString.
     */
    private List<String> resultsString;
    private Context mContext;

    private Listener listener;

    public Word2Adapter(Context mContext) {
        items = new ArrayList<>();
        results = new ArrayList<>();
        resultsString = new ArrayList<>();
        this.mContext = mContext;
    }

    public Word2Adapter(Context mContext, List<Character> items) {
        this.items = items;
        results = new ArrayList<>();
        resultsString = new ArrayList<>();
        this.mContext = mContext;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_word_2, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.setItem(items.get(i));

        // Rewritten on every bind because a recycled holder moves to a different position.
        viewHolder.frameLayout.setTag(i);
        viewHolder.frameLayout.setOnTouchListener(this);
        // The new DragListener wraps whatever listener is set at bind time, so setListener must be
        // called before the rows are bound.
        viewHolder.frameLayout.setOnDragListener(new DragListener(listener));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN starts a drag, and returns true to consume the event; every other
        // action returns false. The empty ClipData carries no content, while the tile view itself
        // travels as local state. API 24 and later use startDragAndDrop; older versions use
        // startDrag.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.startDragAndDrop(data, shadowBuilder, view, 0);
            } else {
                view.startDrag(data, shadowBuilder, view, 0);
            }
            return true;
        }
        return false;
    }

    public List<Character> getList(){
        return items;
    }

    public void updateList(List<Character> items){
        // Replaces the list reference without any notify call, so this method alone does not
        // refresh the displayed rows.
        this.items = items;
    }

    /**
     * Marks every tile whose position value is missing from results, and returns true if any tile
     * was marked. Example: with results [0, 1, 2] and tiles with positions 0 and 3, the second
     * tile is marked and the method returns true.
     */
    public boolean checkAnswer() {
        boolean result = false;
        for (int i = 0; i < items.size(); i++) {
            if (!results.contains(items.get(i).getPosition())) {
                items.get(i).setChoose(2);
                notifyItemChanged(i, items.get(i));
                result = true;
            }
        }
        // With no tiles but a non-empty answer set, nothing was marked, yet the check still
        // returns true.
        if (items.isEmpty() && !results.isEmpty()) return true;
        return result;
    }

    /**
     * Compares each tile's word, ignoring case, with the expected word at the same index. The
     * first mismatch and every tile after it are marked wrong. The result is the count from the
     * first mismatch to the end; -1 when there are no tiles but answers are pending; otherwise
     * expected count minus tile count.
     */
    public int checkAnswerResultString() {
        boolean flag = false;
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            try {
                if (flag) {
                    items.get(i).setChoose(2);
                    notifyItemChanged(i, items.get(i));
                } else if (!items.get(i).getWord().equalsIgnoreCase(resultsString.get(i))) {
                    items.get(i).setChoose(2);
                    notifyItemChanged(i, items.get(i));
                    position = i;
                    flag = true;
                }
            } catch (Exception ex){
                items.get(i).setChoose(2);
                notifyItemChanged(i, items.get(i));
                position = i;
                flag = true;
            }
        }
        if (items.isEmpty() && !resultsString.isEmpty()) return -1;
        // Example: with five tiles and the first mismatch at index 2, indices 2 to 4 are marked
        // and the result is 5 - 2 = 3. With four tiles all matching six expected words, nothing is
        // marked and the result is 6 - 4 = 2.
        if (flag) return items.size() - position;
        return resultsString.size() - items.size();
    }

    /**
     * Logs and returns null when no listener has been set, so callers must check the result.
     */
    public DragListener getDragInstance() {
        if (listener != null)
            return new DragListener(listener);
        else {
            Log.e("ListAdapter", "Listener wasn't initialized!");
            return null;
        }
    }

    public void setItems(List<Character> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Each Double is cast to int, dropping any fraction, so both 2.0 and 2.7 add 2. Values are
     * appended to earlier ones, never replacing them.
     */
    public void setResult(List<Double> list){
        for (double d : list){
            int i = (int) d;
            results.add(i);
        }
    }

    /**
     * Clears the tile list in place, which also empties any list passed in through the
     * constructor, setItems or updateList.
     */
    public void clearItems() {
        items.clear();
        results.clear();
        resultsString.clear();
        notifyDataSetChanged();
    }

    public void addItemResultString(String url){
        resultsString.add(url);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.frame_layout_item)
        LinearLayout frameLayout;
        @BindView(R.id.tv_word)
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setItem(Character character){
            // Turns underline spans into u tags before parsing the word as HTML. API 24 and later
            // use compact mode; older versions use the one-argument parser.
            String html = character.getWord().replace("<span style=\"text-decoration: underline;\">", "<u>")
                    .replace("</span>", "</u>");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(html));
            }
            // 0 and 1 show the normal background, 2 marks a wrong answer
            switch (character.isChoose()){
                case 0:
                case 1:
                    frameLayout.setBackgroundResource(R.drawable.bg_button_right);
                    break;
                case 2:
                    frameLayout.setBackgroundResource(R.drawable.bg_button_wrong);
                    break;
            }
        }
    }
}
