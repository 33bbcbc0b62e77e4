// Stand-in for ExoPlayer 2's TrackGroupArray (com.google.android.exoplayer2.source.TrackGroupArray): only
// the type that Player.EventListener.onTracksChanged names. Written from the app's callers.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
