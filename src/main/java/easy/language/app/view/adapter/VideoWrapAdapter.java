/*
 * Builds a list of video categories, where each row shows the category title and a nested list of
 * videos requested from the network when the row is bound. Each ViewHolder creates its own
 * VideoSmallAdapter once and reuses it across rebinds. bindData records the bound category and
 * picks one of three requests. The response fills the nested adapter only if the row is still
 * bound to the same category. Taps on a nested video go to videoOnClickListenerWithType, and taps
 * on view more go to listener. The isLarge flag hides the view-more controls, switches to
 * requesting by status and is passed on to every nested adapter.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.video.Category;
import easy.language.app.model.video.Video;
import easy.language.app.model.video.VideoResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoWrapAdapter extends RecyclerView.Adapter<VideoWrapAdapter.ViewHolder> {

    private static final String TAG = VideoWrapAdapter.class.getSimpleName();
    private List<Category> items;
    private Context mContext;
    private boolean isLarge = false;

    private OnClickListenerWithType<Category> listener;
    private OnClickListenerWithType<Video> videoOnClickListenerWithType;

    public VideoWrapAdapter(Context mContext) {
        items = new ArrayList<>();
        this.mContext = mContext;
    }

    public VideoWrapAdapter(Context mContext, List<Category> items) {
        this.items = items;
        this.mContext = mContext;
    }

    /**
     * Leaves items null, so getItemCount reports 0 until setItems supplies a list.
     */
    public VideoWrapAdapter(Context mContext, boolean isLarge) {
        this.mContext = mContext;
        this.isLarge = isLarge;
    }

    public void setListener(OnClickListenerWithType<Category> listener) {
        this.listener = listener;
    }

    public void setVideoOnClickListenerWithType(OnClickListenerWithType<Video> videoOnClickListenerWithType){
        this.videoOnClickListenerWithType = videoOnClickListenerWithType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_wrap, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoWrapAdapter.ViewHolder viewHolder, int i) {
        viewHolder.bindData(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the list reference and redraws everything, so every visible row rebinds and sends a
     * fresh request.
     */
    public void setItems(List<Category> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_category)
        TextView tvNameCategory;
        @BindView(R.id.tv_view_more)
        TextView tvViewMore;
        @BindView(R.id.imageView28)
        ImageView ivViewMore;
        @BindView(R.id.rcv_item)
        RecyclerView rcvItem;

        /**
         * Created once per holder, so a recycled row keeps its previous videos on screen until the
         * new response arrives.
         */
        VideoSmallAdapter adapter;
        /**
         * Written at the start of bindData and compared by identity in every response callback. A
         * response for a category this row no longer shows is dropped, so fast scrolling cannot
         * put one category's videos under another category's title.
         */
        Category boundCategory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            adapter = new VideoSmallAdapter(mContext, isLarge);
            // Forwards to videoOnClickListenerWithType as it stands at click time, so that setter
            // must have been called before any nested video is tapped.
            adapter.setListener(new OnClickListenerWithType<Video>() {
                @Override
                public void onClick(Video obj) {
                    videoOnClickListenerWithType.onClick(obj);
                }
            });
            rcvItem.setAdapter(adapter);
        }

        private void rqGetVideos(Category category){
            // Sends the stored token, the category id, "-views" and 7. enqueue runs the call
            // asynchronously, and Retrofit on Android delivers the callbacks on the main thread,
            // where boundCategory is written.
            NetworkModule.getService().getVideos(AppUtil.getToken(mContext), category.getId(),
                    "-views", 7).enqueue(new Callback<VideoResponse>() {
                @Override
                public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                    // Only a successful response for the currently bound category changes the
                    // nested list. On an error status or failure the row keeps its previous
                    // videos, and failures are only logged.
                    if (response.isSuccessful() && boundCategory == category) {
                        adapter.setItems(response.body().getVideos());
                    }
                }

                @Override
                public void onFailure(Call<VideoResponse> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t.getMessage());
                }
            });
        }

        private void rqGetVideos(String status){
            Log.d(TAG, "rqGetVideos: " + status);
            // This request is keyed by status rather than by category, so the category bound right
            // now is captured. That gives the response the same staleness check the other two
            // requests have.
            final Category requested = boundCategory;
            NetworkModule.getService().getVideosWithStatus(AppUtil.getToken(mContext), status,
                    "-views", 7).enqueue(new Callback<VideoResponse>() {
                        @Override
                        public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                            // As in the category request, an unsuccessful status or a different
                            // bound category leaves the nested list unchanged.
                            if (response.isSuccessful() && boundCategory == requested) {
                                adapter.setItems(response.body().getVideos());
                            }
                        }

                        @Override
                        public void onFailure(Call<VideoResponse> call, Throwable t) {
                            Log.d(TAG, "onFailure: " + t.getMessage());
                        }
                    });
        }

        private void rqGetVideosWithCategory(Category category){
            // Same request as rqGetVideos(Category), with the sub-category id added as an extra
            // argument.
            NetworkModule.getService().getVideos(AppUtil.getToken(mContext), category.getId(),
                    category.getSubCategoryId(), "-views", 7).enqueue(new Callback<VideoResponse>() {
                @Override
                public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                    if (response.isSuccessful() && boundCategory == category) {
                        adapter.setItems(response.body().getVideos());
                        Log.d(TAG, "onResponse: " + response.body().getVideos());
                    }
                }

                @Override
                public void onFailure(Call<VideoResponse> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t.getMessage());
                }
            });
        }

        public void bindData(Category category) {
            // Must be set before any request is enqueued, because the callbacks compare against
            // it.
            boundCategory = category;
            tvNameCategory.setText(category.getTitle());
            // Large rows hide the view-more controls and request by the category's status. Other
            // rows wire view more to listener and request by category.
            if (isLarge){
                tvViewMore.setVisibility(View.GONE);
                ivViewMore.setVisibility(View.GONE);
                rqGetVideos(category.getStatus());
            } else{
                // Each bind sets a new click listener, replacing the one captured for the row's
                // previous category.
                tvViewMore.setOnClickListener(v -> {
                    listener.onClick(category);
                });
                // A non-null sub-category id selects the request that includes it; otherwise only
                // the category id is sent.
                if (category.getSubCategoryId() != null) rqGetVideosWithCategory(category);
                else rqGetVideos(category);
            }
        }
    }
}
