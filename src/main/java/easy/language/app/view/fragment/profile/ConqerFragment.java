/*
 * Shows the user's mission-group progress. Once the view exists, it builds a ConqerAdapter,
 * requests the mission groups with the stored token, writes completed-over-total counts and points
 * into two text views, and passes the groups to the adapter. Taps on a group are relayed to the
 * listener the host set. ButterKnife binds the views in onCreateView and clears them in
 * onDestroyView, and the response callback checks tvFinish for null, so a response that arrives
 * after the view is gone changes nothing.
 */
package easy.language.app.view.fragment.profile;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.membership.CompletedStatistic;
import easy.language.app.model.membership.MissionGroup;
import easy.language.app.model.membership.MissionGroupResponse;
import easy.language.app.model.membership.TotalStatistic;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.ConqerAdapter;

import retrofit2.Call;
import retrofit2.Response;

public class ConqerFragment extends Fragment {

    private static final String TAG = "ConqerFragment";

    ConqerAdapter conqerAdapter;

    /**
     * Set by the host. Any tap on a group calls it directly, so it must be set before the list can
     * be tapped.
     */
    private OnClickListenerWithType<MissionGroup> listener;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rcv_conqer)
    RecyclerView rcvConqer;
    /**
     * Holds the ButterKnife binding from onCreateView, and onDestroyView releases it.
     */
    Unbinder unbinder;

    public void setListener(OnClickListenerWithType<MissionGroup> listener) {
        this.listener = listener;
    }

    public ConqerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_conqer, container, false);
        // Fills tvFinish, tvScore and rcvConqer. They stay non-null until unbind runs in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built after the bound views exist. Each time the view is recreated, it gets a new
        // adapter and a new request.
        conqerAdapter = new ConqerAdapter(getContext());
        conqerAdapter.setListener(new OnClickListenerWithType<MissionGroup>() {
            @Override
            public void onClick(MissionGroup group) {
                // Forwards the tapped group unchanged to the host's listener.
                listener.onClick(group);
            }
        });
        rcvConqer.setAdapter(conqerAdapter);


        // One request is sent every time the view is created.
        rqGetConqer();
    }

    private void rqGetConqer(){
        NetworkModule.getServiceV4().getMissionGroups(AppUtil.getToken(getContext())).enqueue(new RetrofitCallBack<MissionGroupResponse>(getContext(), new RetrofitCallBack.Listener<MissionGroupResponse>() {
            @Override
            public void onResponse(Call<MissionGroupResponse> call, Response<MissionGroupResponse> response) {
               // unbind sets tvFinish to null, so null here means the view was destroyed while the
               // request was in flight. Returning early avoids writing to views that no longer
               // exist.
               if (tvFinish == null) {
                   return;
               }
               setupMissionGroups(response.body());
            }
        }));
    }

    private void setupMissionGroups(MissionGroupResponse response) {
        CompletedStatistic completedStatistic = response.getCompletedStatistic();
        TotalStatistic totalStatistic = response.getTotalStatistic();
        // Raw numbers joined with a slash; for example, 3 completed of 10 missions shows "3/10".
        tvFinish.setText(completedStatistic.getNCompleted()+ "/"+ totalStatistic.getTotalMissions());

        // Points are shown the same way; for example, 120 earned of 500 shows "120/500".
        tvScore.setText(completedStatistic.getPts()+ "/"+ totalStatistic.getTotalPts());

        conqerAdapter.setItems(response.getMissionGroups());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the bound view fields become null; the request callback tests one of
        // them.
        unbinder.unbind();
    }
}
