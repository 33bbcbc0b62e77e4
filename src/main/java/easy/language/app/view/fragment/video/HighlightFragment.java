/*
 * Shows a home screen of three lists: keywords taken from every category's subcategories, the
 * most-viewed videos, and one row per category. onCreateView binds the views and builds the three
 * adapters through init. Each onResume then fires two asynchronous requests, and their callbacks
 * fill those adapters. Clicks from any list, and from the view-more text, go to the Listener that
 * the host supplies through setListener. The adapters exist before any response arrives because
 * onCreateView always runs before onResume.
 */
package easy.language.app.view.fragment.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import easy.language.app.R;
import easy.language.app.model.video.Category;
import easy.language.app.model.video.CategoryResponse;
import easy.language.app.model.video.SubCategory;
import easy.language.app.model.video.Video;
import easy.language.app.model.video.VideoResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.KeyWordAdapter;
import easy.language.app.view.adapter.VideoSmallAdapter;
import easy.language.app.view.adapter.VideoWrapAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HighlightFragment extends Fragment {
    private static final String TAG = "HighlightFragment";

    /**
     * The adapter lambdas read this field when a click happens, not when init runs, so a listener
     * set after init still gets events. It must be set before the first click.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @BindView(R.id.rcv_key_word)
    RecyclerView rcvKeyWord;

    @BindView(R.id.rcv_item)
    RecyclerView rcvItem;
    @BindView(R.id.rcv_category)
    RecyclerView rcvCategory;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    KeyWordAdapter keyWordAdapter;
    VideoSmallAdapter mostViewAdapter;
    VideoWrapAdapter videoWrapAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_highlight, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back to this screen reloads the keywords,
        // the category rows and the most-viewed videos.
        rqGetKeyWords();
        rqGetMostViews();
    }

    private void rqGetMostViews() {
        // "-views" is passed as the sort argument. ViewMoreFragment uses the same value when it
        // pages through the most-viewed list.
        Call<VideoResponse> call = NetworkModule.getService().getVideos(AppUtil.getToken(getContext()), "-views");
        call.enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                mostViewAdapter.setItems(response.body().getVideos());
            }
        }));
    }

    private void rqGetKeyWords() {
        Call<CategoryResponse> getCategories = NetworkModule.getService().getCategories(AppUtil.getToken(getContext()));
        getCategories.enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                List<Category> categories = response.body().getCategories();
                getListKeywords(categories);
            }
        }));
    }

    /**
     * Flattens the subcategories of all categories, in response order, into one keyword list. For
     * example, categories with 2 and 3 subcategories give 5 keywords. The category list itself
     * feeds the per-category rows.
     */
    private void getListKeywords(List<Category> categories) {
        List<SubCategory> subCategories = new ArrayList<>();
        for (Category category : categories) {
            subCategories.addAll(category.getSubcategories());
        }
        keyWordAdapter.setItems(subCategories);
        videoWrapAdapter.setItems(categories);
    }
    /**
     * Wires each adapter's clicks to a different listener callback: a keyword goes to onKeyWord, a
     * video from either list goes to onVideo, and a category row's more action goes to onViewMore.
     */
    private void init() {
        keyWordAdapter = new KeyWordAdapter(getContext());
        keyWordAdapter.setListener(category -> listener.onKeyWord(category));
        rcvKeyWord.setAdapter(keyWordAdapter);
        mostViewAdapter = new VideoSmallAdapter(getContext(), true);
        mostViewAdapter.setListener(video -> listener.onVideo(video));
        rcvItem.setAdapter(mostViewAdapter);
        videoWrapAdapter = new VideoWrapAdapter(getContext());
        videoWrapAdapter.setListener(category -> listener.onViewMore(category));
        videoWrapAdapter.setVideoOnClickListenerWithType(video -> listener.onVideo(video));
        rcvCategory.setAdapter(videoWrapAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_view_more)
    public void onViewClicked() {
        // ViewMoreFragment checks for the fixed id "1" and, when it sees it, loads the most-viewed
        // list sorted by "-views" instead of a category's videos.
        listener.onViewMore(new Category("1", "Xem nhi\u00ea\u0300u nh\u00e2\u0301t"));
    }

    /**
     * Callbacks the host implements to open a category's full list, a single video, or a keyword's
     * subcategory.
     */
    public interface Listener {
        void onViewMore(Category category);
        void onVideo(Video video);
        void onKeyWord(SubCategory subCategory);
    }
}
