/*
 * Shows a list of Prize entries in a RecyclerView using two row layouts: every row except the last
 * uses item_prize, and the last row uses item_prize_no_view. getItemViewType chooses the type from
 * the position. onCreateViewHolder inflates the matching layout and holder. onBindViewHolder casts
 * the holder according to its view type and lets it fill the icon, title, description and date
 * from the Prize. setItems replaces the whole list and redraws every row.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.model.membership.Prize;
import easy.language.app.model.membership.Prize_;
import easy.language.app.util.AppUtil;
import easy.language.app.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPrizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list. The one-argument constructor starts it empty, the two-argument one uses the
     * caller's list reference, and setItems replaces it. getItemCount treats null as zero rows.
     */
    private List<Prize> items;
    private Context mContext;
    private static final String TAG = "MyPrizeAdapter";
    /**
     * These view-type codes are returned by getItemViewType and matched in both switches. They are
     * final ints with literal values, which makes them constants that are valid as case labels.
     */
    private final int MY_PRIZE_WITH_VIEW = 1;
    private final int MY_PRIZE_NO_VIEW = 2;

    public MyPrizeAdapter(Context mContext) {
        this.items = new ArrayList<>();
        this.mContext = mContext;
    }

    public MyPrizeAdapter(Context mContext, List<Prize> items) {
        this.items = items;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case MY_PRIZE_WITH_VIEW:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize, parent, false);
                return new ViewHolder(v);
            case MY_PRIZE_NO_VIEW:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_no_view, parent, false);
                return new ViewHolderNoView(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is chosen by the holder's own view type, not by the position. That view type is
        // the one onCreateViewHolder used to build the holder.
        Prize prize = items.get(position);
        switch (holder.getItemViewType()) {
            case MY_PRIZE_WITH_VIEW:
                ((ViewHolder) holder).setItem(prize);
                break;
            case MY_PRIZE_NO_VIEW:
                ((ViewHolderNoView) holder).setItem(prize);
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 items, positions 0 and 1 get MY_PRIZE_WITH_VIEW and position 2, the
        // last, gets MY_PRIZE_NO_VIEW. A list with one item makes that single row the last, so it
        // gets MY_PRIZE_NO_VIEW.
        if (!items.isEmpty()) {
            if (items.size() - 1 == position) {
                return MY_PRIZE_NO_VIEW;
            } else {
                return MY_PRIZE_WITH_VIEW;
            }
        } else {
            // An empty list lays out no rows, but the method still returns the default type.
            return MY_PRIZE_WITH_VIEW;
        }
    }

	public void setItems(List<Prize> items) {
		this.items = items;
		// The whole list may differ from the old one, so every row is redrawn instead of notifying
		// single positions.
		notifyDataSetChanged();
	}

	// Normal item prize
	public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_current_rank)
        ImageView ivCurrentRank;
        @BindView(R.id.tv_prize)
        TextView tvPrize;
        @BindView(R.id.tv_prize_description)
        TextView tvPrizeDescription;
        @BindView(R.id.tv_date)
        TextView tvDate;
        /**
         * Only item_prize has this view. Its absence from ViewHolderNoView is the one field that
         * separates the two holders.
         */
        @BindView(R.id.view)
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

		/**
		 * Icon, title and description come from the nested Prize_. The date comes from the outer
		 * Prize's creation timestamp, which is parsed as a yyyy-MM-dd'T'HH:mm:ss.SSS'Z' string and
		 * rewritten as day/month/year.
		 */
		public void setItem(Prize prizes) {
			Prize_ content = prizes.getPrize();
			AppUtil.loadImage(ivCurrentRank, content.getIconUrl());
			tvPrize.setText(content.getTitle());
			tvPrizeDescription.setText(content.getDescription());
			tvDate.setText(DateUtil.convertTime(prizes.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"));
		}
	}

    // The last item uses a layout without the extra view
    public class ViewHolderNoView extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_current_rank)
        ImageView ivCurrentRank;
        @BindView(R.id.tv_prize)
        TextView tvPrize;
        @BindView(R.id.tv_prize_description)
        TextView tvPrizeDescription;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public ViewHolderNoView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

		/**
		 * Fills the row exactly as ViewHolder.setItem does, but this holder has no view field to
		 * touch.
		 */
		public void setItem(Prize prizes) {
			Prize_ content = prizes.getPrize();
			AppUtil.loadImage(ivCurrentRank, content.getIconUrl());
			tvPrize.setText(content.getTitle());
			tvPrizeDescription.setText(content.getDescription());
			tvDate.setText(DateUtil.convertTime(prizes.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"));
		}
	}
}
