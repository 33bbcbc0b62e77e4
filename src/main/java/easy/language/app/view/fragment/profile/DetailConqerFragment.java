/*
 * Shows progress for one mission group passed in the arguments under "mission_group". It fills the
 * finished and score text views at once from that group and its user, then requests the group's
 * missions by id and hands them to ActiveAdapter. ButterKnife binds the views in onCreateView and
 * releases them in onDestroyView.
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
import easy.language.app.model.membership.MissionDetailResponse;
import easy.language.app.model.membership.MissionGroup;
import easy.language.app.model.membership.User;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.util.StringUtil;
import easy.language.app.view.adapter.ActiveAdapter;

import retrofit2.Call;
import retrofit2.Response;

public class DetailConqerFragment extends Fragment {

    private static final String TAG = "DetailConqerFragment";

    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rcv_active)
    RecyclerView rcvActive;
    Unbinder unbinder;

    ActiveAdapter activeAdapter;
    /**
     * Read from the arguments again each time onViewCreated runs.
     */
    MissionGroup missionGroup;

    public DetailConqerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_detail_conqer, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must hold a serialized MissionGroup under this key. getArguments and the
        // group are used without null checks, so whoever creates the fragment has to supply it.
        missionGroup = (MissionGroup) getArguments().getSerializable("mission_group");

        activeAdapter = new ActiveAdapter(getContext());
        rcvActive.setAdapter(activeAdapter);

        User user = missionGroup.getUser();
        // Each value is narrowed with intValue and formatted by StringUtil.formatLocaleNumber
        // before the slash join; for example, 4 completed of 12 missions gives "4" + "/" + "12".
        tvFinish.setText(StringUtil.formatLocaleNumber(user.getNCompleted().intValue()) + "/" + StringUtil.formatLocaleNumber(missionGroup.getTotalMissions().intValue()));
        // Points follow the same pattern: user points over the group's total points.
        tvScore.setText(StringUtil.formatLocaleNumber(user.getPts().intValue()) + "/" + StringUtil.formatLocaleNumber(missionGroup.getTotalPts().intValue()));


        // The counts above come from the passed group, so this request only fills the mission
        // list.
        rqGetDetailMissionGroup(missionGroup.getId());

    }

    private void rqGetDetailMissionGroup(String missionGroupId){
        NetworkModule.getServiceV4().getMissionDetail(AppUtil.getToken(getContext()), missionGroupId).enqueue(new RetrofitCallBack<MissionDetailResponse>(getContext(), new RetrofitCallBack.Listener<MissionDetailResponse>() {
            @Override
            public void onResponse(Call<MissionDetailResponse> call, Response<MissionDetailResponse> response) {
                // Replaces the adapter's items with the missions from the response body.
                activeAdapter.setItems(response.body().getMissions());
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding, which sets the three view fields to null.
        unbinder.unbind();
    }
}
