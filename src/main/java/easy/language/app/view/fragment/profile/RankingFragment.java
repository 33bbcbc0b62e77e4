/*
 * Shows a ranking list whose period is chosen with a spinner, and forwards item taps and the
 * present button to a host Listener. onCreateView wires the spinner, builds the parent adapter and
 * requests the ranking for "m". Each spinner selection starts a new request. A counter tags every
 * request so that only the newest response reaches the adapter. Views are released in
 * onDestroyView.
 */
package easy.language.app.view.fragment.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import easy.language.app.R;
import easy.language.app.model.notused.Ranking;
import easy.language.app.model.notused.RankingResponse;
import easy.language.app.model.notused.User;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.RankingChildAdapter;
import easy.language.app.view.adapter.RankingParentAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RankingFragment extends Fragment {
  private static final String TAG = RankingFragment.class.getSimpleName();

  @BindView(R.id.sp_time)    Spinner spTime;
  @BindView(R.id.rcv_ranking) RecyclerView rcvRanking;
  Unbinder unbinder;
  private Listener listener;
  List<Ranking> rankings;
  RankingParentAdapter adapter;
  /**
   * Raised by one for each ranking request; each callback compares it with the id it captured at
   * send time.
   */
  private int rankingRequestId;

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public RankingFragment() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_ranking, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Position 0 requests "m" and position 1 requests "y"; any other position sends nothing. A
    // Spinner also reports its initial selection, which can start another "m" request next to the
    // one below, and the request id keeps only the latest result.
    spTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i == 0) rqGetRanking("m");
        else if (i == 1) rqGetRanking("y");
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });

    rankings = new ArrayList<>();
    adapter = new RankingParentAdapter(getContext(), rankings);
    // Taps on users in the child lists reach the host through listener.onItemClick, so the
    // listener must be set before a tap.
    adapter.setLisener(new RankingChildAdapter.OnClickLisener() {
      @Override
      public void onClick(User user) {
        listener.onItemClick(user);
      }
    });
    rcvRanking.setLayoutManager(new LinearLayoutManager(getContext()));
    rcvRanking.setAdapter(adapter);
    rqGetRanking("m");

    return view;
  }

  private void rqGetRanking(String period) {
    // Example: the first request gets id 1; selecting position 1 before it returns sends id 2.
    // When response 1 arrives, 1 does not equal 2, so it is ignored.
    final int requestId = ++rankingRequestId;
    NetworkModule.getService().getRanking(PrefUtil.getString(getContext(), "token"), period)
      .enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<RankingResponse>() {
        @Override
        public void onResponse(Call<RankingResponse> call, Response<RankingResponse> response) {
          // Only the response to the most recent request goes to setData.
          if (requestId != rankingRequestId) return;
          adapter.setData(response.body().getRankings());
        }
      }));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * Called for btn_present taps through the binding; it needs the listener to be set.
   */
  @OnClick(R.id.btn_present)
  public void onViewClicked() {
    listener.onLearningGift();
  }


  /**
   * Implemented by the host and supplied through setListener.
   */
  public interface Listener {
    void onItemClick(User user);

    void onLearningGift();
  }

}
