/*
 * Shows a list of ExamCategory entries, one item_choose_exercise row each, with a title, an
 * optional subtitle and a tap handler that passes the category to an OnClickListenerWithType. All
 * binding happens in onBindViewHolder, and the ViewHolder only holds the bound views.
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
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.exercise.ExamCategory;

import java.util.List;

public class ChooseExerciseAdapter extends RecyclerView.Adapter<ChooseExerciseAdapter.ViewHolder> {
    private List<ExamCategory> items;
    private Context mContext;
    private OnClickListenerWithType<ExamCategory> listener;

    /**
     * Keeps the given list itself. A null list is allowed and shows zero rows until setItems
     * supplies one.
     */
    public ChooseExerciseAdapter(Context context, List<ExamCategory> items) {
        this.items = items;
        mContext = context;
    }

    public void setListener(OnClickListenerWithType<ExamCategory> listener) {
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_exercise,
                parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExamCategory item = items.get(position);
        holder.tvTitle.setText(item.getTitle());
        // The subtitle is shown only when it is non-null and non-empty. Otherwise it is GONE, so
        // the row shrinks to the title's height. Visibility is set in both branches because
        // holders are reused.
        if (item.getSubtitle() != null && ! item.getSubtitle().isEmpty()){
            holder.tvSubTitle.setVisibility(View.VISIBLE);
            holder.tvSubTitle.setText(item.getSubtitle());
        }else{
            holder.tvSubTitle.setVisibility(View.GONE);
        }

        // The tap handler is replaced on each bind so it carries the current item. listener is
        // read only when tapped, so it must be set before any tap.
        holder.lnWrap.setOnClickListener(v -> listener.onClick(item));
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    /**
     * Replaces the list and redraws all rows. Passing null leaves the list empty on screen.
     */
    public void setItems(List<ExamCategory> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.ln_wrap)
        LinearLayout lnWrap;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
