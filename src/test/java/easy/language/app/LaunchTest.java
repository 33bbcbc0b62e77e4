/*
 * Launches the app and checks that its first screen is a SplashActivity whose four sign-in views
 * all end up visible.
 */
package easy.language.app;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

import easy.language.app.view.activity.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTest {

    @Test
    public void launcherShowsTheSignInChoices() {
        Activity splash = launchApp().get();
        assertTrue(splash instanceof SplashActivity);
        // Waits for btn_fb first so that the lookups below do not run before the views exist.
        waitUntil("sign-in screen", () -> splash.findViewById(R.id.btn_fb) != null);
        // A view that is missing here makes getVisibility throw, which fails the test.
        for (int id : new int[]{R.id.btn_fb, R.id.btn_gg, R.id.btn_id, R.id.tv_sign_up}) {
            assertEquals(View.VISIBLE, splash.findViewById(id).getVisibility());
        }
    }
}
