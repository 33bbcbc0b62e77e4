// Stand-in for ExoPlayer 2's PlaybackParameters (com.google.android.exoplayer2.PlaybackParameters):
// only the type that Player.EventListener.onPlaybackParametersChanged names. Written from the app's
// callers.
package com.google.android.exoplayer2;

public class PlaybackParameters {
}
