/*
 * Steps through a lesson's vocabulary one word at a time, showing each word's image and playing
 * its audio. initView reads the lesson id from the arguments and requests the word list. Once the
 * list arrives, loadData renders the entry at currentPos, and the next and previous handlers move
 * that 1-based position within the list. Pressing next on the last word reports the lesson
 * finished to the server and then tells the Listener. Repeat mode lives in the shared
 * AppUtil.isRepeat flag, and playback in the static MusicHandle, which is cleared before each word
 * and on back press.
 */
package easy.language.app.view.fragment.home;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.squareup.picasso.Picasso;

import easy.language.app.R;
import easy.language.app.base.view.BaseFragmentBinding;
import easy.language.app.base.vm.BaseViewModel;
import easy.language.app.databinding.FragmentLearnWordBinding;
import easy.language.app.inteface.IOnBackPressed;
import easy.language.app.model.notused.ResultResponse;
import easy.language.app.model.notused.Vocabulary;
import easy.language.app.model.notused.VocabularyResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.MusicHandle;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.viewmodel.fragment.LearnWordVM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LearnWordFragment extends BaseFragmentBinding implements LearnWordVM.Listener, IOnBackPressed {
    private static final String TAG = "LearnWordFragment";
    /**
     * Words of the current lesson, filled by getVocabularies; currentPos indexes into it.
     */
    List<Vocabulary> list = new ArrayList<>();
    // state
    private FragmentLearnWordBinding binding;
    /**
     * Set from the "lesson_id" argument in initView and reused when the finish request is sent.
     */
    String lesson_id;
    /**
     * Receives onFinishLearnWord. It must be set through setListener before the learner passes the
     * last word.
     */
    private Listener listener;
    private LearnWordVM viewModel;
    /**
     * 1-based position of the shown word, kept between 1 and list.size() by the next and previous
     * handlers; with three words it runs 1, 2, 3.
     */
    private int currentPos = 1;

    /**
     * Leaves the bundle empty, so the caller must put "lesson_id" into it before initView reads
     * it.
     */
    public static LearnWordFragment newInstance() {
        Bundle args = new Bundle();
        LearnWordFragment fragment = new LearnWordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Kept in viewModel so that setViewDataBinding can hand the same instance to the layout.
        viewModel = new LearnWordVM(self);
        return viewModel;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_learn_word;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        this.binding = (FragmentLearnWordBinding) binding;
        this.binding.setViewModel(viewModel);
        // The layout's click handlers call back into this fragment through this listener.
        this.binding.setListener(this);
    }

    @Override
    protected void initView(View view) {
        lesson_id = getArguments().getString("lesson_id");
        Log.d(TAG, "initView: " + lesson_id);
        getVocabularies(lesson_id);
    }

    private void getVocabularies(String lessonId) {
        // Clears earlier words so that the list holds only this lesson's words.
        list.clear();
        String token = PrefUtil.getString(getContext(), "token");
        NetworkModule.getService().getListVocabulary(token, lessonId).enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<VocabularyResponse>() {
            @Override
            public void onResponse(Call<VocabularyResponse> call, Response<VocabularyResponse> response) {

                // A lesson with no words closes the host activity instead of showing an empty
                // screen.
                if (response.body().getVocabularies() == null || response.body().getVocabularies().size() == 0) {
                    getActivity().finish();
                } else {
                    list.addAll(response.body().getVocabularies());
                    // The maximum equals the word count, so setProgress(currentPos) in loadData
                    // fills the bar on the last word; with 5 words, word 5 gives 5 of 5.
                    binding.pbProcess.setMax(list.size());
                    loadData();
                }
            }
        }));
    }

    private void loadData() {
        // Stops the previous word's audio and resets repeat to off with its matching icon, so each
        // word starts without repeat.
        MusicHandle.clearMusic();
        AppUtil.isRepeat = false;
        binding.ivRepeat.setImageResource(R.drawable.ic_repeat);
        // currentPos is 1-based, so position 1 reads list index 0.
        Vocabulary vocabulary = list.get(currentPos - 1);
        Picasso.get().load("https://cdn.example" + vocabulary.getImage()).into(binding.ivLearnWord);
        binding.pbProcess.setProgress(currentPos);
        // Counter text shows position over total, for example "2/5".
        binding.tvCount.setText(currentPos + "/" + list.size());
        binding.tvTimeStart.setText("0:00");
        // Passes tvTimeEnd to the player, then hands the seek bar, play/pause button and
        // start-time label to updateRealtimeUI.
        MusicHandle.playSong(getContext(), "https://cdn.example" + vocabulary.getAudio(), binding.tvTimeEnd);
        MusicHandle.updateRealtimeUI(binding.sbMain, binding.ivPlayPause, binding.tvTimeStart);
    }

    @Override
    public void onClickVolumn(View view) {
    }

    @Override
    public void onClickNext(View view) {
        Log.d(TAG, "onClickNext: " + currentPos + "/" + list.size());
        // Before the last word, next advances the position. On the last word, for example 5 of 5,
        // it sends the finish request instead.
        if (currentPos < list.size()) {
            currentPos++;
            loadData();
        } else {
            //learn finish
            NetworkModule.getService().putFinishLearn(PrefUtil.getString(getContext(), "token"), lesson_id).enqueue(new RetrofitCallBack<ResultResponse>(getContext(), new RetrofitCallBack.Listener<ResultResponse>() {
                @Override
                public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                    // Audio is stopped and the listener told only once the finish request's
                    // response arrives.
                    MusicHandle.clearMusic();
                    listener.onFinishLearnWord();
                }
            }));
        }
    }

    @Override
    public void onClickPre(View view) {
        // Does nothing on the first word, so currentPos never drops below 1.
        if (currentPos > 1) {
            currentPos--;
            loadData();
        }
    }

    @Override
    public void onClickPlayPause(View view) {
        MusicHandle.playPause();
    }

    @Override
    public void onCLickPlayBack(View view) {
        // Shows the icon for the flag's new state: the active icon when repeat is being turned on,
        // the plain one when it is being turned off.
        if (AppUtil.isRepeat) {
            binding.ivRepeat.setImageResource(R.drawable.ic_repeat);
        } else {
            binding.ivRepeat.setImageResource(R.drawable.ic_repeat_active);
        }
        AppUtil.isRepeat = !AppUtil.isRepeat;
    }

    @Override
    public boolean onBackPressed() {
        // Stops playback so that audio does not keep running after the screen is left.
        MusicHandle.clearMusic();
        return false;
    }

    /**
     * Host callback for when the learner passes the last word and the finish request has been
     * answered.
     */
    public interface Listener {
        void onFinishLearnWord();
    }
}
