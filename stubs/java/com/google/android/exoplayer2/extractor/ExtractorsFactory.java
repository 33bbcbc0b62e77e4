// Stand-in for ExoPlayer 2's ExtractorsFactory (com.google.android.exoplayer2.extractor.ExtractorsFactory):
// the type ExtractorMediaSource takes. Written from the app's callers.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
