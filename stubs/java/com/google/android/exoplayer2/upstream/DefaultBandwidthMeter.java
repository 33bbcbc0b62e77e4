// Stand-in for ExoPlayer 2's DefaultBandwidthMeter
// (com.google.android.exoplayer2.upstream.DefaultBandwidthMeter): marks the default meter; the SimpleExoPlayer
// stand-in leaves bandwidth to android.media.MediaPlayer. Written from the app's callers.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {

    public DefaultBandwidthMeter() {
    }
}
