/*
 * Shows a list of videos as rows, each with a thumbnail, a title, a formatted view count and a
 * status badge, and reports row taps to a listener. Every row uses the same layout, large or
 * small, which the isLarge constructor flag chooses through getItemViewType. New lists arrive
 * through setItems, which computes a diff against the current contents before replacing them in
 * place, so RecyclerView is told only about the rows that changed. Each ViewHolder reads mContext
 * and listener from the enclosing adapter.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.util.DiffUtil;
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
import easy.language.app.util.StringUtil;
import easy.language.app.util.adapter.DiffUtilCheckStatus;

import java.util.ArrayList;
import java.util.List;

public class VideoSmallAdapter extends RecyclerView.Adapter<VideoSmallAdapter.ViewHolder> {

    private static final String TAG = VideoSmallAdapter.class.getSimpleName();
    private OnClickListenerWithType<Video> listener;
    private List<Video> items;
    private Context mContext;

    /**
     * Fixed for the adapter's lifetime; only the constructor with a boolean argument sets it.
     */
    private boolean isLarge = false;
    private final int LARGE_ITEM = 1;
    private final int SMALL_ITEM = 2;

    public VideoSmallAdapter(Context mContext) {
        items = new ArrayList<>();
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list object itself, so later setItems calls clear and refill that same
     * list.
     */
    public VideoSmallAdapter(Context mContext, List<Video> items) {
        this.items = items;
        this.mContext = mContext;
    }

    public VideoSmallAdapter(Context mContext, boolean isLarge) {
        items = new ArrayList<>();
        this.mContext = mContext;
        this.isLarge = isLarge;
    }

    public void setListener(OnClickListenerWithType<Video> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = null;
        // The view type comes from getItemViewType, so only LARGE_ITEM or SMALL_ITEM reach this
        // switch.
        switch (i){
            case LARGE_ITEM:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_large, viewGroup, false);
                break;
            case SMALL_ITEM:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_small, viewGroup, false);
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.bindData(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share one type: with isLarge true every row returns 1 and inflates
        // item_video_large, otherwise every row returns 2 and inflates item_video_small.
        if (isLarge) return LARGE_ITEM;
        return SMALL_ITEM;
    }

    public void setItems(List<Video> list) {
        updateDiffUtil(list);
    }

    private void updateDiffUtil(List<Video> list) {
        // The diff must be computed before the old contents are replaced. Computed after clear and
        // addAll, it would compare the new list with itself and report no change.
        DiffUtilCheckStatus diffUtilCheckStatus = new DiffUtilCheckStatus(items, list);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffUtilCheckStatus);
        items.clear();
        items.addAll(list);
        // Dispatching after the swap means the changed positions rebind from the new contents.
        diffResult.dispatchUpdatesTo(this);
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(Video video) {
            // The chained getters mean a video without a thumbnail or medium size fails here.
            // Picasso loads the image into the banner asynchronously.
            Picasso.get().load(video.getThumbnail().getMedium().getUrl()).into(ivBanner);
            tvName.setText(video.getTitle());
            tvCountView.setText(StringUtil.formatNumberWithSuffix(video.getViews()));
            // Any status other than viewed or viewing, including not_viewed, gets the not-started
            // badge. A null status would throw, because a String switch calls hashCode on it.
            switch (video.getStatus()){
                case "viewed":
                    tvStatus.setBackgroundResource(R.drawable.bg_text_done);
                    tvStatus.setText(mContext.getString(R.string.video_done));
                    break;
                case "viewing":
                    tvStatus.setBackgroundResource(R.drawable.bg_text_in_process);
                    tvStatus.setText(mContext.getString(R.string.video_in_progress));
                    break;
                case "not_viewed":
                default:
                    tvStatus.setBackgroundResource(R.drawable.bg_text_not_start);
                    tvStatus.setText(mContext.getString(R.string.video_not_start));
            }

            // The listener is read only when the row is tapped, so setListener must have been
            // called by then. Rebinding replaces the lambda, so a tap always reports the row's
            // current video.
            clWrap.setOnClickListener(v -> {
                listener.onClick(video);
            });
        }
    }
}
