// Stand-in for ExoPlayer 2's TrackSelection (com.google.android.exoplayer2.trackselection.TrackSelection):
// only its Factory type, which DefaultTrackSelector takes. Written from the app's callers.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
