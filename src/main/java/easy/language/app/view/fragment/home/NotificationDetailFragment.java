/*
 * Shows one notification passed in the "notification" argument: its contents, its send time
 * reformatted, and an action button. The button's label and action come from the notification's
 * data, and a click hands off to the Listener as either learning or exercise. Views are bound with
 * ButterKnife in onCreateView and unbound in onDestroyView.
 */
package easy.language.app.view.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import easy.language.app.R;
import easy.language.app.model.notification.Notification;
import easy.language.app.util.DateUtil;

public class NotificationDetailFragment extends Fragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    /**
     * Read from the arguments in onCreateView and read again by onViewClicked.
     */
    Notification notification;

    Listener listener;

    /**
     * Leaves the bundle empty; callers must put a Serializable under "notification" before the
     * view is created.
     */
    public static NotificationDetailFragment newInstance() {
        Bundle args = new Bundle();
        NotificationDetailFragment fragment = new NotificationDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;
    @BindView(R.id.btn_do)
    Button btnDo;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        notification = (Notification) getArguments().getSerializable("notification");
        // Each field fills its view only when it is non-null, so a missing part leaves that view
        // as the layout defines it.
        if (notification.getContents() != null) {
            tvTitle.setText(notification.getContents());
        }

        if (notification.getSendAfter() != null) {
            // Reformats an ISO-style timestamp with milliseconds into day, month, year and a
            // 24-hour time.
            String date = DateUtil.convertTime(notification.getSendAfter(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MM yyyy HH:mm");
            tvTimer.setText(date);
        }

        if (notification.getData() != null) {
            // Any failure reading the title, such as a missing button object, falls back to a
            // fixed label.
            try {
                btnDo.setText(notification.getData().getButton().getTitle());
            } catch (Exception e) {
                btnDo.setText("Học ngay");
            }

        } else {
            // Without data there is no action to offer, so the button is hidden.
            btnDo.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_do)
    public void onViewClicked() {
        try {
            String target = notification.getData().getButton().getTarget();

            // A target other than "learning" or "exercise" does nothing. A null target or missing
            // data throws, and the throw is caught below.
            switch (target) {
                case "learning":
                    listener.onLearning();
                    break;
                case "exercise":
                    listener.onExercise();
                    break;
            }
        } catch (Exception e) {
            // Any failure reading the target falls back to the learning action.
            listener.onLearning();
        }

    }

    public interface Listener {
        void onLearning();

        void onExercise();
    }

}
