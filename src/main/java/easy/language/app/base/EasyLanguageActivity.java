/*
 * Activity base that pings the server every five minutes while the process is in the foreground.
 * Each instance registers an AppLifecycleListener with the process-wide lifecycle in onCreate and
 * removes it in onDestroy. On process start the listener creates a scheduled pool if none is live
 * and schedules the ping. On process stop it shuts the pool down. The success callback of each
 * ping does nothing.
 */
package easy.language.app.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import easy.language.app.model.learnonline.Success;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.RetrofitCallBack;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

public class EasyLanguageActivity extends AppCompatActivity {
    private final static String TAG = "EasyLanguageActivity";
    private final AppLifecycleListener appLifecycleListener = new AppLifecycleListener();
    /**
     * Each activity instance owns its own pool. The field is null until the first foreground event
     * and is replaced by a new pool after each shutdown.
     */
    ScheduledExecutorService scheduleTaskExecutor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleListener);
    }

    @Override
    protected void onDestroy() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(appLifecycleListener);
        // Shutting down here stops this activity's pings once it is destroyed, even while the
        // process stays in the foreground.
        if (scheduleTaskExecutor != null)
            scheduleTaskExecutor.shutdown();
        super.onDestroy();
    }

    protected class AppLifecycleListener implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onMoveToForeground() {
            Log.d(TAG, "onMoveToForeground: ");
            // Returning early when a live pool exists keeps a repeated ON_START from scheduling a
            // second ping task on the same pool.
            if (scheduleTaskExecutor == null || scheduleTaskExecutor.isShutdown())
                scheduleTaskExecutor = Executors.newScheduledThreadPool(5);
            else
                return;
            // ping the server every 5 minutes while the app is in the foreground
            scheduleTaskExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "run: it still run");
                    // The initial delay of 0 sends the first ping as soon as the app comes to the
                    // foreground, and later pings follow at fixed five-minute intervals.
                    NetworkModule.getServiceV4()
                            .ping()
                            .enqueue(new RetrofitCallBack<Success>(EasyLanguageActivity.this, new RetrofitCallBack.Listener<Success>() {
                                @Override
                                public void onResponse(Call<Success> call, Response<Success> response) {

                                }
                            }));
                }
            }, 0, 5, TimeUnit.MINUTES);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onMoveToBackground() {
            Log.d(TAG, "onMoveToBackground: ");
            // shutdown cancels later periodic runs but lets a run already in progress finish. The
            // next ON_START then sees isShutdown and builds a fresh pool.
            scheduleTaskExecutor.shutdown();
        }
    }

}
