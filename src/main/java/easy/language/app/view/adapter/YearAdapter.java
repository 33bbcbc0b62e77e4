/*
 * Shows a list of strings, one item_year row each, with the string in tvYear. Tapping the row's
 * container passes that string to the listener. The list is supplied only through the constructor;
 * a null list gives zero rows. The listener is called without a null check, so setListener must
 * run before a row can be tapped.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;

import java.util.List;

public class YearAdapter extends RecyclerView.Adapter<YearAdapter.ViewHolder> {
    private Context mContext;
    private OnClickListenerWithType<String> listener;
    private List<String> items;

    public YearAdapter(Context context, List<String> items) {
        this.items = items;
        mContext = context;
    }

    public void setListener(OnClickListenerWithType<String> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public YearAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_year, viewGroup, false);

        return new YearAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YearAdapter.ViewHolder viewHolder, int i) {
        // Each bind sets a fresh click listener that captures this position's string, so a
        // recycled holder reports the string it currently shows.
        String content = items.get(i);

        viewHolder.tvYear.setText(content);

        viewHolder.lnContainer.setOnClickListener(view -> listener.onClick(content));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The fields are package-private so that the binding class can assign them and
     * onBindViewHolder can read them directly. They are filled by ButterKnife.bind in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.ln_container)
        LinearLayout lnContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
