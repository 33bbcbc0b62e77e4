/*
 * Shows three fixed rows of videos grouped by viewing status, and passes a tap on any video to the
 * listener set by setListener. The row list is built locally on each resume, with no request from
 * this fragment, and given to a VideoWrapAdapter created in onCreateView.
 */
package easy.language.app.view.fragment.video;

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
import easy.language.app.model.video.Category;
import easy.language.app.model.video.Video;
import easy.language.app.view.adapter.VideoWrapAdapter;

import java.util.ArrayList;
import java.util.List;

public class WatchFragment extends Fragment {
    private static final String TAG = "WatchFragment";


    Unbinder unbinder;

    @BindView(R.id.rcv_category)
    RecyclerView rcvCategory;

    VideoWrapAdapter adapter;

    private OnClickListenerWithType<Video> listener;

    public void setListener(OnClickListenerWithType<Video> listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_watch, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new VideoWrapAdapter(getContext(), true);
        // The listener field is read when a video is tapped, so it must be set before then.
        adapter.setVideoOnClickListenerWithType(video -> listener.onClick(video));
        rcvCategory.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, and setItems receives a new list each time.
        rqGetCategories();
    }

    private void rqGetCategories() {
        List<Category> list = new ArrayList<>();
        // The third argument of each Category is a status string. These are the same values that
        // ViewMoreFragment's spinner filters by.
        list.add(new Category(0, "Video \u0111a\u0303 xem","viewed"));
        list.add(new Category(1, "Video \u0111ang xem","viewing"));
        list.add(new Category(2, "Video ch\u01b0a xem","not-seen"));
        adapter.setItems(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
