/*
 * Feeds a RecyclerView from a list that starts empty and is swapped whole by setItems.
 * onCreateViewHolder inflates item_conqer, each ViewHolder fills its fields through ButterKnife,
 * and onBindViewHolder passes the group at its position to bindData. bindData sets the texts and
 * the click, and the click reads listener only when tapped, so setListener must come before the
 * first tap.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.membership.MissionGroup;
import easy.language.app.model.membership.User;
import easy.language.app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists mission groups with the user's finished missions and points against the group's totals.
 * A tap hands the group to the listener.
 */
public class ConqerAdapter extends RecyclerView.Adapter<ConqerAdapter.ViewHolder> {
    private List<MissionGroup> items;
    private Context mContext;
    /**
     * Null until setListener; a tap before that has no listener to call.
     */
    private OnClickListenerWithType<MissionGroup> listener;

    /**
     * The list stays empty until setItems is called.
     */
    public ConqerAdapter(Context context) {
        this.items = new ArrayList<>();
        this.mContext = context;
    }

    public void setListener(OnClickListenerWithType<MissionGroup> listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conqer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        // The null check lets setItems(null) show no rows instead of failing the count.
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setItems(List<MissionGroup> items) {
        // The list is kept by reference, so later changes in the caller's list appear after a
        // notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_container)
        ConstraintLayout clContainer;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_finish)
        TextView tvFinish;
        @BindView(R.id.tv_score)
        TextView tvScore;

        public ViewHolder(View view) {
            super(view);
            // Fills the four annotated fields through ConqerAdapter$ViewHolder_ViewBinding; they
            // stay package-private so that class can set them.
            ButterKnife.bind(this, view);
        }

        public void bindData(MissionGroup group) {
            tvTitle.setText(group.getTitle());
            // The same "done/total" texts as the header of DetailConqerFragment.
            User user = group.getUser();
            // With 3 missions completed out of 10, this shows "3/10", each number formatted by
            // StringUtil.formatLocaleNumber after intValue.
            tvFinish.setText(StringUtil.formatLocaleNumber(user.getNCompleted().intValue()) + "/" + StringUtil.formatLocaleNumber(group.getTotalMissions().intValue()));
            // With 120 points out of 500, this shows "120/500" in the same way.
            tvScore.setText(StringUtil.formatLocaleNumber(user.getPts().intValue()) + "/" + StringUtil.formatLocaleNumber(group.getTotalPts().intValue()));
            // A new lambda on each bind makes a recycled row hand over the group it shows now.
            clContainer.setOnClickListener(v -> listener.onClick(group));
        }
    }
}
