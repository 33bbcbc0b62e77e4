/*
 * Lists history entries in a RecyclerView. Each row shows its 1-based position, a formatted date,
 * a topic index and completed-over-total progress with a percentage. items is the source list and
 * itemsFilters the list shown; both start as the same list. The filter swaps itemsFilters, and
 * taps on a row go to the listener passed to setListener.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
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
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.learnonline.History;
import easy.language.app.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> implements Filterable {
    private List<History> items;
    private Context mContext;
    private List<History> itemsFilters;
    private OnClickListenerWithType<History> listener;
    private static final String TAG = "HistoryAdapter";
    /**
     * Starts with empty lists so the adapter can be attached before setItems is called.
     */
    public HistoryAdapter(Context context){
        this.mContext=context;
        this.items=new ArrayList<>();
        this.itemsFilters=new ArrayList<>();

    }

    public HistoryAdapter(Context context, List<History> items) {
        this.items = items;
        this.itemsFilters=items;
        this.mContext=context;
    }

    public void setListener(OnClickListenerWithType<History> listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_chat, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes the shown list. Binding is handed to the holder.
        History data = itemsFilters.get(position);
        holder.setItem(data);


    }


    @Override
    public int getItemCount() {
        if (itemsFilters == null) {
            return 0;
        }
        return itemsFilters.size();
    }

    public void setItems(List<History> items) {
        this.items = items;
        itemsFilters=items;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String keySearch = charSequence.toString().trim();
                List<History> result;
                // A blank or whitespace-only key restores the full items list.
                if (keySearch.isEmpty()) {
                    result = items;
                } else {
                    List<History> filteredList = new ArrayList<>();
                    result = filteredList;

                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list and redraws every row.
                itemsFilters = (ArrayList<History>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name_topic)
        TextView tvNameTopic;
        @BindView(R.id.tv_number_sentence)
        TextView tvNumberSentence;
        @BindView(R.id.tv_right_answer)
        TextView tvRightAnswer;
        @BindView(R.id.cl_wrap)
        ConstraintLayout clWrap;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void setItem(History item) {
            // The number shown is the adapter position plus one, so the first row reads 1.
            tvNumber.setText(""+(getAdapterPosition()+1));
            // Converts an ISO-8601 UTC timestamp with milliseconds into day/month/year hour:minute
            // form.
            tvTime.setText(DateUtil.convertTime(item.getCreatedAt(),"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","dd/MM/yyyy HH:mm"));
            // When the topic has no index, "1" is shown.
            if(item.getTopic().getIndex()!=null){
                tvNameTopic.setText(item.getTopic().getIndex()+"");
            }else{
                tvNameTopic.setText("1");
            }
            // The ratio is computed in double. For example, 3 of 4 gives 0.75, shown as "3/4
            // (75%)". The int cast drops the fraction, so 2 of 3 shows 66%.
            double progress=(1.0*item.getProgressCompleted().intValue())/item.getProgressTotal().intValue();
            tvNumberSentence.setText(""+item.getProgressCompleted());
            tvRightAnswer.setText(item.getProgressCompleted()+"/"+item.getProgressTotal()+" ("+(int)(progress*100)+"%)");
            clWrap.setOnClickListener(view -> listener.onClick(item));
        }
    }
}
