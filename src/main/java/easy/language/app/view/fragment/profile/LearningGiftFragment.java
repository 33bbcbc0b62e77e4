/*
 * Lists achievements for a period chosen in a spinner, with a search box that filters the list on
 * every edit. Spinner position 0 requests period "m", position 1 requests "y", position 2 sends
 * nothing, and onCreateView also requests "m" once. Every request replaces prizeCall, and the
 * callback drops any response whose call is no longer the latest, so only data for the newest
 * request reaches the adapter through setData.
 */
package easy.language.app.view.fragment.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import easy.language.app.R;
import easy.language.app.model.notused.Achievement;
import easy.language.app.model.notused.PrizeResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.LearningGiftAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LearningGiftFragment extends Fragment {

    private static final String TAG = "LearningGiftFragment";
    LearningGiftAdapter adapter;
    /**
     * Starts empty and is handed to the adapter at creation; later data comes in through
     * adapter.setData.
     */
    List<Achievement> achievements;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.sp_time)
    Spinner spTime;
    @BindView(R.id.rcv_ranking)
    RecyclerView rcvRanking;
    Unbinder unbinder;
    /**
     * The most recent prize request, compared by identity in the callback to drop stale responses.
     */
    private Call<PrizeResponse> prizeCall;

    public LearningGiftFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_learning_gift, container, false);
        unbinder = ButterKnife.bind(this, view);

        spTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 2 sends no request, so the list keeps whatever the last request loaded.
                switch (position){
                    case 0:
                        rqLearningGift("m");
                        break;
                    case 1:
                        rqLearningGift("y");
                        break;
                    case 2:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter's Filter does the filtering on the full current text after each
                // edit.
                adapter.getFilter().filter(s.toString());
            }
        });

        achievements = new ArrayList<>();
        // Created inside onCreateView, so a recreated view gets a new list and adapter.
        adapter = new LearningGiftAdapter(getContext(), achievements);
        rcvRanking.setAdapter(adapter);

        // Loads period "m" so the list has data before the user makes any spinner choice.
        rqLearningGift("m");

        return view;
    }

    private void rqLearningGift(String period){
        // The token is read from preferences under the key "token", and the call is stored before
        // enqueue so the callback can compare against it.
        prizeCall = NetworkModule.getService().getPrizes(PrefUtil.getString(getContext(), "token"), period);
        prizeCall.enqueue(new RetrofitCallBack<PrizeResponse>(getContext(), new RetrofitCallBack.Listener<PrizeResponse>() {
            @Override
            public void onResponse(Call<PrizeResponse> call, Response<PrizeResponse> response) {
                // Requests can overlap when the period changes, and only the response to the
                // most recent request sets the list.
                if (call != prizeCall) {
                    return;
                }
                // Only the latest call gets here. Its achievements replace the adapter's data.
                adapter.setData(response.body().getAchievements());
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding and sets the bound view fields to null.
        unbinder.unbind();
    }
}
