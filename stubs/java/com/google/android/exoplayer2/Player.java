// Stand-in for ExoPlayer 2's Player (com.google.android.exoplayer2.Player): the state and repeat-mode
// constants and the EventListener callbacks the app uses. Written from the app's callers.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {

    /** No media is prepared, or preparing failed. */
    int STATE_IDLE = 1;
    /** The media is being prepared and cannot play yet. */
    int STATE_BUFFERING = 2;
    /** The media can play at once (playing when play-when-ready is set). */
    int STATE_READY = 3;
    /** The media played to its end. */
    int STATE_ENDED = 4;

    /** Playback stops at the end of the media. */
    int REPEAT_MODE_OFF = 0;
    /** The media starts again from its beginning each time it ends. */
    int REPEAT_MODE_ONE = 1;

    /** Callbacks of a player; all are called on the main thread. */
    interface EventListener {
        void onTimelineChanged(Timeline timeline, Object manifest, int reason);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onRepeatModeChanged(int repeatMode);

        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        void onPlayerError(ExoPlaybackException error);

        void onPositionDiscontinuity(int reason);

        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

        void onSeekProcessed();
    }
}
