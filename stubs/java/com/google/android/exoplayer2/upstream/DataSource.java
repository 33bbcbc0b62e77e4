// Stand-in for ExoPlayer 2's DataSource (com.google.android.exoplayer2.upstream.DataSource): only its
// Factory type, which ExtractorMediaSource takes. Written from the app's callers.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
