/*
 * Lists the lessons of one course. onCreateView reads the course id from the arguments, attaches a
 * LessonAdapter to the RecyclerView and requests the lessons; each response replaces the adapter's
 * items. Lesson taps are forwarded to the Listener supplied by the host. setCourseId reloads the
 * list for another course.
 */
package easy.language.app.view.fragment.learnonline;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import easy.language.app.R;
import easy.language.app.model.learnonline.Lesson;
import easy.language.app.model.learnonline.LessonResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.LessonAdapter;

import retrofit2.Call;
import retrofit2.Response;

public class StudyFragment extends Fragment {

    private static final String TAG = "StudyFragment";
    @BindView(R.id.rcv_study)
    RecyclerView rcvStudy;
    Unbinder unbinder;
    LessonAdapter adapter;
    /**
     * Replaced in onCreateView by the "course_id" argument.
     */
    private String course_id = "5dc3837fcf4e9a044a91b618";

    /**
     * Must be called before the user taps a lesson, because the adapter lambda calls listener
     * without a null check.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    Listener listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        unbinder = ButterKnife.bind(this, view);
        course_id = getArguments().getString("course_id");
        adapter = new LessonAdapter(getContext());
        adapter.setListener(lesson -> {
            listener.onLessonSelect(lesson);
        });
        rcvStudy.setAdapter(adapter);

        rqLessons(course_id);
        return view;
    }

    private void rqLessons(String courseId) {
        NetworkModule.getServiceV3().getLessons(AppUtil.getToken(getContext()), courseId)
                .enqueue(new RetrofitCallBack<>(getActivity(), new RetrofitCallBack.Listener<LessonResponse>() {
                    @Override
                    public void onResponse(Call<LessonResponse> call, Response<LessonResponse> response) {
                        // Replaces the adapter's list with the lessons from the latest response.
                        adapter.setItems(response.body().getLessons());
                    }
                }));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Uses adapter through rqLessons, so call it only after onCreateView has created the adapter.
     */
    public void setCourseId(String courseId) {
        this.course_id = courseId;
        rqLessons(courseId);
    }

    public interface Listener {
        void onLessonSelect(Lesson lesson);
    }
}
