/*
 * Plays one lesson's audio with a seek bar and reports listening progress to the server. onCreate
 * binds views, reads the serialized Lesson from the intent, and fills in the header and the user's
 * listening counters; loadData then starts playback and registers a progress callback. The
 * callback sends three one-time milestone events (started, past half, finished), each guarded by
 * its own flag, and remembers the latest position in seconds. onDestroy sends that position as
 * listening time and stops the music. submit picks one of two endpoints depending on whether the
 * lesson is tied to a book.
 */
package easy.language.app.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import easy.language.app.R;
import easy.language.app.base.EasyLanguageActivity;
import easy.language.app.model.learnonline.Lesson;
import easy.language.app.model.learnonline.Success;
import easy.language.app.model.learnonline.listening.Audio;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.MusicHandle;
import easy.language.app.util.RetrofitCallBack;

import retrofit2.Call;
import retrofit2.Response;

public class DetailListeningActivity extends EasyLanguageActivity {
    private static final String TAG = "DetailListeningActivity";
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title_topic)
    TextView tvTitleTopic;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.iv_learn_word)
    ImageView ivLearnWord;
    @BindView(R.id.iv_repeat)
    ImageView ivRepeat;
    @BindView(R.id.sb_main)
    SeekBar sbMain;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.iv_play_pause)
    ImageView ivPlayPause;
    @BindView(R.id.tv_time_listening)
    TextView tvTimeListening;
    @BindView(R.id.tv_total_listening)
    TextView tvTotalListening;
    Lesson lesson;
    /**
     * Copied from the lesson in onCreate; decides which endpoint submit calls.
     */
    boolean isWithBook = false;
    /**
     * Time value sent with every milestone event, so each milestone counts as one.
     */
    int defaultTime = 1;
    /**
     * Latest playback position in whole seconds, overwritten on every callback; zero means no
     * position past the start was reported.
     */
    int currentListening = 0;
    /**
     * Milestone flags: each stays true for the life of this activity, so its event is sent at most
     * once, even if repeat replays the audio.
     */
    boolean isSubmitnListening = false;
    boolean isSubmitnListening50 = false;
    boolean isSubmitnListening100 = false;
    boolean isSubmitListeningTime = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_listening);
        // Views must be bound before initToolbar, init and the counter text calls touch them.
        ButterKnife.bind(this);
        // The "lesson" extra must be present, because every later step reads from it.
        lesson = (Lesson) getIntent().getSerializableExtra("lesson");
        isWithBook = lesson.isWithBook();
        initToolbar();
        init();
        tvTimeListening.setText("" + lesson.getUser().getNListening());
        tvTotalListening.setText("" + lesson.getUser().getListeningTime());
        loadData();
    }

    private void loadData() {
        // Stops any earlier playback and resets the shared repeat flag and its icon, so each
        // opening of this screen starts with repeat off.
        MusicHandle.clearMusic();
        AppUtil.isRepeat = false;
        ivRepeat.setImageResource(R.drawable.ic_repeat);

        Audio audio = lesson.getAudio();
        Picasso.get().load("https://static-files.example" + audio.getThumbnailUrl()).into(ivLearnWord);
        tvTimeStart.setText("0:00");
        MusicHandle.playSong(this, "https://static-files.example" + audio.getAudioUrl(), tvTimeEnd);
        MusicHandle.updateRealtimeUIWithCallback(sbMain, ivPlayPause, tvTimeStart, new MusicHandle.Listener() {
            @Override
            public void onCurrent(int current, int duration) {
                Log.d(TAG, "onCurrent: currentPosition: " + current + "/ duration: " + duration);
                if (current > 0) {
                    // Dividing by 1000 turns the position into whole seconds; for example, current
                    // 125400 gives 125.
                    currentListening = (current / 1000);
                    if (!isSubmitnListening) {
                        isSubmitnListening = true;
                        submit("nListening", defaultTime);
                    }
                    // Integer division makes the half-way check strict: with duration 90000,
                    // current 45000 does not count but 45001 does.
                    if (current > (duration / 2)) {
                        if (!isSubmitnListening50) {
                            isSubmitnListening50 = true;
                            submit("nListening50", defaultTime);
                        }

                    }
                    // The finished event needs current to reach or pass duration; if the last
                    // callback stops short of duration, the event is never sent.
                    if (current >= duration) {
                        if (!isSubmitnListening100) {
                            isSubmitnListening100 = true;
                            submit("nListening100", defaultTime);
                        }

                    }

                }
            }
        });
    }

    /**
     * Both variants send the user's token, the lesson id, the event name and a time value, and
     * only log the success flag of the reply; only the non-book variant also sends the audio id.
     */
    private void submit(String nListening, int time) {
        if (isWithBook) {
            NetworkModule.getServiceV3().submitListeningWithBook(AppUtil.getToken(this), lesson.getId(), nListening, time).enqueue(new RetrofitCallBack<Success>(this, new RetrofitCallBack.Listener<Success>() {
                @Override
                public void onResponse(Call<Success> call, Response<Success> response) {
                    Log.d(TAG, "onResponse: " + response.body().isSuccess());
                }

            }));
        } else {
            NetworkModule.getServiceV3().submitListening(AppUtil.getToken(this), lesson.getId(), nListening, time, lesson.getAudio().getId()).enqueue(new RetrofitCallBack<Success>(this, new RetrofitCallBack.Listener<Success>() {
                @Override
                public void onResponse(Call<Success> call, Response<Success> response) {
                    Log.d(TAG, "onResponse: " + response.body().isSuccess());
                }

            }));
        }
    }

    private void init() {

        tvTitleTopic.setText(lesson.getTitle());
        tvDescription.setText(lesson.getSubtitle());
    }

    private void initToolbar() {
        ivLeft.setImageResource(R.drawable.ic_arrow_back_black_24dp);
        tvTitle.setText("Bài nghe thụ động");
        // Sets a fixed screen title and hides the right toolbar icon.
        ivRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_left, R.id.iv_play_pause, R.id.iv_repeat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_play_pause:
                MusicHandle.playPause();
                break;
            case R.id.iv_repeat:
                // The icon shows the state after the toggle: when repeat was on, it goes back to
                // the plain icon, and vice versa. AppUtil.isRepeat is static, so any other code
                // that reads it sees the same setting.
                if (AppUtil.isRepeat) {
                    ivRepeat.setImageResource(R.drawable.ic_repeat);
                } else {
                    ivRepeat.setImageResource(R.drawable.ic_repeat_active);
                }
                AppUtil.isRepeat = !AppUtil.isRepeat;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the last position in seconds as "listeningTime", not the total time played, and
        // only when playback moved past zero. The music is cleared afterwards so nothing keeps
        // playing once the screen closes.
        if (currentListening != 0) {
            submit("listeningTime", currentListening);
        }
        MusicHandle.clearMusic();
    }
}
