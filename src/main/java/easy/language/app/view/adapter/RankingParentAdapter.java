/*
 * Shows a list of Ranking groups. Each row loads a cup image and an award image with Picasso, sets
 * the award text and fills a horizontal nested list of the group's users. The holder's setData
 * builds a fresh RankingChildAdapter for that list on each bind. A tap on a user goes from the
 * child adapter to the listener stored here.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import easy.language.app.R;
import easy.language.app.model.notused.Ranking;
import easy.language.app.model.notused.User;

import java.util.ArrayList;
import java.util.List;

public class RankingParentAdapter extends RecyclerView.Adapter<RankingParentAdapter.ViewHolder> {
    private List<Ranking> items;

    private static final String TAG = "RankingParentAdapter";

    private Context mContext;
    /**
     * This listener is not handed to the child adapters directly. Each child gets a wrapper that
     * reads this field when the tap happens.
     */
    private RankingChildAdapter.OnClickLisener lisener;

    public RankingParentAdapter(Context mContext, List<Ranking> items) {
        this.items = items;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_ranking_parent,
                parent,
                false
        );
        return new ViewHolder(view);
    }

    public void setLisener(RankingChildAdapter.OnClickLisener lisener) {
        this.lisener = lisener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Ranking item = items.get(position);

        // Each image address is a fixed host joined to the path the Ranking returns. Picasso loads
        // the image and places it into the holder's image view.
        Picasso.get()
                .load("https://cdn.example" + item.getIcon())
                .into(holder.ivCup);
        Picasso.get()
                .load("https://cdn.example" + item.getAwardIcon())
                .into(holder.ivGift);


        holder.tvGift.setText(item.getAward());
        // Binding the nested list last means each row shows the users of the Ranking at this
        // position.
        holder.setData(item.getUsers());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rcv_ranking_user) RecyclerView rcvRankingUser;
        @BindView(R.id.iv_cup) ImageView ivCup;
        @BindView(R.id.iv_gift) ImageView ivGift;
        @BindView(R.id.tv_gift) TextView tvGift;
        /**
         * Starts as an empty list and is replaced by the Ranking's own list on every setData call.
         */
        List<User> users;
        private RankingChildAdapter adapter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            users = new ArrayList<>();
        }

        public void setData(List<User> users) {
            this.users = users;
            // A new child adapter is built on every bind. This way a recycled row never keeps the
            // users of the Ranking it showed before.
            adapter = new RankingChildAdapter(mContext, this.users);
            // The wrapper reads the outer lisener field at tap time, so calling setLisener after
            // rows are bound still reaches the rows already shown.
            adapter.setLisener(new RankingChildAdapter.OnClickLisener() {
                @Override
                public void onClick(User user) {
                    lisener.onClick(user);
                }
            });
            // The nested list scrolls sideways and is not reversed. Its layout manager is replaced
            // on each bind, along with the adapter.
            rcvRankingUser.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rcvRankingUser.setAdapter(adapter);
        }
    }

    /**
     * Replaces the whole list and redraws every row. No per-item change is computed.
     */
    public void setData(List<Ranking> rankings) {
        this.items = rankings;
        notifyDataSetChanged();
    }
}
