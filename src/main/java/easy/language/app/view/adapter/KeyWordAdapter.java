/*
 * Shows subcategory titles as tappable keyword rows in a RecyclerView. It keeps one list with no
 * filtering. Each row's text view reports its own subcategory to the listener set through
 * setListener. setItems swaps the list and redraws every row.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.video.SubCategory;

import java.util.ArrayList;
import java.util.List;

public class KeyWordAdapter extends RecyclerView.Adapter<KeyWordAdapter.ViewHolder> {
    private List<SubCategory> items;
    private Context mContext;
    private OnClickListenerWithType<SubCategory>listener;

    /**
     * Starts with an empty list so the count is zero until items arrive.
     */
    public KeyWordAdapter(Context context){
        this.items=new ArrayList<>();
        this.mContext=context;
    }

    public KeyWordAdapter(Context context, List<SubCategory> items) {
        this.items = items;
        this.mContext=context;
    }

    public void setListener(OnClickListenerWithType<SubCategory> listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_key_word, parent, false);

        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding is handed to the holder, which sets the title and the click handler.
        holder.bindData(items.get(position));


    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Keeps the given list reference and redraws all rows.
     */
    public void setItems(List<SubCategory> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        /**
         * Sets the title and a click handler on the same text view, so only the text itself
         * responds to taps.
         */
        public void bindData(SubCategory item){
            tvKey.setText(item.getTitle());
            // The handler captures this row's item. Each rebinding replaces the handler, so a
            // recycled row reports its current item.
            tvKey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(item);
                }
            });

        }
    }
}
