/*
 * Plays short answer-feedback sounds and one shared track at a time, and keeps on-screen controls
 * in step with that track. Each playSong variant and playSongWhenPrepare first stops and releases
 * any held track player. It then builds a new one for the given path, with listeners that differ
 * in whether playback starts on preparation and what happens on completion. The updateRealtimeUI
 * variants poll the shared player every 100 ticks of the Handler clock (milliseconds) through one
 * static Handler and Runnable, updating the seek bar, play icon and time text, and rewinding and
 * pausing when the position reaches the duration. clear stops that polling, and clearMusic also
 * releases the track.
 */
package easy.language.app.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import easy.language.app.R;

import hybridmediaplayer.HybridMediaPlayer;

/**
 * All state is static, so every caller shares one track player, one pair of feedback players and
 * one polling loop.
 */
public class MusicHandle {
    /**
     * The one track player used by the playSong variants, playPause, pause, pauseMusic and the
     * polling loops; it is null before the first load and after pause.
     */
    private static HybridMediaPlayer hybridMediaPlayer;

    /**
     * Feedback players; each is replaced with a fresh instance on every call to its play method.
     */
    private static MediaPlayer mediaPlayerRight;
    private static MediaPlayer mediaPlayerWrong;
    /**
     * handler is created on the first polling start and reused afterwards; runnable holds the
     * latest polling loop so clear can remove it.
     */
    private static Handler handler;
    private static Runnable runnable;
    /**
     * Gate checked on each polling tick; starts true, and the seek bar listeners set it to true
     * when a drag ends.
     */
    private static boolean keepUpdate = true;
    private static final String TAG = "MusicHandle";

    /**
     * Releases the previous correct-answer player before creating a new one, so repeated calls
     * restart the sound rather than leaving older players holding resources.
     */
    public static void playMediaRight(Context context) {
        if (mediaPlayerRight != null) {
            if (mediaPlayerRight.isPlaying()) mediaPlayerRight.pause();
            mediaPlayerRight.release();
        }
        context.getResources().getIdentifier("correct.mp3", "raw", context.getPackageName());
        // MediaPlayer.create returns an already prepared player for a raw resource, so start can
        // follow at once.
        mediaPlayerRight = MediaPlayer.create(context, R.raw.correct);
        mediaPlayerRight.start();
    }

    /**
     * Same release-then-recreate sequence as playMediaRight, with the wrong-answer sound.
     */
    public static void playMediaWrong(Context context) {
        if (mediaPlayerWrong != null) {
            if (mediaPlayerWrong.isPlaying()) mediaPlayerWrong.pause();
            mediaPlayerWrong.release();
        }
        context.getResources().getIdentifier("wrong.mp3", "raw", context.getPackageName());
        mediaPlayerWrong = MediaPlayer.create(context, R.raw.wrong);
        mediaPlayerWrong.start();

    }

    /**
     * Loads a track without starting it: the prepared listener only logs, and on completion the
     * player rewinds to 0 and pauses, so playPause replays from the start.
     */
    public static void playSong(Context context, String path) {
        // The old player must be released before the field is overwritten, or that instance would
        // be lost while still holding its resources.
        if (hybridMediaPlayer != null) {
            if (hybridMediaPlayer.isPlaying()) hybridMediaPlayer.pause();
            hybridMediaPlayer.release();
        }
        hybridMediaPlayer = HybridMediaPlayer.getInstance(context);
        hybridMediaPlayer.setDataSource(path);
        hybridMediaPlayer.prepare();
        hybridMediaPlayer.setOnPreparedListener(new HybridMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(HybridMediaPlayer player) {
                Log.d(TAG, "onPrepared: Finish");

            }
        });

        hybridMediaPlayer.setOnCompletionListener(new HybridMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(HybridMediaPlayer player) {
                // Acts on the static field rather than the callback argument, so it affects
                // whichever player is current when completion fires.
                hybridMediaPlayer.seekTo(0);
                hybridMediaPlayer.pause();
            }
        });

        hybridMediaPlayer.setOnErrorListener(new HybridMediaPlayer.OnErrorListener() {
            @Override
            public void onError(Exception e, HybridMediaPlayer player) {
                Log.d(TAG, "onError: " + e.getMessage());
            }
        });
    }

    /**
     * Same as playSong(Context, String) except that playback starts as soon as preparation
     * finishes.
     */
    public static void playSongWhenPrepare(Context context, String path) {
        if (hybridMediaPlayer != null) {
            if (hybridMediaPlayer.isPlaying()) hybridMediaPlayer.pause();
            hybridMediaPlayer.release();
        }
        hybridMediaPlayer = HybridMediaPlayer.getInstance(context);
        hybridMediaPlayer.setDataSource(path);
        hybridMediaPlayer.prepare();
        hybridMediaPlayer.setOnPreparedListener(new HybridMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(HybridMediaPlayer player) {
                Log.d(TAG, "onPrepared: Finish");
                player.play();

            }
        });

        hybridMediaPlayer.setOnCompletionListener(new HybridMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(HybridMediaPlayer player) {
                hybridMediaPlayer.seekTo(0);
                hybridMediaPlayer.pause();
            }
        });

        hybridMediaPlayer.setOnErrorListener(new HybridMediaPlayer.OnErrorListener() {
            @Override
            public void onError(Exception e, HybridMediaPlayer player) {
                Log.d(TAG, "onError: " + e.getMessage());
            }
        });
    }

    /**
     * Does nothing when no track is loaded. Volume 0 mutes and 1 restores.
     */
    public static void setMute(boolean isIsMute) {
        if (hybridMediaPlayer == null) return;
        if (isIsMute)
            hybridMediaPlayer.setVolume(0);
        else {
            hybridMediaPlayer.setVolume(1);
        }
    }

    /**
     * Starts playback on preparation and sets no completion listener of its own.
     */
    public static void playSong(Context context, String path, boolean isAutoPlay) {
        if (hybridMediaPlayer != null) {
            if (hybridMediaPlayer.isPlaying()) hybridMediaPlayer.pause();
            hybridMediaPlayer.release();
        }
        hybridMediaPlayer = HybridMediaPlayer.getInstance(context);
        hybridMediaPlayer.setDataSource(path);
        hybridMediaPlayer.prepare();
        hybridMediaPlayer.setOnPreparedListener(new HybridMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(HybridMediaPlayer player) {
                Log.d(TAG, "onPrepared: Finish");
                player.play();

            }
        });

        hybridMediaPlayer.setOnErrorListener(new HybridMediaPlayer.OnErrorListener() {
            @Override
            public void onError(Exception e, HybridMediaPlayer player) {
                Log.d(TAG, "onError: " + e.getMessage());
            }
        });
    }

    /**
     * Loads without auto-starting and writes the formatted duration into tvTimeEnd once
     * preparation finishes.
     */
    public static void playSong(Context context, String path, TextView tvTimeEnd) {
        if (hybridMediaPlayer != null) {
            if (hybridMediaPlayer.isPlaying()) hybridMediaPlayer.pause();
            hybridMediaPlayer.release();
        }
        hybridMediaPlayer = HybridMediaPlayer.getInstance(context);
        hybridMediaPlayer.setDataSource(path);
        hybridMediaPlayer.prepare();
        hybridMediaPlayer.setOnPreparedListener(new HybridMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(HybridMediaPlayer player) {
                Log.d(TAG, "onPrepared: Finish");
                tvTimeEnd.setText(DateUtil.formatTime(player.getDuration()));


            }
        });

        hybridMediaPlayer.setOnCompletionListener(new HybridMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(HybridMediaPlayer player) {
                // Rewinds to 0 only when AppUtil.isRepeat is set; this listener calls neither play
                // nor pause.
                if (AppUtil.isRepeat) {
                    hybridMediaPlayer.seekTo(0);
                }
            }
        });

        hybridMediaPlayer.setOnErrorListener(new HybridMediaPlayer.OnErrorListener() {
            @Override
            public void onError(Exception e, HybridMediaPlayer player) {
                Log.d(TAG, "onError: " + e.getMessage());
            }
        });
    }

    /**
     * Auto-starts on preparation and forwards completion to onFinish, so the caller can react when
     * the track ends.
     */
    public static void playSong(Context context, String path, OnFinish onFinish) {
        if (hybridMediaPlayer != null) {
            if (hybridMediaPlayer.isPlaying()) hybridMediaPlayer.pause();
            hybridMediaPlayer.release();
        }
        hybridMediaPlayer = HybridMediaPlayer.getInstance(context);
        hybridMediaPlayer.setDataSource(path);
        hybridMediaPlayer.prepare();
        hybridMediaPlayer.setOnPreparedListener(new HybridMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(HybridMediaPlayer player) {
                Log.d(TAG, "onPrepared: Finish");
                player.play();

            }
        });
        hybridMediaPlayer.setOnErrorListener(new HybridMediaPlayer.OnErrorListener() {
            @Override
            public void onError(Exception e, HybridMediaPlayer player) {
                Log.d(TAG, "onError: " + e.getMessage());
            }
        });

        hybridMediaPlayer.setOnCompletionListener(new HybridMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(HybridMediaPlayer player) {
                Log.d(TAG, "onCompletion: ");
                onFinish.onFinish();
            }
        });
    }

    /**
     * Toggles between playing and paused; does nothing when no track is loaded.
     */
    public static void playPause() {
        if (hybridMediaPlayer != null) {
            if (hybridMediaPlayer.isPlaying()) {
                hybridMediaPlayer.pause();
            } else {
                hybridMediaPlayer.play();
            }
        }
    }

    /**
     * Unlike pauseMusic, this releases the player, whether it is playing or paused, and clears
     * the field.
     */
    public static void pause() {
        if (hybridMediaPlayer != null) {
            hybridMediaPlayer.release();
            hybridMediaPlayer = null;
        }
    }

    /**
     * Releases the track, then removes the polling loop, which would otherwise keep re-posting
     * itself every 100 ms while skipping its body because the field is null.
     */
    public static void clearMusic() {
        pause();
        clear();
    }

    /**
     * Starts a polling loop that only swaps the icon between the active and inactive volume
     * drawables. clear runs first, so the loop previously stored in runnable is removed before
     * this one replaces it.
     */
    public static void updateRealtimeUI(ImageView ivPlayPause) {
        clear();
        if (handler == null) {
            handler = new Handler();
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                if (hybridMediaPlayer != null && keepUpdate) {
                    // End detection: when the position reaches the duration, for example 30000 of
                    // 30000, the player rewinds to 0 and pauses, so the next check shows the idle
                    // icon.
                    if (hybridMediaPlayer.getCurrentPosition() >= hybridMediaPlayer.getDuration()) {
                        ivPlayPause.setImageResource(R.drawable.ic_volumn_un_active);
                        hybridMediaPlayer.seekTo(0);
                        hybridMediaPlayer.pause();
                    }

                    if (hybridMediaPlayer.isPlaying()) {
                        ivPlayPause.setImageResource(R.drawable.ic_volumn_active);
                    } else ivPlayPause.setImageResource(R.drawable.ic_volumn_un_active);
                }

                // Re-posts itself even when the player is null or updates are gated off, so the
                // loop continues until clear removes it.
                handler.postDelayed(this, 100);
            }
        };
        // The first tick runs synchronously on the caller's thread; later ticks run on the Looper
        // of the thread that first created handler.
        runnable.run();


    }

    /**
     * Polling loop for a full player screen: syncs the seek bar's max and progress to the duration
     * and position, the play/pause icon, and the elapsed-time text when tvCurrent is not null.
     */
    public static void updateRealtimeUI(SeekBar seekBar, ImageView ivPlayPause, TextView tvCurrent) {
        clear();
        if (handler == null) {
            handler = new Handler();
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                if (hybridMediaPlayer != null && keepUpdate) {
                    // Max is set on every tick, so a track of a different length loaded later is
                    // picked up without restarting the loop.
                    seekBar.setMax(hybridMediaPlayer.getDuration());
                    seekBar.setProgress(hybridMediaPlayer.getCurrentPosition());
                    Log.d(TAG, "run: " + hybridMediaPlayer.getCurrentPosition() + "/" + hybridMediaPlayer.getDuration());
                    if (hybridMediaPlayer.getCurrentPosition() >= hybridMediaPlayer.getDuration()) {
                        ivPlayPause.setImageResource(R.drawable.ic_play);
                        hybridMediaPlayer.seekTo(0);
                        hybridMediaPlayer.pause();
                    }

                    if (hybridMediaPlayer.isPlaying()) {
                        ivPlayPause.setImageResource(R.drawable.ic_pause);
                    } else ivPlayPause.setImageResource(R.drawable.ic_play);
                    if (tvCurrent != null) {
                        tvCurrent.setText(DateUtil.formatTime(hybridMediaPlayer.getCurrentPosition()));
                    }
                }

                handler.postDelayed(this, 100);
            }
        };
        runnable.run();

        // Seeks only when the user releases the thumb, moving to the bar's progress; progress
        // changes and touch start are ignored.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (hybridMediaPlayer != null) hybridMediaPlayer.seekTo(seekBar.getProgress());
                keepUpdate = true;

            }
        });

    }

    /**
     * Same loop as the three-view updateRealtimeUI, plus a listener.onCurrent call with the
     * position and duration on each tick; listener must not be null.
     */
    public static void updateRealtimeUIWithCallback(SeekBar seekBar, ImageView ivPlayPause, TextView tvCurrent, Listener listener) {
        clear();
        if (handler == null) {
            handler = new Handler();
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                if (hybridMediaPlayer != null && keepUpdate) {
                    seekBar.setMax(hybridMediaPlayer.getDuration());
                    seekBar.setProgress(hybridMediaPlayer.getCurrentPosition());
                    // Called before end detection, so on the final tick the listener sees the
                    // position at or past the duration, for example 30000/30000, before the
                    // rewind.
                    listener.onCurrent(hybridMediaPlayer.getCurrentPosition(), hybridMediaPlayer.getDuration());
                    Log.d(TAG, "run: " + hybridMediaPlayer.getCurrentPosition() + "/" + hybridMediaPlayer.getDuration());
                    if (hybridMediaPlayer.getCurrentPosition() >= hybridMediaPlayer.getDuration()) {
                        ivPlayPause.setImageResource(R.drawable.ic_play);
                        hybridMediaPlayer.seekTo(0);
                        hybridMediaPlayer.pause();
                    }

                    if (hybridMediaPlayer.isPlaying()) {
                        ivPlayPause.setImageResource(R.drawable.ic_pause);
                    } else ivPlayPause.setImageResource(R.drawable.ic_play);
                    if (tvCurrent != null) {
                        tvCurrent.setText(DateUtil.formatTime(hybridMediaPlayer.getCurrentPosition()));
                    }
                }

                handler.postDelayed(this, 100);
            }
        };
        runnable.run();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (hybridMediaPlayer != null) hybridMediaPlayer.seekTo(seekBar.getProgress());
                keepUpdate = true;

            }
        });

    }

    /**
     * Same as the three-view loop, also passing the playing state to AppUtil.rotateImage for
     * ivCircle on each tick.
     */
    public static void updateRealtimeUI(SeekBar seekBar, ImageView ivPlayPause, TextView tvCurrent, ImageView ivCircle) {
        clear();
        if (handler == null) {
            handler = new Handler();
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                if (hybridMediaPlayer != null && keepUpdate) {
                    seekBar.setMax(hybridMediaPlayer.getDuration());
                    seekBar.setProgress(hybridMediaPlayer.getCurrentPosition());
                    Log.d(TAG, "run: " + hybridMediaPlayer.getCurrentPosition() + "/" + hybridMediaPlayer.getDuration());
                    if (hybridMediaPlayer.getCurrentPosition() >= hybridMediaPlayer.getDuration()) {
                        ivPlayPause.setImageResource(R.drawable.ic_play);
                        hybridMediaPlayer.seekTo(0);
                        hybridMediaPlayer.pause();
                    }

                    if (hybridMediaPlayer.isPlaying()) {
                        ivPlayPause.setImageResource(R.drawable.ic_pause);
                    } else ivPlayPause.setImageResource(R.drawable.ic_play);
                    AppUtil.rotateImage(ivCircle, hybridMediaPlayer.isPlaying());
                    if (tvCurrent != null) {
                        tvCurrent.setText(DateUtil.formatTime(hybridMediaPlayer.getCurrentPosition()));
                    }
                }
                handler.postDelayed(this, 100);
            }
        };
        runnable.run();


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (hybridMediaPlayer != null) hybridMediaPlayer.seekTo(seekBar.getProgress());
                keepUpdate = true;

            }
        });

    }


    /**
     * Removes pending posts of the current loop; the handler and runnable fields stay set, so the
     * next updateRealtimeUI reuses the handler.
     */
    public static void clear() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(runnable);
        }
    }

    /**
     * Pauses without releasing, so playPause can resume; unlike pause, the player stays loaded.
     */
    public static void pauseMusic() {
        if (hybridMediaPlayer != null && hybridMediaPlayer.isPlaying()) {
            hybridMediaPlayer.pause();
        }
    }

    /**
     * Callback for playSong(Context, String, OnFinish), invoked from its completion listener.
     */
    public interface OnFinish {
        void onFinish();
    }

    /**
     * Per-tick progress callback receiving the player's current position and total duration.
     */
    public interface Listener {
        void onCurrent(int timeCurrent, int timeTotal);
    }

}
