/*
 * Lists the listening topics of either a course or a book and passes the tapped topic to an
 * outside listener. onCreateView reads both ids from the arguments. A non-null course id selects
 * the course endpoint, and otherwise the book id is used. The chosen mode is recorded in
 * isWithBook and stamped onto each tapped topic. The topic list is replaced on each response.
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
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.learnonline.listening.Topic;
import easy.language.app.model.learnonline.listening.TopicResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.ListeningAdapter;

import retrofit2.Call;
import retrofit2.Response;

public class ListeningFragment extends Fragment {

    private static final String TAG = "ListeningFragment";

    /**
     * Both defaults are overwritten in onCreateView by getString, which gives null for a missing
     * key.
     */
    String course_id = "";
    String book_id = "";

    /**
     * Derived from the arguments, never passed in directly: true only when no course id was
     * supplied.
     */
    boolean isWithBook = false;

    @BindView(R.id.rcv_lesson)
    RecyclerView rcvLesson;

    Unbinder unbinder;

    ListeningAdapter adapter;

    OnClickListenerWithType<Topic> listener;

    public ListeningFragment() {
        // Required empty public constructor
    }

    public void setListener(OnClickListenerWithType<Topic> listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listening, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The arguments Bundle must be attached; normally exactly one of these ids is given.
        course_id = getArguments().getString("course_id");
        book_id = getArguments().getString("book_id");

        adapter = new ListeningAdapter(getContext());
        adapter.setListener(new OnClickListenerWithType<Topic>() {
            @Override
            public void onClick(Topic topic) {
                // Marks the topic with the mode it was loaded in, so the next screen can pick the
                // matching lesson endpoint.
                topic.setWithBook(isWithBook);
                listener.onClick(topic);
            }
        });
        rcvLesson.setAdapter(adapter);

        // Course mode wins whenever a course id is present; with only "book_id" set, course_id is
        // null and book mode is chosen.
        if (course_id != null){
            isWithBook = false;
            rqGetTopicsFromCourse(course_id);
        } else {
            isWithBook = true;
            rqGetTopicsFromBook(book_id);
        }

        return view;
    }

    private void rqGetTopicsFromBook(String book_id) {
        NetworkModule.getServiceV3().getTopicsWithBook(AppUtil.getToken(getContext()), book_id)
                .enqueue(new RetrofitCallBack<TopicResponse>(getActivity(), new RetrofitCallBack.Listener<TopicResponse>() {
                    @Override
                    public void onResponse(Call<TopicResponse> call, Response<TopicResponse> response) {
                        // The adapter's items are replaced wholesale with the topics from this
                        // response.
                        adapter.setItems(response.body().getTopics());
                    }
                }));
    }

    private void rqGetTopicsFromCourse(String course_id) {
        NetworkModule.getServiceV3().getTopics(AppUtil.getToken(getContext()), course_id)
                .enqueue(new RetrofitCallBack<TopicResponse>(getActivity(), new RetrofitCallBack.Listener<TopicResponse>() {
                    @Override
                    public void onResponse(Call<TopicResponse> call, Response<TopicResponse> response) {
                        adapter.setItems(response.body().getTopics());
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView so the fragment holds no reference to the destroyed view.
        unbinder.unbind();
    }
}
