/*
 * Shows membership ranks in a RecyclerView and picks one of three row layouts by position: the
 * first row has no progress bar, the last row has a bar, and every row between has a bar plus a
 * view beneath it. getItemViewType picks the type, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder casts the holder back and calls its setItem. Each holder shows
 * the icon, a prefixed title, the prize title and the first condition value. The two holders with
 * a bar also compare the outer score with the rank's conditions to fill the bar.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.model.membership.Membership;
import easy.language.app.util.AppUtil;
import easy.language.app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ListRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ListRankingAdapter";
    private List<Membership> items = new ArrayList<>();
    private Context mContext;
    /**
     * These view-type codes are returned by getItemViewType and switched on in both
     * onCreateViewHolder and onBindViewHolder, so the three values must stay distinct.
     */
    private final int LEVEL_WITH_VIEW = 1;
    private final int LEVEL_NO_VIEW = 2;
    private final int LEVEL_WITH_VIEW_BOTTOM = 3;
    /**
     * The barred holders read this score. Only the two-argument constructor sets it, and otherwise
     * it stays 0.
     */
    private int score;

    public ListRankingAdapter(Context context) {
        this.mContext = context;
    }

    public ListRankingAdapter(Context context, int score) {
        this.mContext = context;
        this.score = score;
    }

    public ListRankingAdapter(Context context, List<Membership> items) {
        this.items = items;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case LEVEL_NO_VIEW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_standard_no_view, parent, false);
                return new ViewHolderNoview(view);
            case LEVEL_WITH_VIEW_BOTTOM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_standard_bottom, parent, false);
                return new ViewHolderBottom(view);
            case LEVEL_WITH_VIEW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_standard, parent, false);
                return new ListRankingAdapter.ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read before the type switch. The holder was created for the type that
        // getItemViewType gave this position, so each cast below matches its case.
        Membership item = items.get(position);
        switch (holder.getItemViewType()) {
            case LEVEL_WITH_VIEW:
                ((ListRankingAdapter.ViewHolder) holder).setItem(item);
                break;
            case LEVEL_NO_VIEW:
                ((ViewHolderNoview) holder).setItem(item);
                break;
            case LEVEL_WITH_VIEW_BOTTOM:
                ((ListRankingAdapter.ViewHolderBottom) holder).setItem(item);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so a one-item list gets the row without a bar even though
        // that row is also the last. With four items the types run 2, 1, 1, 3.
        if (position == 0)
            return LEVEL_NO_VIEW;
        if (position == items.size() - 1)
            return LEVEL_WITH_VIEW_BOTTOM;
        return LEVEL_WITH_VIEW;
    }

    public void setItems(List<Membership> items) {
        // Replaces the list reference and redraws every row, since no finer change is reported.
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolderBottom extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_current_rank)
        ImageView ivCurrentRank;
        @BindView(R.id.tv_prize)
        TextView tvPrize;
        @BindView(R.id.tv_prize_description)
        TextView tvPrizeDescription;

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.view)
        ProgressBar view;

        public ViewHolderBottom(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Condition index 0 is compared with the score and used as the bar's lower end, and index
         * 1 is its upper end. With conditions [1000, 5000] and score 3000 the bar gets max 5000,
         * min 1000 and progress 3000. With score 500 it is set to 0 of 1, an empty bar.
         */
        public void setItem(Membership membership) {
            AppUtil.loadImage(ivCurrentRank, membership.getIconUrl());
            tvPrize.setText("Ha\u0323ng " + membership.getTitle());
            tvPrizeDescription.setText(membership.getPrizeSet().getTitle());
            tvDate.setText(StringUtil.formatLocaleNumber(membership.getCondition().get(0)) + " \u0111i\u00ea\u0309m");
            List<Integer> conditions = membership.getCondition();
            int scoreMax = conditions.get(0);

            if (scoreMax <= score) {
                view.setMax(conditions.get(1));
                // setMin exists only from API 26. On older releases the bar starts at 0, so the
                // same example fills 3000 of 5000 rather than 2000 of a 4000 span.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    view.setMin(conditions.get(0));
                view.setProgress(score);
            } else {
                view.setMax(1);
                view.setProgress(0);
            }
        }
    }

    public class ViewHolderNoview extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_current_rank)
        ImageView ivCurrentRank;
        @BindView(R.id.tv_prize)
        TextView tvPrize;
        @BindView(R.id.tv_prize_description)
        TextView tvPrizeDescription;

        @BindView(R.id.tv_date)
        TextView tvDate;

        public ViewHolderNoview(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills only the icon and text, and the score is not used because this row has no bar.
         */
        public void setItem(Membership membership) {
            AppUtil.loadImage(ivCurrentRank, membership.getIconUrl());
            tvPrize.setText("Ha\u0323ng " + membership.getTitle());
            tvPrizeDescription.setText(membership.getPrizeSet().getTitle());
            tvDate.setText(StringUtil.formatLocaleNumber(membership.getCondition().get(0)) + " \u0111i\u00ea\u0309m");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_current_rank)
        ImageView ivCurrentRank;
        @BindView(R.id.tv_prize)
        TextView tvPrize;
        @BindView(R.id.tv_prize_description)
        TextView tvPrizeDescription;

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.view)
        ProgressBar view;

        @BindView(R.id.view_below)
        View viewBelow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setItem(Membership membership) {
            AppUtil.loadImage(ivCurrentRank, membership.getIconUrl());

            tvPrize.setText("Ha\u0323ng " + membership.getTitle());
            tvPrizeDescription.setText(membership.getPrizeSet().getTitle());
            tvDate.setText(StringUtil.formatLocaleNumber(membership.getCondition().get(0)) + " \u0111i\u00ea\u0309m");
            List<Integer> conditions = membership.getCondition();
            int scoreMax = conditions.get(0);
            // With a zero first condition and a zero score, the bar is shown full as 1 of 1. This
            // branch leaves viewBelow's visibility as it was.
            if (scoreMax == 0 && score == 0) {
                //auto done condition
                view.setMax(1);
                view.setProgress(1);
            } else if (conditions.get(0) <= score) {
                // Both remaining branches set viewBelow because holders are reused across
                // positions, so a row would otherwise keep the state of the rank it showed before.
                viewBelow.setVisibility(View.VISIBLE);
                view.setMax(conditions.get(1));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    view.setMin(conditions.get(0));
                view.setProgress(score);
            } else {
                viewBelow.setVisibility(View.GONE);
                view.setMax(1);
                view.setProgress(0);
            }
        }
    }
}
