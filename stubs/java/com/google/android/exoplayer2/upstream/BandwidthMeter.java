// Stand-in for ExoPlayer 2's BandwidthMeter (com.google.android.exoplayer2.upstream.BandwidthMeter): the
// type AdaptiveTrackSelection.Factory takes. Written from the app's callers.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
