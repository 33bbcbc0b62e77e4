package easy.language.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import easy.language.app.network.NetworkModule;
import okhttp3.OkHttpClient;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: starts the backend replacement server for each test and points the
 * app's base-URL settings at it; helpers wait for Retrofit's callbacks on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("easy.language.api.url", server.url());
        System.setProperty("easy.language.youtube.url", server.url() + "youtube/v3/");
        // Robolectric does not create the manifest's providers; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // ButterKnife's click guard is one static flag for every view; a test's last click can leave
        // it shut (its reopening is posted to a view that is gone), and the next test's clicks are lost.
        Field guard = DebouncingOnClickListener.class.getDeclaredField("enabled");
        guard.setAccessible(true);
        guard.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds with no request of the app in flight (network
     * answers arrive from other threads, and a late answer would change what the condition saw).
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // OkHttp counts a call as running until its callback has been posted to the main looper.
            boolean answered = requestsInFlight() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            if (answered && requestsInFlight() == 0 && condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    private static int requestsInFlight() {
        try {
            Field field = NetworkModule.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            return client == null ? 0 : client.dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text is laid out on screen with all its lines inside the view's height. */
    protected static boolean wholeTextShown(TextView text) {
        return text.isShown() && text.getWidth() > 0 && text.getLayout() != null
                && text.getLayout().getHeight() <= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom();
    }

    /** Starts the activity the manifest names as the launcher, as the device's home screen would. */
    protected static ActivityController<Activity> launchApp() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
            return Robolectric.buildActivity(cls, launcher).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
