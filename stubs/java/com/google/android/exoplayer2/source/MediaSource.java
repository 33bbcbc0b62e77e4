// Stand-in for ExoPlayer 2's MediaSource (com.google.android.exoplayer2.source.MediaSource): the type of
// media a SimpleExoPlayer is prepared with. Written from the app's callers.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
