// Stand-in for thekhaeng PushDownAnim (com.thekhaeng.pushdownanim), which no registry here serves.
// Written from this app's calls (ChatAdapter), not from the library's source; only the members the
// app uses.
package com.thekhaeng.pushdownanim;

import android.view.MotionEvent;
import android.view.View;

/**
 * Makes a view shrink a little while it is pressed and spring back when released; clicks still
 * reach the view's click listener.
 */
public class PushDownAnim {
    private static final float PUSHED_SCALE = 0.97f;
    private static final long DURATION = 50L;

    private final View view;

    private PushDownAnim(View view) {
        this.view = view;
    }

    public static PushDownAnim setPushDownAnimTo(View view) {
        final PushDownAnim anim = new PushDownAnim(view);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(PUSHED_SCALE).scaleY(PUSHED_SCALE).setDuration(DURATION).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
                        break;
                    default:
                        break;
                }
                // Not consumed, so the view still handles the touch and performs its click.
                return false;
            }
        });
        return anim;
    }

    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }
}
