/*
 * Shows a list of Mission objects in a RecyclerView, one item_active row per mission. The adapter
 * inflates a row, and the inner ViewHolder fills it from a mission. setItems swaps in a new list
 * and redraws every row. The list is held by reference, so outside changes to it only appear after
 * a notify call.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.model.membership.Mission;
import easy.language.app.model.membership.User;
import easy.language.app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ActiveAdapter extends RecyclerView.Adapter<ActiveAdapter.ViewHolder> {

    private List<Mission> items;

    private Context mContext;

    public ActiveAdapter(Context context) {
        items = new ArrayList<>();
        mContext = context;
    }

    public ActiveAdapter(Context context, List<Mission> items) {
        this.items = items;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_active, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        Mission item = items.get(i);

        holder.setItem(item);
    }

    @Override
    public int getItemCount() {
        // A null list, possible through the two-argument constructor or setItems, counts as empty.
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_point)
        TextView tvPoint;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.rb_finish)
        RadioButton rbFinish;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setItem(Mission item) {
            tvTitle.setText(item.getTitle());

            User user = item.getUser();
            // Shows the user's points over the mission total, each formatted by
            // StringUtil.formatLocaleNumber; 5 points of 20 gives 5/20 before locale formatting.
            tvPoint.setText(StringUtil.formatLocaleNumber(user.getPts().intValue()) + "/"
                    + StringUtil.formatLocaleNumber(item.getTotalPts().intValue()));

            // The finish button is ticked as soon as the user has any points, not when the total
            // is reached. Both branches set it because a recycled holder keeps the previous row's
            // state.
            if (user.getPts().intValue() > 0) {
                rbFinish.setChecked(true);
            } else {
                rbFinish.setChecked(false);
            }
        }
    }

    public void setItems(List<Mission> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
