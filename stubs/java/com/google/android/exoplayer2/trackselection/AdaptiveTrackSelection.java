// Stand-in for ExoPlayer 2's AdaptiveTrackSelection
// (com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection): only its Factory, which keeps
// the bandwidth meter it is given. Written from the app's callers.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class AdaptiveTrackSelection {

    public static final class Factory implements TrackSelection.Factory {

        private final BandwidthMeter bandwidthMeter;

        public Factory(BandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }
    }
}
