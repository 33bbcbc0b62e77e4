// Stand-in for ExoPlayer 2's ExtractorMediaSource (com.google.android.exoplayer2.source.ExtractorMediaSource):
// a media file at a URI, read through the given data source factory. The SimpleExoPlayer stand-in
// reads the URI and the factory's user agent from it. Written from the app's callers.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource implements MediaSource {

    /** Listener type of the constructor (the app passes none; errors reach Player.EventListener). */
    public interface EventListener {
    }

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** The media's address (read by the SimpleExoPlayer stand-in). */
    public Uri getUri() {
        return uri;
    }

    /** The factory the media is read through (read by the SimpleExoPlayer stand-in). */
    public DataSource.Factory getDataSourceFactory() {
        return dataSourceFactory;
    }
}
