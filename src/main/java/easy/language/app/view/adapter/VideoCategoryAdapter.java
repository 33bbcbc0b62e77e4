/*
 * Shows video cards with a status badge and can narrow the list to a single status through its
 * Filter. Two lists are kept: items is the full set and itemsFilters is what the RecyclerView
 * shows, and counting and binding read only itemsFilters. setItems and the list constructor point
 * both fields at the same list, which drops any active filter. A row tap hands the bound Video to
 * the listener given through setListener.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.video.Video;
import easy.language.app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoCategoryAdapter extends RecyclerView.Adapter<VideoCategoryAdapter.ViewHolder> implements Filterable {

    private List<Video> items;
    /**
     * This is the displayed subset, and it is the same object as items until a non-empty filter
     * runs.
     */
    private List<Video> itemsFilters;

    private Context mContext;
    private OnClickListenerWithType<Video> listener;

    public VideoCategoryAdapter(Context mContext) {
        this.items = new ArrayList<>();
        this.itemsFilters = new ArrayList<>();
        this.mContext = mContext;
    }

    public VideoCategoryAdapter(Context mContext, List<Video> items) {
        this.items = items;
        // Both fields alias the caller's list instead of copying it.
        this.itemsFilters = items;
        this.mContext = mContext;
    }

    public void setListener(OnClickListenerWithType<Video> listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_category, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bindData(itemsFilters.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return itemsFilters == null ? 0 : itemsFilters.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // android.widget.Filter runs this on a worker thread and publishResults on the
                // main thread. The query is trimmed, so " viewed " matches the status "viewed",
                // and a blank query returns the full list itself, not a copy.
                String charString = charSequence.toString().trim();
                List<Video> result;
                if (charString.isEmpty()) {
                    result = items;
                } else {
                    List<Video> filteredList = new ArrayList<>();
                    for (Video video : items) {
                        // This is an exact, case-sensitive comparison with the status string, so
                        // "viewing" keeps only videos whose status is exactly "viewing", and
                        // titles are never searched.
                        if (video.getStatus().equals(charString.toString())) {
                            filteredList.add(video);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the filtered list and redraws every row.
                itemsFilters = (ArrayList<Video>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_banner)
        ImageView ivBanner;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count_view)
        TextView tvCountView;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.cl_wrap)
        ConstraintLayout clWrap;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(Video video) {
            Picasso.get().load(video.getThumbnail().getMedium().getUrl()).into(ivBanner);
            tvName.setText(video.getTitle());
            tvCountView.setText(StringUtil.formatNumberWithSuffix(video.getViews()));
            // "viewing" gets the in-progress badge and "viewed" the done badge. Any other status
            // shows as not started.
            switch (video.getStatus()) {
                case "viewing":
                    tvStatus.setBackgroundResource(R.drawable.bg_text_in_process);
                    tvStatus.setText(mContext.getString(R.string.video_in_progress));
                    break;
                case "viewed":
                    tvStatus.setBackgroundResource(R.drawable.bg_text_done);
                    tvStatus.setText(mContext.getString(R.string.video_done));
                    break;
                default:
                    tvStatus.setBackgroundResource(R.drawable.bg_text_not_start);
                    tvStatus.setText(mContext.getString(R.string.video_not_start));
                    break;
            }
            // The lambda captures this row's video, so the listener receives the item bound right
            // now. It is replaced on each rebind, and a listener must be set before a row is
            // tapped.
            clWrap.setOnClickListener(v -> listener.onClick(video));
        }
    }

    /**
     * New data also clears the filter, since both fields now point at the same list.
     */
    public void setItems(List<Video> items) {
        this.items = items;
        this.itemsFilters = items;
        notifyDataSetChanged();
    }
}
