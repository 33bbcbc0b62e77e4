/*
 * Shows the topic exercises for the book saved in preferences in a RecyclerView. The overridden
 * hooks supply the layout ID, keep the data binding, and attach an empty adapter in initView. Each
 * onResume requests the exercises using the stored token and book ID, then hands the returned list
 * to that adapter. The list therefore refreshes every time the fragment resumes.
 */
package easy.language.app.view.fragment.exercise;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import easy.language.app.R;
import easy.language.app.base.view.BaseFragmentBinding;
import easy.language.app.base.vm.BaseViewModel;
import easy.language.app.databinding.FragmentExerciseBinding;
import easy.language.app.model.notused.TopicExerciseResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.TopicExerciseAdapter;
import easy.language.app.viewmodel.fragment.ExerciseVM;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ExerciseFragment extends BaseFragmentBinding {
    private static final String TAG = "ExerciseFragment";
    private ExerciseVM viewModel;
    private FragmentExerciseBinding binding;
    TopicExerciseAdapter adapter;
    RecyclerView recyclerView;

    public static ExerciseFragment getInstance() {
        Bundle args = new Bundle();
        ExerciseFragment fragment = new ExerciseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Builds a new view model on each call and also keeps it in viewModel.
        this.viewModel = new ExerciseVM(self);
        return viewModel;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_exercise;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        // The cast holds only while getLayoutInflate returns fragment_exercise, whose binding
        // class this is.
        this.binding = (FragmentExerciseBinding) viewDataBinding;
    }

    @Override
    protected void initView(View view) {
        initRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a saved book no request is made and the list keeps its current items.
        if (AppUtil.isNotNull(PrefUtil.getBook(getContext())))
            getTopicExercises(PrefUtil.getBook(getContext()).getId());
    }

    private void getTopicExercises(String id) {
        // The token is read from preferences under the key token. The response handler writes into
        // the adapter built in initRecycler, so that adapter must exist before the reply arrives.
        NetworkModule.getService().getTopicExercise(PrefUtil.getString(getContext(), "token"), id)
                .enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<TopicExerciseResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<TopicExerciseResponse> call, @NonNull Response<TopicExerciseResponse> response) {
                        // Replaces the adapter's rows with the list from the response body.
                        adapter.setData(response.body().getTopicExercises());
                    }
                }));
    }

    private void initRecycler() {
        // Starts with an empty list; rows appear only once getTopicExercises returns.
        recyclerView = binding.rcvExercise;
        adapter = new TopicExerciseAdapter(getContext(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }
}
