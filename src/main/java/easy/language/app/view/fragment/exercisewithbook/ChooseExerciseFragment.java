/*
 * Lists exam categories fetched from the server and reports the one the user taps to a listener
 * supplied from outside. onCreateView binds the RecyclerView, attaches an empty adapter whose item
 * clicks forward to listener, and starts the request. The response fills the adapter. setListener
 * has to be called before any tap, because the forwarding lambda reads listener only when the
 * click happens.
 */
package easy.language.app.view.fragment.exercisewithbook;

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
import butterknife.Unbinder;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.exercise.ExamCategory;
import easy.language.app.model.exercise.ExamCategoryResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.ChooseExerciseAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ChooseExerciseFragment extends Fragment {
    private static final String TAG = "ChooseExerciseFragment";
    @BindView(R.id.rcv_choose_exercise)
    RecyclerView rcvChooseExercise;
    ChooseExerciseAdapter adapter;
    Unbinder unbinder;
    /**
     * Read at click time rather than when the adapter is built, so it can be set or replaced after
     * onCreateView.
     */
    OnClickListenerWithType<ExamCategory> listener;


    public void setListener(OnClickListenerWithType<ExamCategory> listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_exercise, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new ChooseExerciseAdapter(getContext(), new ArrayList<>());
        // Forwards through the field instead of capturing its current value, so the latest
        // listener receives each click.
        adapter.setListener(examCategory -> listener.onClick(examCategory));
        rcvChooseExercise.setAdapter(adapter);
        // Runs on every onCreateView, so recreating the view fetches the categories again.
        rqExamCategories();
        return view;
    }

    private void rqExamCategories() {
        // The token comes from AppUtil.getToken and is sent with each category request.
        NetworkModule.getService().getExamCategories(AppUtil.getToken(getContext()))
                .enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<ExamCategoryResponse>() {
                    @Override
                    public void onResponse(Call<ExamCategoryResponse> call, Response<ExamCategoryResponse> response) {
                        // Replaces the adapter's items with the categories from the response body.
                        adapter.setItems(response.body().getExamCategories());
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound RecyclerView; the adapter and listener fields stay set.
        unbinder.unbind();
    }
}
