/*
 * Adapter for a list of Video items, each shown in an item_video_small row. The holder binds five
 * views from that layout. onBindViewHolder gives each row's Video to the holder's bindData.
 * setItems swaps the list and redraws all rows.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.video.Video;

import java.util.ArrayList;
import java.util.List;

public class SmallVideoAdapter extends RecyclerView.Adapter<SmallVideoAdapter.ViewHolder> {
    private List<Video> items;
    private Context mContext;
    private OnClickListenerWithType<Video> listener;

    /**
     * Starts with an empty list, so the view shows no rows until setItems is called.
     */
    public SmallVideoAdapter(Context mContext) {
        this.mContext = mContext;
        this.items = new ArrayList<>();
    }

    /**
     * The list given here may be null, and getItemCount treats null as zero rows.
     */
    public SmallVideoAdapter(Context mContext, List<Video> items) {
        this.items = items;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_video_small,
                parent,
                false
        );
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The Video at this position is passed on unchanged. Any view updates for the row belong
        // in the holder.
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.iv_banner) ImageView ivBanner;
        @BindView(R.id.linearLayout4) LinearLayout linearLayout4;
        @BindView(R.id.tv_count_view) TextView tvCountView;
        @BindView(R.id.tv_status) TextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(Video item) {
        }
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setItems(List<Video> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
