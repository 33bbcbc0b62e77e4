/*
 * Lists the user's notifications in a RecyclerView and forwards taps to a Listener. onCreateView
 * binds the views, creates the adapter over an empty list, and starts a request for notifications;
 * a non-empty result replaces the adapter's data. Tapping an item not yet seen first sends a
 * mark-seen request without waiting for its answer, then passes the item on.
 */
package easy.language.app.view.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import easy.language.app.R;
import easy.language.app.model.notification.Notification;
import easy.language.app.model.notification.NotificationResponse;
import easy.language.app.model.notused.ResultResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.NotificationAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationFragment extends Fragment {

    @BindView(R.id.rcv_notification)
    RecyclerView rcvNotification;
    Unbinder unbinder;
    NotificationAdapter adapter;
    /**
     * Empty list given to the adapter at creation; loaded results reach the adapter through
     * setData instead.
     */
    List<Notification> notifications;

    /**
     * Must be set through setListener before any item is tapped.
     */
    Listener listener;
    private static final String TAG = "NotificationFragment";

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        unbinder = ButterKnife.bind(this, view);
        notifications = new ArrayList<>();
        adapter = new NotificationAdapter(getContext(), notifications);
        adapter.setListener(new NotificationAdapter.OnClickListener() {
            @Override
            public void onItemClick(Notification notification, Boolean seen) {
                // Only unseen items trigger the mark-seen request; seen items go straight to the
                // listener.
                if (!seen) {
                    rqSeenNotification(notification.getId());
                }
                // Runs right away, not after the mark-seen request completes.
                listener.onItemClick(notification);
            }
        });
        rcvNotification.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvNotification.setAdapter(adapter);
        rqNotifications();
        return view;
    }

    private void rqSeenNotification(String id) {
        String token = PrefUtil.getString(getContext(), "token");
        // The response body is not used here.
        NetworkModule.getService().putNotificationSeen(token, id).enqueue(new RetrofitCallBack<ResultResponse>(getContext(), new RetrofitCallBack.Listener<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {

            }
        }));
    }

    private void rqNotifications() {
        // The token saved in preferences authorizes the request.
        String token = PrefUtil.getString(getContext(), "token");
        NetworkModule.getService().getNotifications(token).enqueue(new RetrofitCallBack<NotificationResponse>(getContext(), new RetrofitCallBack.Listener<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                // An empty result leaves the adapter as it was, so the list on screen stays
                // unchanged.
                if (response.body().getNotifications().size() != 0) {
                    Log.d(TAG, "onResponse: " + response.body().getNotifications().size());
                    adapter.setData(response.body().getNotifications());
                }
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    public interface Listener {
        void onItemClick(Notification notification);
    }
}
