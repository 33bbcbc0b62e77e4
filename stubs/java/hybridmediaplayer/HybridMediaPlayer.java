// Stand-in for HybridMediaPlayer (package hybridmediaplayer, an audio player library): keeps the data
// source, the play/pause wish, position, duration and volume, calls the prepared, completion and
// error listeners the app sets, and hands the playing itself on to android.media.MediaPlayer. A
// source that cannot be had ends in the error listener. Calls after release keep answering from the
// kept state. Written from the app's callers.
package hybridmediaplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class HybridMediaPlayer {

    public interface OnPreparedListener {
        void onPrepared(HybridMediaPlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(HybridMediaPlayer player);
    }

    public interface OnErrorListener {
        void onError(Exception error, HybridMediaPlayer player);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;

    private MediaPlayer mediaPlayer;
    private String dataSource;
    private boolean prepared;
    private boolean released;
    private boolean playWanted;
    private float volume = 1f;
    private int positionMs;
    private int durationMs;

    private HybridMediaPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** A new player; each call gives its own instance. */
    public static HybridMediaPlayer getInstance(Context context) {
        return new HybridMediaPlayer(context);
    }

    public void setDataSource(String path) {
        dataSource = path;
    }

    /**
     * Starts loading the data source. The listeners are looked up when loading ends, so they may be
     * set after this call; they run on the main thread.
     */
    public void prepare() {
        if (released) {
            return;
        }
        closeMediaPlayer();
        positionMs = 0;
        durationMs = 0;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            prepared = true;
            durationMs = Math.max(0, mp.getDuration());
            mp.setVolume(volume, volume);
            if (positionMs > 0) {
                mp.seekTo(positionMs);
            }
            if (playWanted) {
                mp.start();
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            positionMs = durationMs;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(this);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                fail(new Exception("MediaPlayer error " + what + " (" + extra + ") for " + dataSource));
            }
            return true;
        });
        try {
            if (dataSource == null) {
                throw new IllegalStateException("No data source set");
            }
            player.setDataSource(dataSource);
            player.prepareAsync();
        } catch (Exception e) {
            // Reported from the main looper like a failure found while loading, so listeners set
            // after prepare() still hear of it.
            mainHandler.post(() -> {
                if (player == mediaPlayer) {
                    fail(e);
                }
            });
        }
    }

    public void play() {
        if (released) {
            return;
        }
        playWanted = true;
        if (prepared && mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        playWanted = false;
        if (prepared && mediaPlayer != null && mediaPlayer.isPlaying()) {
            positionMs = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
        }
    }

    /** A seek after the end while play is still wished plays again from there (the callers' repeat). */
    public void seekTo(int msec) {
        positionMs = Math.max(0, msec);
        if (prepared && mediaPlayer != null) {
            mediaPlayer.seekTo(positionMs);
            if (playWanted && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (prepared && mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** Length of the media in milliseconds; 0 until it is loaded. */
    public int getDuration() {
        return durationMs;
    }

    public int getCurrentPosition() {
        if (prepared && mediaPlayer != null && mediaPlayer.isPlaying()) {
            positionMs = mediaPlayer.getCurrentPosition();
        }
        return positionMs;
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void release() {
        if (prepared && mediaPlayer != null) {
            positionMs = mediaPlayer.getCurrentPosition();
        }
        closeMediaPlayer();
        released = true;
        playWanted = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    private void closeMediaPlayer() {
        if (mediaPlayer != null) {
            MediaPlayer old = mediaPlayer;
            mediaPlayer = null;
            old.release();
        }
        prepared = false;
    }

    private void fail(Exception error) {
        closeMediaPlayer();
        playWanted = false;
        if (onErrorListener != null) {
            onErrorListener.onError(error, this);
        }
    }
}
