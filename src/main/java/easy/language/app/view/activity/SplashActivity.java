package easy.language.app.view.activity;

import android.content.Context;
import android.os.Bundle;

import easy.language.app.R;
import easy.language.app.base.EasyLanguageActivity;
import easy.language.app.util.AppUtil;
import easy.language.app.util.PrefUtil;
import easy.language.app.view.fragment.splash.WaitFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The launcher. With a stored session it goes straight to HomeActivity; otherwise it shows the
 * sign-in choices of WaitFragment, which opens HomeActivity and finishes this activity once a
 * sign-in succeeds. Logout and session expiry come back here.
 */
public class SplashActivity extends EasyLanguageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "token" holds "Bearer <token>" after a sign-in and is cleared by logout.
        if (!PrefUtil.getString(this, "token").isEmpty()) {
            AppUtil.startActivity(this, HomeActivity.class);
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        AppUtil.openFragment(getSupportFragmentManager(), R.id.content, new WaitFragment());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
