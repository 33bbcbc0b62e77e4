/*
 * Shows the membership levels from the config as a full-screen list, with each row also given the
 * saved user's membership points. onViewCreated builds the adapter from the stored profile,
 * attaches it, and only then starts the config request. The request's callback writes the returned
 * levels into that same adapter, so the adapter must exist before the request is sent.
 */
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
import easy.language.app.model.config.ConfigResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.ListRankingAdapter;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Full-screen sheet with the membership levels of the config, one row per level with the bar of
 * the saved profile's points in it. The close button dismisses it.
 */
public class FullScreenRankingFragment extends DialogFragment {
    /**
     * Set in onViewCreated before rqGetConfig runs; the response callback replaces its items.
     */
    private ListRankingAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style must be set here, before the dialog is built, for it to affect the window.
        super.onCreate(savedInstanceState);
        // A non-floating theme makes the dialog window fill the screen.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view to its window
        // itself.
        return inflater.inflate(R.layout.fragment_full_screen_ranking, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // The points are read once, when the view is made; the levels arrive later through
        // setItems, so until then the list shows whatever the adapter starts with.
        adapter = new ListRankingAdapter(getContext(), PrefUtil.getDataUser(getContext()).getMembershipPoints());
        RecyclerView rcvRanking = view.findViewById(R.id.rcv_ranking);
        rcvRanking.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvRanking.setAdapter(adapter);
        // Called last so the callback always finds the adapter already assigned.
        rqGetConfig();
    }

    /**
     * Fetches the config through the shared service; only a response that reaches onResponse
     * changes the list, and any other outcome is handled inside RetrofitCallBack, which is given
     * the context.
     */
    private void rqGetConfig() {
        NetworkModule.getService().getConfig()
                .enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<ConfigResponse>() {
                    @Override
                    public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {
                        // Replaces the adapter's rows with the membership list taken from the
                        // response body's config.
                        adapter.setItems(response.body().getConfig().getMemberships());
                    }
                }));
    }
}
