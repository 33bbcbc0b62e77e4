/*
 * Shows the topics recently studied in the current book as an expandable list of topics and their
 * lessons. initView sets up the RecyclerView with an empty adapter, and each onResume fetches the
 * recent topics for the book stored in preferences. A successful response marks the last lesson of
 * each topic and builds a map from topic title to lessons. Both the list and the map then go to
 * the adapter; an unsuccessful response shows the empty view instead.
 */
package easy.language.app.view.fragment.home;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import easy.language.app.R;
import easy.language.app.base.view.BaseFragmentBinding;
import easy.language.app.base.vm.BaseViewModel;
import easy.language.app.databinding.FragmentRecentLearnBinding;
import easy.language.app.model.notused.Lesson;
import easy.language.app.model.notused.Topic;
import easy.language.app.model.notused.TopicResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.NpaLinearLayoutManager;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.TopicExpandableAdapter;
import easy.language.app.viewmodel.fragment.RecentLearnVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RecentLearnFragment extends BaseFragmentBinding {
    private FragmentRecentLearnBinding binding;
    private RecentLearnVM viewModel;
    // data
    private List<Topic> list = new ArrayList<>();
    /**
     * Created in initView with empty data; the response handler expects it to exist when results
     * arrive.
     */
    private TopicExpandableAdapter adapter;
    /**
     * Maps each topic title to its lessons. Topics that share a title keep only the last one's
     * lessons, since put overwrites.
     */
    private HashMap<String, List<Lesson>> hashMap = new HashMap<>();

    /**
     * Takes no arguments, because the book id comes from preferences.
     */
    public static RecentLearnFragment getInstance() {
        RecentLearnFragment fragment = new RecentLearnFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new RecentLearnVM(self);
        return viewModel;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_recent_learn;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        this.binding = (FragmentRecentLearnBinding) binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. Each response fills a new list and map.
        getRecentTopics(PrefUtil.getBook(getContext()).getId());
    }

    private void getRecentTopics(String id) {
        String token = PrefUtil.getString(getContext(), "token");
        NetworkModule.getService().getListTopicRecently(token, id).enqueue(new RetrofitCallBack<TopicResponse>(getContext(), new RetrofitCallBack.ListenerWithFailed<TopicResponse>() {
            @Override
            public void onResponse(Call<TopicResponse> call, Response<TopicResponse> response) {

                // A non-2xx response shows the empty view; layoutContainer is made visible only on
                // success.
                if (response.isSuccessful()) {
                    binding.layoutContainer.setVisibility(View.VISIBLE);
                    List<Topic> topics = response.body().getTopics();
                    // A new list and map for each response, so a reload keeps no topics from an
                    // earlier response.
                    list = new ArrayList<>();
                    hashMap = new HashMap<>();
                    list.addAll(topics);
                    // chuẩn bị cho adapter
                    for (int i = 0; i < list.size(); i++) {
                        // Only the final lesson, at index size minus 1, gets setLast(true). With
                        // three lessons only index 2 is marked, and the others are left untouched.
                        for (int j = 0; j < list.get(i).getLessons().size(); j++) {
                            if (j == list.get(i).getLessons().size() - 1)
                                list.get(i).getLessons().get(j).setLast(true);
                        }
                        hashMap.put(list.get(i).getTitle(), list.get(i).getLessons());
                    }
                    // Drops cached item views before the new data is set.
                    binding.rcvTopic.getRecycledViewPool().clear();
                    adapter.setData(list, hashMap);
                } else binding.empty.setVisibility(View.VISIBLE);
            }

            // Failures are ignored and leave the views as they were.
            @Override
            public void onFailure(Call<TopicResponse> call, Throwable t) {
            }
        }));
    }

    @Override
    protected void initView(View view) {
        // Starts with an empty list and map; the data arrives later through setData.
        adapter = new TopicExpandableAdapter(getContext(), new ArrayList<Topic>(), new HashMap<String, List<Lesson>>());
        binding.rcvTopic.setLayoutManager(new NpaLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rcvTopic.setAdapter(adapter);
    }
}
