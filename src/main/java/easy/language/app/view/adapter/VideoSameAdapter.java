/*
 * Lists videos with only a thumbnail and a title, with no filtering or status badge. A single
 * items list is both counted and bound, and setItems replaces it wholesale and redraws. Tapping a
 * row passes its Video to the listener given through setListener.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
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
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.video.Video;

import java.util.ArrayList;
import java.util.List;

public class VideoSameAdapter extends RecyclerView.Adapter<VideoSameAdapter.ViewHolder> {
    private final static String TAG = VideoSameAdapter.class.getSimpleName();

    private Context mContext;
    private List<Video> items;
    private OnClickListenerWithType<Video> listener;

    public VideoSameAdapter(Context mContext) {
        this.items = new ArrayList<>();
        this.mContext = mContext;
    }

    public VideoSameAdapter(Context mContext, List<Video> items) {
        // Keeps the caller's list itself, so later changes to it show on the next bind.
        this.items = items;
        this.mContext = mContext;
    }

    public void setListener(OnClickListenerWithType<Video> listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_same, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bindData(items.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_banner)
        ImageView ivBanner;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cl_wrap)
        ConstraintLayout clWrap;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(Video video) {
            // Picasso loads the medium thumbnail URL asynchronously, and a new request for a
            // recycled ImageView replaces the earlier one for that view.
            Picasso.get().load(video.getThumbnail().getMedium().getUrl()).into(ivBanner);
            tvName.setText(video.getTitle());
            // Captures this row's video, so a tap reports the item currently bound. A listener
            // must be set before a row is tapped.
            clWrap.setOnClickListener(v -> listener.onClick(video));
        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setItems(List<Video> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
