/*
 * Shows the listening lessons of one topic, loaded from the server, and passes the lesson the user
 * taps to an outside listener. onCreateView reads "topic_id" and "is_with_book" from the arguments
 * and sets up the adapter. It then picks one of two lesson endpoints by that flag. Each response
 * replaces the adapter's items. The same flag is stamped onto each tapped lesson before it is
 * passed on, so setListener has to be called before the list can be tapped.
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
import easy.language.app.model.learnonline.Lesson;
import easy.language.app.model.learnonline.LessonResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.ListeningAudioAdapter;

import retrofit2.Call;
import retrofit2.Response;

public class ChooseListeningFragment extends Fragment {

    private static final String TAG = "ChooseListeningFragment";

    @BindView(R.id.rcv_lesson)
    RecyclerView rcvLesson;

    ListeningAudioAdapter listeningAudioAdapter;

    Unbinder unbinder;

    OnClickListenerWithType<Lesson> listener;

    /**
     * Both are filled from the fragment arguments in onCreateView and stay fixed for the life of
     * the view.
     */
    String topic_id;
    boolean isWithBook;

    public ChooseListeningFragment() {
        // Required empty public constructor
    }

    public void setListener(OnClickListenerWithType<Lesson> listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_listening, container, false);
        unbinder = ButterKnife.bind(this, view);

        // getArguments() is null when no Bundle was attached, so the fragment must be created with
        // arguments holding these keys.
        topic_id = getArguments().getString("topic_id");
        isWithBook = getArguments().getBoolean("is_with_book");

        listeningAudioAdapter = new ListeningAudioAdapter(getContext());
        listeningAudioAdapter.setListener(new OnClickListenerWithType<Lesson>() {
            @Override
            public void onClick(Lesson lesson) {
                // The lesson objects from the server do not record which endpoint produced them,
                // so the flag is copied on here for whoever handles the click.
                lesson.setWithBook(isWithBook);
                listener.onClick(lesson);
            }
        });
        rcvLesson.setAdapter(listeningAudioAdapter);

        // The flag picks the request: false loads plain lesson audios, true loads the book-linked
        // variant for the same topic.
        if (!isWithBook){
            rqLessons(topic_id);
        } else {
            rqLessonsWithBook(topic_id);
        }

        return view;
    }

    private void rqLessonsWithBook(String topic_id){
        NetworkModule.getServiceV3().getLessonAudiosWithBook(AppUtil.getToken(getContext()), topic_id)
                .enqueue(new RetrofitCallBack<LessonResponse>(getActivity(), new RetrofitCallBack.Listener<LessonResponse>() {
                    @Override
                    public void onResponse(Call<LessonResponse> call, Response<LessonResponse> response) {
                        // The whole list is replaced on each response rather than appended, so a
                        // repeated request does not duplicate rows.
                        listeningAudioAdapter.setItems(response.body().getLessons());
                    }
                }));
    }

    private void rqLessons(String topic_id){
        NetworkModule.getServiceV3().getLessonAudios(AppUtil.getToken(getContext()), topic_id)
                .enqueue(new RetrofitCallBack<LessonResponse>(getActivity(), new RetrofitCallBack.Listener<LessonResponse>() {
                    @Override
                    public void onResponse(Call<LessonResponse> call, Response<LessonResponse> response) {
                        listeningAudioAdapter.setItems(response.body().getLessons());
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment does not keep the old view tree after it is
        // destroyed.
        unbinder.unbind();
    }
}
