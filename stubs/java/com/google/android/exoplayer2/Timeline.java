// Stand-in for ExoPlayer 2's Timeline (com.google.android.exoplayer2.Timeline): only the type that
// Player.EventListener.onTimelineChanged names. Written from the app's callers.
package com.google.android.exoplayer2;

public class Timeline {
}
