/*
 * Plays the study videos of one lesson and lists the lesson's parts and sections, reporting
 * viewing progress to the server. Each resume fetches the parts, shows them and auto-plays the
 * first "learning" section of the first part. Tapping a study section reports progress for the
 * current section, moves the highlight, and fetches and plays the new video. The exercise action
 * is forwarded to an outside listener instead. sectionId and the shared player tie these paths
 * together, since each progress report uses the current section and the player's position. During
 * playback a once-a-second timer sends progress and a time entry every 60 seconds. Pausing stops
 * the timer, sends one last progress report and releases the player.
 */
package easy.language.app.view.fragment.learnonline;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.learnonline.Lesson;
import easy.language.app.model.learnonline.Part;
import easy.language.app.model.learnonline.PartResponse;
import easy.language.app.model.learnonline.ProgressCompleted;
import easy.language.app.model.learnonline.Section;
import easy.language.app.model.learnonline.SectionResponse;
import easy.language.app.model.learnonline.Success;
import easy.language.app.model.learnonline.TimeSpent;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.PartAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class ChooseStudyFragment extends Fragment {

    private static final String TAG = "ChooseStudyFragment";

    @BindView(R.id.exoplayer)
    SimpleExoPlayerView exoPlayerView;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.rcv_category)
    RecyclerView rcvCategory;

    @BindView(R.id.exo_full_screen)
    ImageButton ibFullScreen;

    private OnClickListenerWithType<Section> listener;

    Unbinder unbinder;

    PartAdapter adapter;

    List<Part> parts;

    SimpleExoPlayer player;

    private boolean isFullScreen = false;

    /**
     * Together with currentVideoPlayPosition, marks the highlighted section as a part index and a
     * section index within it; -1 in either means nothing is highlighted yet.
     */
    private int currentVideoPlayParentPosition = -1;

    Lesson lesson;

    /**
     * Id of the section now playing; empty until one is chosen, and every progress path checks for
     * empty before reporting.
     */
    String sectionId = "";

    /**
     * Counts the seconds elapsed since the current video was prepared; reset to 0 for each new
     * video.
     */
    int countTimer = 0;

    Timer timer;
    /**
     * Bound to the main looper so work posted from the timer thread runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private int currentVideoPlayPosition = -1;

    public ChooseStudyFragment() {
        // Required empty public constructor
    }

    public void setListener(OnClickListenerWithType<Section> listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_study, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The lesson must be passed in the arguments as a Serializable; its id drives the parts
        // request on every resume.
        lesson = (Lesson) getArguments().getSerializable("lesson");

        parts = new ArrayList<>();
        adapter = new PartAdapter(getContext(), parts);
        adapter.setListener(new PartAdapter.Listener() {
            @Override
            public void onStudyClick(Section section, int parentPosition, int position) {
                // Progress must be reported before sectionId is overwritten below, because
                // updateTimerStudy reads the old section id and the player's current position.
                tvEmpty.setVisibility(View.GONE);
                if (!sectionId.isEmpty()) {
                    updateTimerStudy();
                }
                // Clears the old highlight first, so only one section at a time is marked as
                // playing.
                if (currentVideoPlayParentPosition != -1 && currentVideoPlayPosition != -1) {
                    adapter.updateItem(false, currentVideoPlayParentPosition, currentVideoPlayPosition);
                }
                currentVideoPlayParentPosition = parentPosition;
                currentVideoPlayPosition = position;
                adapter.updateItem(true, currentVideoPlayParentPosition, currentVideoPlayPosition);
                sectionId = section.getId();
                rqVideo(section.getId(), section.getType());
            }

            @Override
            public void onExerciseClick(Section section) {
                // Only forwards the section; sectionId keeps pointing at the video section, so the
                // report below covers the video that was playing.
                listener.onClick(section);
                if (!sectionId.isEmpty()) {
                    updateTimerStudy();
                }
            }
        });
        rcvCategory.setAdapter(adapter);

        // The button stays hidden while the view is created.
        ibFullScreen.setVisibility(View.INVISIBLE);
        ibFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, not just once, so after a pause the list is reloaded and the first
        // learning section starts again with a new player.
        rqGetParts(lesson.getId());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateForOrientation(newConfig.orientation);
    }

    private void updateForOrientation(int orientation) {
        // This callback reaches the fragment only when the hosting activity handles configuration
        // changes itself; landscape hides the status bar, any other orientation restores it.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void initMedia(String vidoUrl) {
        // The player is built only once and then reused; onPause and onDestroyView null it out, so
        // the next video after a pause builds a new one.
        if (player == null) {
            TrackSelector trackSelector = new DefaultTrackSelector();
            player = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
            exoPlayerView.setPlayer(player);
            player.setPlayWhenReady(true);
        }

        DefaultExtractorsFactory extractorsFactory =
                new DefaultExtractorsFactory();

        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(getContext(),
                        Util.getUserAgent(getContext(), "mediaPlayerSample"));

        // The server returns a path, which is appended to this fixed host to form the media
        // address.
        MediaSource mediaSource = new ExtractorMediaSource(Uri.parse("https://media-cdn.example" + vidoUrl),
                dataSourceFactory, extractorsFactory, null, null);

        player.prepare(mediaSource);

        // Stops the timer of the previous video, since otherwise two timers would both tick and
        // report.
        if (timer != null) {
            timer.cancel();
        }

        // Starting again from 0 means the first report comes 60 seconds into the new video, not
        // partway through an older count.
        countTimer = 0;

        // Reports progress and study time once every 60 seconds of playback
        timer = new Timer();
        // Ticks once a second after a one-second delay, on the timer's own thread. Every 60th tick
        // (60, 120, and so on) sends progress and one time entry from the main thread, where
        // onPause releases the player.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                countTimer++;
                if (countTimer % 60 == 0) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateTimerStudy();
                            updateTimer();
                        }
                    });
                }
            }
        }, 1000, 1000);
    }

    private void updateTimer() {
        // Each call reports a fixed amount of 1 for the current section; the timer calls it once
        // per 60 ticks, so a 3-minute viewing sends three entries.
        TimeSpent timeSpent = new TimeSpent(1);
        NetworkModule.getServiceV3().submitTime(AppUtil.getToken(getContext()), sectionId, "application/json", timeSpent)
                .enqueue(new RetrofitCallBack<Success>(getActivity(), new RetrofitCallBack.Listener<Success>() {
                    @Override
                    public void onResponse(Call<Success> call, Response<Success> response) {
                        Log.d(TAG, "onResponse: updateTimer " + response.body().isSuccess());
                    }
                }));
    }

    private void updateTimerStudy() {
        // Skipped when no section is chosen, the player was released, or playback is still at 0
        // ms.
        if (!sectionId.isEmpty() && player != null && player.getCurrentPosition() != 0) {
            // Milliseconds become whole seconds by integer division: a position of 95,400 ms is
            // sent as 95.
            ProgressCompleted progressCompleted = new ProgressCompleted((int) (player.getCurrentPosition() / 1000));
            NetworkModule.getServiceV3().submitProgress(AppUtil.getToken(getContext()), sectionId, "application/json", progressCompleted)
                    .enqueue(new RetrofitCallBack<Success>(getActivity(), new RetrofitCallBack.Listener<Success>() {
                        @Override
                        public void onResponse(Call<Success> call, Response<Success> response) {
                            Log.d(TAG, "onResponse: updateTimerStudy " + response.body().isSuccess());
                        }
                    }));
        }
    }

    /**
     * Nulling the field after release lets initMedia know it must build a new player and makes
     * updateTimerStudy skip reporting.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Scales dp by density relative to the 160 dpi baseline: 220 dp at densityDpi 320 gives 220 ×
     * 2.0 = 440 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * When isFullScreen is true the view is set to a fixed 220 dp height with wrapped width;
     * otherwise the view fills its parent in both directions, and the button icon is swapped in
     * each case.
     */
    private void requestLayout(View view) {
        if (isFullScreen) {
            ibFullScreen.setImageResource(R.drawable.ic_fullscreen_black_24dp);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) convertDpToPixel(220, getContext());
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);
        } else {
            ibFullScreen.setImageResource(R.drawable.ic_fullscreen_exit_black_24dp);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
        }
    }

    /**
     * The video is fetched per section and type; playback starts only when the response arrives,
     * through initMedia.
     */
    private void rqVideo(String sectionStudyId, String sectionType) {
        NetworkModule.getServiceV3().getSection(AppUtil.getToken(getContext()), sectionStudyId, sectionType)
                .enqueue(new RetrofitCallBack<SectionResponse>(getActivity(), new RetrofitCallBack.Listener<SectionResponse>() {
                    @Override
                    public void onResponse(Call<SectionResponse> call, Response<SectionResponse> response) {
                        initMedia(response.body().getData().getVideoUrl());
                    }
                }));
    }

    private void rqGetParts(String lesson_id) {
        NetworkModule.getServiceV3().getParts(AppUtil.getToken(getContext()), lesson_id)
                .enqueue(new RetrofitCallBack<PartResponse>(getActivity(), new RetrofitCallBack.Listener<PartResponse>() {
                    @Override
                    public void onResponse(Call<PartResponse> call, Response<PartResponse> response) {
                        // The shared list is cleared and refilled in place because the adapter was
                        // built with this same list object.
                        parts.clear();
                        parts.addAll(response.body().getParts());
                        adapter.notifyDataSetChanged();

                        // An empty parts list makes get(0) throw; the catch only logs it, so the
                        // list still shows and nothing plays.
                        try {
                            // Auto-play the first learning section of the first part
                            for (Section section : response.body().getParts().get(0).getSections()) {
                                if (section.getType().equals("learning")) {
                                    tvEmpty.setVisibility(View.GONE);
                                    // The highlight goes to part 0, item 0, and the part is
                                    // flagged as playing before the item update is drawn.
                                    currentVideoPlayParentPosition = 0;
                                    currentVideoPlayPosition = 0;
                                    parts.get(currentVideoPlayParentPosition).setPlaying(true);
                                    sectionId = section.getId();
                                    adapter.updateItem(true, currentVideoPlayParentPosition, currentVideoPlayPosition);
                                    adapter.notifyItemChanged(currentVideoPlayParentPosition);
                                    // Only the first learning section found starts playing; the
                                    // break stops the search.
                                    rqVideo(section.getId(), section.getType());
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is stopped first so no queued tick reports for a player that is about to be
        // released.
        if (timer != null) {
            timer.cancel();
        }
        if (!sectionId.isEmpty()) {
            // This last progress report has to come before releasePlayer, because updateTimerStudy
            // needs the live player to read its position.
            updateTimerStudy();
        }
        releasePlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer and frees the player again, since the view can be torn down without an
        // onPause in between, and only then unbinds the views.
        if (timer != null) {
            timer.cancel();
        }
        releasePlayer();
        unbinder.unbind();
    }
}
