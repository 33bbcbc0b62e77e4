package easy.language.app.util.sheet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import easy.language.app.R;
import easy.language.app.model.notused.Ranking;
import easy.language.app.model.notused.RankingResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.RankingParentAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Full-screen sheet with the month's leaderboard (getRanking "m"), one row per prize with its
 * users, as RankingFragment shows it. The close button dismisses it.
 */
public class FullScreenRankingFragment extends DialogFragment {
    private RankingParentAdapter adapter;
    private List<Ranking> rankings = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-floating theme makes the dialog window fill the screen.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_screen_ranking, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        adapter = new RankingParentAdapter(getContext(), rankings);
        // Tapping a user opens nothing here.
        adapter.setLisener(user -> {
        });
        RecyclerView rcvRanking = view.findViewById(R.id.rcv_ranking);
        rcvRanking.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvRanking.setAdapter(adapter);
        rqGetRanking();
    }

    private void rqGetRanking() {
        NetworkModule.getService().getRanking(AppUtil.getToken(getContext()), "m")
                .enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<RankingResponse>() {
                    @Override
                    public void onResponse(Call<RankingResponse> call, Response<RankingResponse> response) {
                        adapter.setData(response.body().getRankings());
                    }
                }));
    }
}
