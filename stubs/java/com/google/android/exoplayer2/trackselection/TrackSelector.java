// Stand-in for ExoPlayer 2's TrackSelector (com.google.android.exoplayer2.trackselection.TrackSelector):
// the type ExoPlayerFactory.newSimpleInstance takes. Written from the app's callers.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
