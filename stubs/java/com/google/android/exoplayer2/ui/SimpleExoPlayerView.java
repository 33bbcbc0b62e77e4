// Stand-in for ExoPlayer 2's SimpleExoPlayerView (com.google.android.exoplayer2.ui.SimpleExoPlayerView):
// a FrameLayout usable in layouts that holds the player's controls. On creation it inflates the app's
// layout named "exo_playback_control_view" (when the app has one) as its child, so the screens can
// look up its exo_full_screen button; when that layout has views with the ids exo_play / exo_pause,
// they start and pause the player set on this view. (The speak screen's exo_repeat, exo_volumn and
// exo_replay are in fragment_speak.xml itself, not in these controls.) Written from the app's callers.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {

    private static final String CONTROLLER_LAYOUT = "exo_playback_control_view";

    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layout = context.getResources().getIdentifier(CONTROLLER_LAYOUT, "layout", context.getPackageName());
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this, true);
            bindPlayControl("exo_play", true);
            bindPlayControl("exo_pause", false);
        }
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    private void bindPlayControl(String idName, boolean play) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View control = id != 0 ? findViewById(id) : null;
        if (control != null) {
            control.setOnClickListener(v -> {
                if (player != null) {
                    player.setPlayWhenReady(play);
                }
            });
        }
    }
}
