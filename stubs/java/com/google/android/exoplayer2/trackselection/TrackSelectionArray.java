// Stand-in for ExoPlayer 2's TrackSelectionArray
// (com.google.android.exoplayer2.trackselection.TrackSelectionArray): only the type that
// Player.EventListener.onTracksChanged names. Written from the app's callers.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
