/*
 * Drives one video screen across the Android lifecycle. onCreate reads the extra, fills the
 * header, may send the first status and asks for related videos, while onResume and onPause build
 * and release the ExoPlayer, so a player exists only between them. The player's state listener and
 * onCreate both lead into updateStatus, which posts the status for the video's id with the stored
 * token. A tap on a related video calls startVideo, which pushes another instance of this activity
 * instead of reusing the current player. The fields video and isSubmitViewed belong to each
 * instance and are read by the callbacks.
 */
package easy.language.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import easy.language.app.R;
import easy.language.app.base.EasyLanguageActivity;
import easy.language.app.model.notused.ResultResponse;
import easy.language.app.model.video.Video;
import easy.language.app.model.video.VideoInfo;
import easy.language.app.network.NetworkModule;
import easy.language.app.network.RetrofitClient;
import easy.language.app.util.AppUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.VideoSameAdapter;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Plays the video of the extra "video" (model.video.Video). Opening a video not yet watched marks
 * it "viewing"; playing it to its end marks it "viewed". Both go through the video status call.
 * Under the player, the videos related to it (YouTube Data API); a tap opens one here.
 */
public class YoutubeActivity extends EasyLanguageActivity {
    private static final String TAG = "YoutubeActivity";
    /**
     * The videos are YouTube videos; their id is appended to this address.
     */
    private static final String VIDEO_URL = "https://www.youtube.com/watch?v=";
    /**
     * Both strings are sent as the status and compared with video.getStatus().
     */
    private static final String STATUS_VIEWING = "viewing";
    private static final String STATUS_VIEWED = "viewed";

    ImageView ivLeft;
    TextView tvTitle;
    SimpleExoPlayerView exoPlayerView;
    RecyclerView rcvVideoSame;
    VideoSameAdapter videoSameAdapter;
    /**
     * Non-null only between initMedia and releasePlayer; onResume tests it for null to decide
     * whether to build one.
     */
    SimpleExoPlayer player;
    /**
     * Set once in onCreate from the extra; both requests and the media URI use its id.
     */
    Video video;
    /**
     * Set once "viewed" was sent, so a replay does not send it again.
     */
    private boolean isSubmitViewed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        ivLeft = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tv_title);
        exoPlayerView = findViewById(R.id.exoplayer);
        rcvVideoSame = findViewById(R.id.rcv_video_same);
        // The "video" extra is required.
        video = (Video) getIntent().getSerializableExtra("video");

        ivLeft.setImageResource(R.drawable.ic_arrow_back_black_24dp);
        ivLeft.setOnClickListener(v -> finish());
        tvTitle.setText(video.getTitle());
        // The constant goes first, so a null status also counts as not viewed and sends viewing; a
        // video already reported viewed is not sent viewing again.
        if (!STATUS_VIEWED.equals(video.getStatus())) {
            updateStatus(STATUS_VIEWING);
        }
        videoSameAdapter = new VideoSameAdapter(this);
        // The method reference makes each tap open the tapped video in a fresh instance of this
        // screen.
        videoSameAdapter.setListener(this::startVideo);
        rcvVideoSame.setLayoutManager(new LinearLayoutManager(this));
        rcvVideoSame.setAdapter(videoSameAdapter);
        // Sent after the adapter is attached, because the reply writes straight into
        // videoSameAdapter.
        getRelateVideos();
    }

    private void getRelateVideos() {
        // Passes the key from RetrofitClient and the current video's id; only onResponse is
        // handled here.
        NetworkModule.getServiceYoutube().getRelateVideos(RetrofitClient.YOUTUBE_KEY, video.getId())
                .enqueue(new RetrofitCallBack<>(this, new RetrofitCallBack.Listener<VideoInfo>() {
                    @Override
                    public void onResponse(Call<VideoInfo> call, Response<VideoInfo> response) {
                        // The reply's items replace the adapter's whole list.
                        videoSameAdapter.setItems(response.body().getItems());
                    }
                }));
    }

    /**
     * The new instance opens on top, so this one pauses and releases its player.
     */
    private void startVideo(Video video) {
        Intent intent = new Intent(this, YoutubeActivity.class);
        intent.putExtra("video", video);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check stops a second player from being built while one still exists.
        if (player == null) initMedia();
    }

    /**
     * Releasing on pause stops playback; coming back builds a fresh player from the start.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releasePlayer();
    }

    private void initMedia() {
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector());
        exoPlayerView.setPlayer(player);
        // Set before prepare, so playback starts by itself once the source is ready.
        player.setPlayWhenReady(true);
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // isSubmitViewed is set before the request and is never reset. It lives on the
                // activity rather than the player, so it also holds for the player rebuilt after
                // each pause.
                if (playbackState == Player.STATE_ENDED && !isSubmitViewed) {
                    isSubmitViewed = true;
                    updateStatus(STATUS_VIEWED);
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Errors are only logged; the screen stays as it is and nothing is retried.
                Log.d(TAG, "onPlayerError: " + error.getMessage());
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onSeekProcessed() {
            }
        });
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "mediaPlayerSample"));
        // For an id "abc" the URI is VIDEO_URL followed by "abc". The two nulls leave out the
        // event handler and listener, so load events are not reported here.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(VIDEO_URL + video.getId()),
                dataSourceFactory, new DefaultExtractorsFactory(), null, null);
        player.prepare(mediaSource);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            // Clearing the field lets onResume see that a new player is needed and turns a second
            // call into a no-op.
            player = null;
        }
    }

    private void updateStatus(String status) {
        // The reply changes nothing on screen; status is kept from the argument only for the log.
        NetworkModule.getService().updateStatusVideo(AppUtil.getToken(this), video.getId(), status)
                .enqueue(new RetrofitCallBack<>(this, new RetrofitCallBack.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                        Log.d(TAG, "onResponse: status " + status);
                    }
                }));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so its font settings reach the views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
