// Stand-in for ExoPlayer 2's DefaultExtractorsFactory
// (com.google.android.exoplayer2.extractor.DefaultExtractorsFactory): the container formats are read by
// android.media.MediaPlayer in the SimpleExoPlayer stand-in, so this only marks the default choice.
// Written from the app's callers.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {

    public DefaultExtractorsFactory() {
    }
}
