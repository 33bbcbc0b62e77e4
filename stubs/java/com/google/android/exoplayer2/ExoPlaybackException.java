// Stand-in for ExoPlayer 2's ExoPlaybackException (com.google.android.exoplayer2.ExoPlaybackException):
// the error SimpleExoPlayer hands to Player.EventListener.onPlayerError when the media cannot be
// loaded or played. Written from the app's callers.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
