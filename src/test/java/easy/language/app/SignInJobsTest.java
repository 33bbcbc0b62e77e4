/*
 * Robolectric tests for signing in and for the session work that follows it. Each sign-in path
 * starts at the launcher, hands results between activities by hand, and ends by building
 * HomeActivity from the intent the splash started. Other tests feed OneSignal notification
 * payloads taken from the test server's store, expire tokens or raise the minimum version on the
 * server. They then check the dialogs and screens the app answers with. Sign-in state lives in
 * AccessToken, a system property and saved preferences, and the @After step resets the first two
 * between tests.
 */
package easy.language.app;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.firebase.ui.auth.LocalPhoneSignInActivity;
import com.google.android.gms.auth.api.signin.LocalSignInActivity;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import easy.language.app.model.notused.Star;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.util.sheet.NoticeBottomSheetFragment;
import easy.language.app.view.activity.HomeActivity;
import easy.language.app.view.activity.SignInActivity;
import easy.language.app.view.activity.SplashActivity;
import easy.language.app.view.fragment.home.NotificationDetailFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in (Facebook, Google, phone), the e-mail forms, notifications, session expiry, membership news, keep-alive. */
public class SignInJobsTest extends AppTest {

    /**
     * Runs after every test, so the next one starts with no Facebook session and with the default
     * sign-in account.
     */
    @After
    public void resetSignIn() {
        System.clearProperty("stubs.signin.account");
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * After a Facebook sign-in, the device's OneSignal user id must be stored on the account, and
     * the greeting must use the profile name.
     */
    @Test
    public void facebookSignInOpensHomeAndTheNextLaunchGoesStraightThere() {
        Activity splash = launchApp().get();
        splash.findViewById(R.id.btn_fb).performClick();
        Activity home = home(splash).get();
        assertEquals(OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId(),
                server.accounts.byId("learner").get("oneSignalId").getAsString());
        // The expected text keeps its combining accent as written, because this file's text
        // helpers do not normalize.
        waitUntil("greeting", () -> "Xin cha\u0300o Nguyễn Văn An,".equals(text(home, R.id.tv_hello)));

        // A fresh launch: the saved token makes the splash finish and start HomeActivity without
        // any tap.
        Activity again = launchApp().get();
        assertTrue(again.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void googleSignInOfANewAccountSavesItsEmail() {
        // Picks the account the local Google sign-in screen answers with, here a new one whose
        // identity is google.newbie.
        System.setProperty("stubs.signin.account", "newbie");
        Activity splash = launchApp().get();
        splash.findViewById(R.id.btn_gg).performClick();
        // The Google button starts the sign-in screen for a result, and answer runs it and hands
        // the result back.
        answer(splash, LocalSignInActivity.class);
        home(splash);
        assertEquals("newbie@example.com", PrefUtil.getString(splash, "email"));
        assertEquals("newbie@example.com", server.accounts.byIdentity("google.newbie").get("email").getAsString());
    }

    @Test
    public void phoneSignInSavesTheLocalNumber() {
        Activity splash = launchApp().get();
        splash.findViewById(R.id.btn_id).performClick();
        // The phone screen's result carries the number, which the app must save in its local form.
        answer(splash, LocalPhoneSignInActivity.class);
        home(splash);
        assertEquals("0900000001", PrefUtil.getString(splash, "phone"));
    }

    /**
     * Each submit fills only the fields it is given, so a later call overwrites what the earlier
     * ones typed. The checks run in a fixed order: empty email, bad email, password under 6
     * characters (12345 has 5), empty confirmation, then mismatch.
     */
    @Test
    public void signUpFormChecksEachFieldThenShowsTheSignInForm() {
        FragmentActivity form = signUpForm();
        assertEquals("Email không được để trống", submit(form, R.id.btn_get_password, "", "", ""));
        assertEquals("Email không hợp lệ", submit(form, R.id.btn_get_password, "an@", "", ""));
        assertEquals("Mật khẩu phải có ít nhất 6 ký tự", submit(form, R.id.btn_get_password, "an@example.com", "12345", ""));
        assertEquals("Vui lòng nhập lại mật khẩu", submit(form, R.id.btn_get_password, "an@example.com", "123456", ""));
        assertEquals("Mật khẩu nhập lại không khớp", submit(form, R.id.btn_get_password, "an@example.com", "123456", "654321"));
        // With all fields valid no notice appears, and the sign-in form is shown.
        assertNull(submit(form, R.id.btn_get_password, "an@example.com", "123456", "123456"));
        assertTrue(form.findViewById(R.id.btn_sign_in).isShown());
    }

    /**
     * Signs up first to reach the sign-in form. The test then checks that form, the
     * forgot-password email step and the step that sets a new password with a code.
     */
    @Test
    public void signInFormChecksItsFieldsAndLeadsToTheForgotPasswordSteps() {
        FragmentActivity form = signUpForm();
        assertNull(submit(form, R.id.btn_get_password, "an@example.com", "123456", "123456"));
        assertEquals("Email không được để trống", submit(form, R.id.btn_sign_in, "", ""));
        assertEquals("Email không hợp lệ", submit(form, R.id.btn_sign_in, "an.example.com", ""));
        assertEquals("Mật khẩu không được để trống", submit(form, R.id.btn_sign_in, "an@example.com", ""));
        assertNull(submit(form, R.id.btn_sign_in, "an@example.com", "secret"));
        assertTrue(form.findViewById(R.id.btn_sign_in).isShown());

        form.findViewById(R.id.tv_forget_password).performClick();
        assertEquals("Email không được để trống", submit(form, R.id.btn_get_password, ""));
        assertEquals("Email không hợp lệ", submit(form, R.id.btn_get_password, "an.example.com"));
        assertNull(submit(form, R.id.btn_get_password, "an@example.com"));

        // In the code step, submit writes the code into the edt_email field, so that step's first
        // input must carry that id. Its password rules match sign-up.
        assertEquals("Mã xác nhận không được để trống", submit(form, R.id.btn_get_password, "", "123456", "123456"));
        assertEquals("Mật khẩu không được để trống", submit(form, R.id.btn_get_password, "4711", "", ""));
        assertEquals("Mật khẩu phải có ít nhất 6 ký tự", submit(form, R.id.btn_get_password, "4711", "12345", ""));
        assertEquals("Vui lòng nhập lại mật khẩu", submit(form, R.id.btn_get_password, "4711", "123456", ""));
        assertEquals("Mật khẩu nhập lại không khớp", submit(form, R.id.btn_get_password, "4711", "123456", "654321"));
        assertNull(submit(form, R.id.btn_get_password, "4711", "123456", "123456"));
        // After the new password is set, the sign-in form comes back.
        waitUntil("sign-in form again", () -> form.findViewById(R.id.btn_sign_in) != null);
    }

    /**
     * Opening a notification that carries data must start HomeActivity with is_notification set
     * and show the detail, whose title is the notification's contents.
     */
    @Test
    public void openedNotificationShowsItsDetailInHome() throws Exception {
        Activity home = signIn().get();
        JsonObject noti = server.store.byId("notifications", "noti-2");
        assertTrue(OneSignal.deliverOpenedNotification(new JSONObject(noti.toString())));
        Intent opened = shadowOf(home.getApplication()).getNextStartedActivity();
        assertTrue(opened.getBooleanExtra("is_notification", false));
        HomeActivity shown = Robolectric.buildActivity(HomeActivity.class, opened).setup().get();
        Fragment detail = shown.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(detail instanceof NotificationDetailFragment);
        assertEquals(noti.get("contents").getAsString(), text(detail.getView(), R.id.tv_title));
        assertEquals("Làm bài tập", text(detail.getView(), R.id.btn_do));
        // The list opens from the detail, and going back past the detail leaves it.
        shown.findViewById(R.id.iv_right).performClick();
        assertTrue(shown.getSupportFragmentManager().findFragmentById(R.id.content) instanceof easy.language.app.view.fragment.home.NotificationFragment);
        shown.findViewById(R.id.iv_left).performClick();
        assertTrue(shown.getSupportFragmentManager().findFragmentById(R.id.content) instanceof NotificationDetailFragment);
        shown.findViewById(R.id.iv_left).performClick();
        assertFalse(shown.getSupportFragmentManager().findFragmentById(R.id.content) instanceof NotificationDetailFragment);
    }

    /**
     * Runs before any sign-in. A notification without data still starts HomeActivity, but without
     * the is_notification extra. A null payload returns true yet starts nothing.
     */
    @Test
    public void notificationWithoutDataOpensPlainHomeAndOneWithoutPayloadNothing() throws Exception {
        Activity splash = launchApp().get();
        assertTrue(OneSignal.deliverOpenedNotification(new JSONObject(server.store.byId("notifications", "noti-3").toString())));
        Intent opened = shadowOf(splash.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertFalse(opened.hasExtra("is_notification"));
        assertTrue(OneSignal.deliverOpenedNotification(null));
        assertNull(shadowOf(splash.getApplication()).getNextStartedActivity());
    }

    /**
     * The token is expired on the server, and cycling the activity through pause and resume must
     * bring up the expiry dialog. Its button signs out of Facebook, clears the token and saved
     * user, and returns to a splash that shows the sign-in buttons again.
     */
    @Test
    public void expiredSessionLogsOutToTheSplash() {
        ActivityController<HomeActivity> controller = signIn();
        Activity home = controller.get();
        server.expireToken(PrefUtil.getString(home, "token"));
        controller.pause().resume();
        Dialog dialog = latestDialog("expiry dialog");
        assertEquals(home.getString(R.string.expire_session), text(dialog, R.id.tv_message));
        dialog.findViewById(R.id.btn_update).performClick();
        waitUntil("facebook logout", () -> AccessToken.getCurrentAccessToken() == null);
        assertEquals("", PrefUtil.getString(home, "token"));
        assertNull(PrefUtil.getDataUser(home));
        assertTrue(home.isFinishing());
        Intent splash = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(SplashActivity.class, splash).setup().get().findViewById(R.id.btn_fb).isShown());
    }

    @Test
    public void outdatedAppVersionAsksForTheStoreUpdate() {
        // The app sends version 4.4.4 with its profile call (ChooseBookFragment).
        server.store.object("config").addProperty("minAppVersion", "4.5");
        Activity home = signIn().get();
        Dialog dialog = latestDialog("update dialog");
        assertEquals(home.getString(R.string.alert_update), text(dialog, R.id.tv_message));
        // The update button must open the app's store page through an ACTION_VIEW market link for
        // its package.
        dialog.findViewById(R.id.btn_update).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=easy.language.app", store.getDataString());
    }

    @Test
    public void keepAlivePingsWhileTheAppIsInTheForeground() {
        // Starts ProcessLifecycleOwner so that the app receives process-wide start and stop
        // events, which begin and end the pings.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<Activity> app = launchApp();
        waitUntil("first ping", () -> server.store.array("pings").size() > 0);
        sleep(300); // activities of earlier tests observe the process lifecycle too: let their pings land
        app.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // ProcessLifecycleOwner's ON_STOP ends the schedule
        // Pings sent up to the stop; one more after the restart proves the schedule starts again
        // on return.
        int sent = server.store.array("pings").size();
        app.restart().resume();
        waitUntil("ping on return", () -> server.store.array("pings").size() > sent);
        // Stops again at the end so that no schedule keeps pinging into later tests.
        app.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Submitting exercise ex-1-1-3 with score 9 earns 1000 points. The score dialog must show
     * 1.000 gained and 1.800 total (800 + 1000), and the header must update before any tap.
     */
    @Test
    public void membershipNewsShowsScoreThenLevelAndUpdatesTheHeader() {
        Activity home = signIn().get();
        waitUntil("points in the header", () -> "800".equals(text(home, R.id.tv_ranking_count)));
        // One-slot array so that the lambda can record the points it receives.
        String[] delivered = {null};
        NetworkModule.getService().submitExerciseResult(PrefUtil.getString(home, "token"), "ex-1-1-3", 9)
                .enqueue(new RetrofitCallBack<>(home, (RetrofitCallBack.Listener<Star>) (call, response) -> delivered[0] = "" + response.body().getPts()));
        Dialog score = latestDialog("score dialog");
        assertEquals("1.000", text(score, R.id.tv_score));
        assertEquals("1.800", text(score, R.id.tv_current_score));
        assertEquals("1.800", text(home, R.id.tv_ranking_count));
        score.findViewById(R.id.btn_continue).performClick();
        // Continuing shows the level dialog, because 1800 points reach the level Bạc.
        Dialog level = ShadowDialog.getLatestDialog();
        assertEquals("Bạn đã đạt \ndanh hiệu: Bạc", text(level, R.id.tv_prize));
        // The call's own listener runs only after both dialogs are closed, so nothing has been
        // delivered yet.
        assertNull(delivered[0]);
        level.findViewById(R.id.iv_close).performClick();
        assertEquals("1000", delivered[0]);
        // The server total must match: 800 + 1000 = 1800.
        assertEquals(1800, server.accounts.byId("learner").get("membershipPoints").getAsInt());
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Signs the seed account in with Facebook from the launcher; returns the HomeActivity it opens. */
    private ActivityController<HomeActivity> signIn() {
        Activity splash = launchApp().get();
        splash.findViewById(R.id.btn_fb).performClick();
        return home(splash);
    }

    /** Waits for the token exchange; checks the splash opened HomeActivity and finished, and starts it. */
    private static ActivityController<HomeActivity> home(Activity splash) {
        // A saved value with the Bearer prefix means the token exchange has finished.
        waitUntil("token", () -> PrefUtil.getString(splash, "token").startsWith("Bearer "));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // setup() takes the new activity through create, start and resume.
        return Robolectric.buildActivity(HomeActivity.class, next).setup();
    }

    /** Opens the sign-up form from the launcher's link, as the app does. */
    private static FragmentActivity signUpForm() {
        Activity splash = launchApp().get();
        splash.findViewById(R.id.tv_sign_up).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The sign-up link must pass select_login 1; the default 0 makes this fail if the extra is
        // missing.
        assertEquals(1, next.getIntExtra("select_login", 0));
        FragmentActivity form = Robolectric.buildActivity(SignInActivity.class, next).setup().get();
        // The confirm-password field exists only on the sign-up form, so its presence marks that
        // form.
        waitUntil("sign-up form", () -> form.findViewById(R.id.edt_confirm_password) != null);
        return form;
    }

    /** Runs the screen the splash started for a result and hands its result back. */
    private static void answer(Activity splash, Class<? extends Activity> screen) {
        waitUntil("sign-in screen", () -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        // The screen gets a copy of the request intent, and the original is then used to match the
        // result to its request.
        Activity shown = Robolectric.buildActivity(screen, new Intent(request.intent)).setup().get();
        shadowOf(splash).receiveResult(request.intent, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
    }

    /** Fills the form's EditTexts in layout order, taps the button; returns the notice shown (dismissed), or null. */
    private static String submit(FragmentActivity form, int button, String... values) {
        // Waits for the button, since the form may still be switching fragments.
        waitUntil("form", () -> form.findViewById(button) != null);
        // Values go to these fields by position: email, then password, then confirmation. Fields
        // not given keep their old text.
        int[] fields = {R.id.edt_email, R.id.edt_password, R.id.edt_confirm_password};
        for (int i = 0; i < values.length; i++) ((EditText) form.findViewById(fields[i])).setText(values[i]);
        form.findViewById(button).performClick();
        // Runs the posted work so that any notice has been added before the fragments are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoticeBottomSheetFragment && f.getView() != null) {
                String message = text(f.getView(), R.id.tv_message);
                // Dismisses the notice and idles again so that it is gone before the next submit
                // looks for one.
                f.getView().findViewById(R.id.btn_ok).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return message;
            }
        }
        // No notice means the input passed every check.
        return null;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static Dialog latestDialog(String what) {
        // Waits until a dialog is showing, not merely created.
        waitUntil(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(Dialog d, int id) {
        // Reads the text as shown, without NFC normalization.
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        View v = root.findViewById(id);
        // Returns null when the id is missing or its view is not a TextView.
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }
}
