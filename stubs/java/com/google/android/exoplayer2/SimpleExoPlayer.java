// Stand-in for ExoPlayer 2's SimpleExoPlayer (com.google.android.exoplayer2.SimpleExoPlayer): keeps the
// prepared source, play-when-ready, repeat mode, volume and position, reports its state to the
// registered Player.EventListeners, and hands the playing itself on to android.media.MediaPlayer.
// Written from the app's callers.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Playing is handed to android.media.MediaPlayer, unlike ExoPlayer, whose SimpleExoPlayer renders
 * media itself and reports timeline and track changes. Here listeners hear only of loading,
 * playback state, repeat mode, seeks and errors. The timeline, tracks, discontinuity, shuffle and
 * playback-parameter callbacks are never called.
 */
public class SimpleExoPlayer implements Player {

    private final Context context;
    /**
     * Kept but never read, unlike ExoPlayer, where the track selector picks the tracks that are
     * played.
     */
    private final TrackSelector trackSelector;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();

    private MediaPlayer mediaPlayer;
    private MediaSource mediaSource;
    private boolean prepared;
    private boolean released;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private long positionMs;

    SimpleExoPlayer(Context context, TrackSelector trackSelector) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.trackSelector = trackSelector;
    }

    public void addListener(Player.EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (prepared && mediaPlayer != null) {
            if (playWhenReady && playbackState == STATE_READY) {
                mediaPlayer.start();
            } else if (!playWhenReady && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(this.playWhenReady, playbackState);
        }
    }

    /**
     * Drops the media played so far and loads the given source; the state goes to buffering, then
     * to ready once the media can play, or back to idle with onPlayerError when it cannot be had.
     */
    public void prepare(MediaSource source) {
        if (released) {
            throw new IllegalStateException("Player is released");
        }
        closeMediaPlayer();
        mediaSource = source;
        positionMs = 0;
        setState(STATE_BUFFERING);
        for (Player.EventListener listener : listeners) {
            listener.onLoadingChanged(true);
        }

        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            prepared = true;
            mp.setVolume(volume, volume);
            mp.setLooping(repeatMode == REPEAT_MODE_ONE);
            if (positionMs > 0) {
                mp.seekTo((int) positionMs);
            }
            for (Player.EventListener listener : listeners) {
                listener.onLoadingChanged(false);
            }
            setState(STATE_READY);
            if (playWhenReady) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp != mediaPlayer || repeatMode == REPEAT_MODE_ONE) {
                return;
            }
            positionMs = Math.max(0, mp.getDuration());
            setState(STATE_ENDED);
        });
        player.setOnSeekCompleteListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            for (Player.EventListener listener : listeners) {
                listener.onSeekProcessed();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                fail(new ExoPlaybackException("MediaPlayer error " + what + " (" + extra + ")", null));
            }
            return true;
        });

        // Only an ExtractorMediaSource that has a URI can be played. Any other source ends in
        // onPlayerError, whereas ExoPlayer prepares any MediaSource implementation.
        Uri uri = source instanceof ExtractorMediaSource ? ((ExtractorMediaSource) source).getUri() : null;
        try {
            if (uri == null) {
                throw new IllegalArgumentException("Unsupported media source: " + source);
            }
            Map<String, String> headers = new HashMap<>();
            if (source instanceof ExtractorMediaSource
                    && ((ExtractorMediaSource) source).getDataSourceFactory() instanceof DefaultDataSourceFactory) {
                headers.put("User-Agent",
                        ((DefaultDataSourceFactory) ((ExtractorMediaSource) source).getDataSourceFactory()).getUserAgent());
            }
            player.setDataSource(context, uri, headers);
            player.prepareAsync();
        } catch (Exception e) {
            // Reported from the main looper, as a failure found while preparing would be.
            mainHandler.post(() -> {
                if (player == mediaPlayer) {
                    fail(new ExoPlaybackException("Cannot load " + uri, e));
                }
            });
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (prepared && mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
        if (prepared && mediaPlayer != null) {
            mediaPlayer.seekTo((int) this.positionMs);
            if (playbackState == STATE_ENDED) {
                setState(STATE_READY);
                if (playWhenReady) {
                    mediaPlayer.start();
                }
            }
        }
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        if (prepared && mediaPlayer != null) {
            mediaPlayer.setLooping(repeatMode == REPEAT_MODE_ONE);
        }
        for (Player.EventListener listener : listeners) {
            listener.onRepeatModeChanged(repeatMode);
        }
    }

    /** Position in milliseconds in the prepared media. */
    public long getCurrentPosition() {
        if (prepared && mediaPlayer != null && playbackState != STATE_ENDED) {
            return mediaPlayer.getCurrentPosition();
        }
        return positionMs;
    }

    public void release() {
        closeMediaPlayer();
        released = true;
        listeners.clear();
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void closeMediaPlayer() {
        if (mediaPlayer != null) {
            MediaPlayer old = mediaPlayer;
            mediaPlayer = null;
            old.release();
        }
        prepared = false;
    }

    private void fail(ExoPlaybackException error) {
        closeMediaPlayer();
        for (Player.EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
