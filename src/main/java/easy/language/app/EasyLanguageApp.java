package easy.language.app;

import android.app.Application;

import com.onesignal.OneSignal;

import easy.language.app.util.NotificationOpenedHandler;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Sets up what the activities share: Calligraphy's default configuration (every activity wraps its
 * base context with CalligraphyContextWrapper) and OneSignal, whose tapped notifications go to
 * NotificationOpenedHandler.
 */
public class EasyLanguageApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().build());
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationOpenedHandler(this))
                .init();
    }
}
