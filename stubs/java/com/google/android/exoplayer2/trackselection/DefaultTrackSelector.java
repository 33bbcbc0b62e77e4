// Stand-in for ExoPlayer 2's DefaultTrackSelector
// (com.google.android.exoplayer2.trackselection.DefaultTrackSelector): keeps the track selection
// factory it is given; android.media.MediaPlayer picks the tracks in the SimpleExoPlayer stand-in.
// Written from the app's callers.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    private final TrackSelection.Factory adaptiveTrackSelectionFactory;

    public DefaultTrackSelector() {
        this(null);
    }

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }
}
