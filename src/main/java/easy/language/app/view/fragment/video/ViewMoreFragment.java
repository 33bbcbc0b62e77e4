/*
 * Shows a two-column grid of videos, loaded page by page, for one category, one subcategory or the
 * most-viewed list. A spinner filters the videos by viewing status. onCreateView reads the
 * "category" or "sub_category" argument, picks one of three request methods and loads page 1.
 * Scrolling the enclosing NestedScrollView later calls onLoadMore, which asks for a further page.
 * Each response appends to the shared videos list, hands that list to the adapter and clears
 * isLoading. Video taps go to the listener set by setListener.
 */
package easy.language.app.view.fragment.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.video.Category;
import easy.language.app.model.video.SubCategory;
import easy.language.app.model.video.Video;
import easy.language.app.model.video.VideoResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.EndlessParentScrollListener;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.VideoCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ViewMoreFragment extends Fragment {
    private static final String TAG = "ViewMoreFragment";

    Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.sp_status)
    Spinner spStatus;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rcv_video)
    RecyclerView rcvVideo;

    VideoCategoryAdapter adapter;

    /**
     * Read at click time, so it must be set before the user taps a video.
     */
    private OnClickListenerWithType<Video> listener;

    public void setListener(OnClickListenerWithType<Video> listener) {
        this.listener = listener;
    }

    /**
     * Set from the "category" argument. When it is null, subCategory must be present, because the
     * code then uses subCategory without a check.
     */
    Category category;
    SubCategory subCategory;
    /**
     * Collects every page received. It is cleared only in onCreateView, so a rebuilt view starts
     * again from page 1.
     */
    List<Video> videos = new ArrayList<>();

    /**
     * Set once a page request is sent and cleared in each response handler. While a page is on its
     * way, scroll events request nothing.
     */
    private boolean isLoading = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_category, container, false);
        unbinder = ButterKnife.bind(this, view);

        category = (Category) getArguments().getSerializable("category");
        subCategory = (SubCategory) getArguments().getSerializable("sub_category");
        adapter = new VideoCategoryAdapter(getContext());
        adapter.setListener(new OnClickListenerWithType<Video>() {
            @Override
            public void onClick(Video video) {
                listener.onClick(video);
            }
        });

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        // The scroll listener is attached to the NestedScrollView rather than to the RecyclerView,
        // and it is given the grid's layout manager.
        nestedScrollView.setOnScrollChangeListener(new EndlessParentScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                Log.d(TAG, "onLoadMore: " + page + "/" + totalItemsCount);
                if (!isLoading) {
                    if (category != null) {
                        // Category id "1" stands for the most-viewed list
                        if (category.getId().equals("1")) {
                            // The page requested is one more than the page value passed in; for
                            // example, a page value of 1 requests page 2, because onCreateView has
                            // already loaded page 1.
                            rqGetVideosMostView(page + 1);
                        } else {
                            rqGetVideosWithCategoryId(category.getId(), page + 1);
                        }
                    } else {
                        rqGetVideosWithSubCategoryId(subCategory.getId(), page + 1);
                    }
                    isLoading = true;
                    Log.d(TAG, "onLoadMore: ");
                }

            }
        });
        rcvVideo.setLayoutManager(manager);
        rcvVideo.setAdapter(adapter);

        spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 1 to 3 map to the same status strings that WatchFragment uses for its
                // rows. Any other position keeps the empty starting value. Filtering sends no
                // network request.
                String status = "";
                switch (position) {
                    case 1:
                        status = "viewed";
                        break;
                    case 2:
                        status = "viewing";
                        break;
                    case 3:
                        status = "not-seen";
                        break;
                }
                adapter.getFilter().filter(status);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Drops videos kept from an earlier view of this fragment instance before page 1 is loaded
        // again.
        videos.clear();
        if (category != null) {
            tvTitle.setText(category.getTitle());
            // Uses the same test as onLoadMore, so the first load and later pages use the same
            // kind of request.
            if (category.getId().equals("1")) {
                rqGetVideosMostView(1);
            } else {
                rqGetVideosWithCategoryId(category.getId(),1);
            }
        } else {
            tvTitle.setText(subCategory.getTitle());
            rqGetVideosWithSubCategoryId(subCategory.getId(), 1);
        }
        return view;
    }

    /**
     * All three request methods follow one pattern: sort by "-views", append the page's videos to
     * videos, give the whole list to the adapter, and allow the next page request.
     */
    private void rqGetVideosMostView(int page) {
        Call<VideoResponse> call = NetworkModule.getService().getVideos(AppUtil.getToken(getContext()), "-views", page);
        call.enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                videos.addAll(response.body().getVideos());
                // The whole collected list is passed each time, not only the new page.
                adapter.setItems(videos);
                isLoading = false;
            }
        }));
    }

    private void rqGetVideosWithSubCategoryId(String id, int page) {
        // Subcategory videos, also sorted by "-views".
        Call<VideoResponse> call = NetworkModule.getService().getVideosWithSubCategoryId(AppUtil.getToken(getContext()), id, "-views",page);
        call.enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                videos.addAll(response.body().getVideos());
                adapter.setItems(videos);
                isLoading = false;
            }
        }));
    }

    private void rqGetVideosWithCategoryId(String id, int page) {
        Call<VideoResponse> call = NetworkModule.getService().getVideosWithCategoryId(AppUtil.getToken(getContext()), id, "-views",page);
        call.enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                videos.addAll(response.body().getVideos());
                adapter.setItems(videos);
                isLoading = false;
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_filter)
    public void onViewClicked() {
    }
}
