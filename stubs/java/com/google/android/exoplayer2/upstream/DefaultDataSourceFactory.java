// Stand-in for ExoPlayer 2's DefaultDataSourceFactory
// (com.google.android.exoplayer2.upstream.DefaultDataSourceFactory): keeps the user agent; the
// SimpleExoPlayer stand-in sends it with its media requests. Written from the app's callers.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.userAgent = userAgent;
    }

    /** The user agent sent with media requests (read by the SimpleExoPlayer stand-in). */
    public String getUserAgent() {
        return userAgent;
    }
}
