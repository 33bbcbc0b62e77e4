/*
 * Robolectric tests that drive the profile, mission, learning-gift and ranking screens against the
 * test server inherited from AppTest. They check both the views shown and the server-side account
 * afterwards. Each test starts from a saved bearer token and reaches a screen the way a user
 * would, through HomeActivity. It then polls with waitUntil, because network answers and fragment
 * transactions arrive asynchronously. Some tests edit the server account in place so that the app
 * reads new data on its next load. The helpers find the current content fragment, walk view trees
 * and normalize texts to NFC so that literals compare equal.
 */
package easy.language.app;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.LocalSignInActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import easy.language.app.network.NetworkModule;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.sheet.FullScreenRankingFragment;
import easy.language.app.view.activity.HomeActivity;
import easy.language.app.view.activity.ProfileActivity;
import easy.language.app.view.activity.SplashActivity;
import easy.language.app.view.fragment.home.ChangeProfileFragment;
import easy.language.app.view.fragment.home.ChooseBookFragment;
import easy.language.app.view.fragment.profile.ConqerFragment;
import easy.language.app.view.fragment.profile.DetailConqerFragment;
import easy.language.app.view.fragment.profile.LearningGiftFragment;
import easy.language.app.view.fragment.profile.ProfileFragment;
import easy.language.app.view.fragment.profile.RankingDetailFragment;
import easy.language.app.view.fragment.profile.RankingFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, editing and logging out, missions, learning gifts, rankings. */
public class ProfileJobsTest extends AppTest {

    /**
     * Application context used for PrefUtil reads and writes, the same preferences the activities
     * read.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** What a sign-in leaves behind: the "Bearer" token of the seeded learner. */
    @Before
    public void signedIn() {
        // The stored value already carries the Bearer prefix, and later calls pass it unchanged as
        // the header value, as the 401 check in the log-out test does.
        PrefUtil.saveString(app, "token", "Bearer " + server.issueToken("learner"));
    }

    /**
     * Every figure here comes from the seeded account. Both the change-book and buy-course buttons
     * must lead to ChooseBookFragment.
     */
    @Test
    public void myProfileShowsDataLevelPrizesAndButtons() {
        ProfileActivity profile = profile();
        View page = page(profile, ProfileFragment.class);
        assertEquals("Nguyễn Văn An", text(page, R.id.tv_name));
        assertEquals("learner@example.com", text(page, R.id.tv_email));
        assertEquals("0900000001", text(page, R.id.tv_phone));
        // 800 of 1000 points renders as 800/1.000, with a dot grouping thousands, while the bar
        // below takes the raw numbers 800 and 1000.
        assertEquals("800/1.000", text(page, R.id.tv_process));
        RoundCornerProgressBar bar = page.findViewById(R.id.pb_process);
        assertEquals(1000f, bar.getMax(), 0);
        assertEquals(800f, bar.getProgress(), 0);
        waitUntil("my prizes", () -> texts(page).contains("Thành viên chăm chỉ"));
        assertTrue(texts(page).contains("Á quân tháng"));

        // Change book opens the chooser screen with a dialog over it. Closing the dialog and
        // pressing back returns to the profile so that the second button can be tried.
        page.findViewById(R.id.btn_change_book).performClick();
        page(profile, ChooseBookFragment.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Chọn sách", text(profile.getWindow().getDecorView(), R.id.tv_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        profile.onBackPressed();
        page(profile, ProfileFragment.class).findViewById(R.id.btn_buy_course).performClick();
        page(profile, ChooseBookFragment.class);
    }

    @Test
    public void editProfileWithNewAvatarAndBirthday() throws Exception {
        ProfileActivity profile = profile();
        View form = editForm(profile);
        ((EditText) form.findViewById(R.id.edt_name)).setText("An Nguyễn");

        form.findViewById(R.id.edt_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so (1999, 2, 4) is 4 March 1999. It shows as 04/03/1999
        // (day/month/year) and must reach the server as 1999-03-04T....
        picker.updateDate(1999, 2, 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("picked date", () -> "04/03/1999".equals(text(form, R.id.edt_date)));

        // Puts one image file in the public pictures folder so that the picker's list has exactly
        // one entry to tap at position 0.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "me.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        form.findViewById(R.id.iv_ava).performClick();
        // The avatar tap starts the image picker for a result. The test runs that picker as its
        // own activity, taps the file and hands its result code and intent back to the profile.
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        Activity chooser = Robolectric.buildActivity(ImagePickerActivity.class, asked.intent).setup().get();
        ListView files = find(chooser.getWindow().getDecorView(), ListView.class);
        files.performItemClick(null, 0, 0);
        shadowOf(profile).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        // Saving sends the avatar and the edited fields, after which the app returns to
        // ProfileFragment and shows a success toast.
        form.findViewById(R.id.btn_save).performClick();
        waitUntil("back on the profile", () -> fragment(profile) instanceof ProfileFragment);
        assertEquals("Thay đổi thông tin thành công!", nfc(ShadowToast.getTextOfLatestToast()));
        JsonObject account = server.accounts.byId("learner");
        assertEquals("An Nguyễn", account.get("displayName").getAsString());
        assertTrue(account.get("birthday").getAsString().startsWith("1999-03-04T"));
        String avatar = account.get("avatar").getAsString();
        // The uploaded avatar gets a server URL under account/avatars/ ending in .png, and the
        // user saved in preferences must hold the same URL.
        assertTrue(avatar, avatar.startsWith(server.url() + "account/avatars/") && avatar.endsWith(".png"));
        View page = page(profile, ProfileFragment.class);
        waitUntil("new name shown", () -> "An Nguyễn".equals(text(page, R.id.tv_name)));
        assertEquals(avatar, PrefUtil.getDataUser(app).getAvatar());
    }

    /**
     * Saving an untouched form must send back what it showed: 12/05/2000 returns as
     * 2000-05-12T..., the spinner's Nữ as gender 1, and no avatar is added when none was picked.
     */
    @Test
    public void profileFormPrefillsTheSavedProfileAndKeepsWhatIsNotChanged() {
        ProfileActivity profile = profile();
        View form = editForm(profile);
        assertEquals(asList("Nguyễn Văn An", "learner@example.com", "0900000001", "12/05/2000", "12 Hàng Bài, Hà Nội", "Nữ"),
                asList(text(form, R.id.edt_name), text(form, R.id.edt_email), text(form, R.id.edt_phone),
                        text(form, R.id.edt_date), text(form, R.id.edt_address), gender(form)));
        form.findViewById(R.id.btn_save).performClick();
        waitUntil("saved", () -> fragment(profile) instanceof ProfileFragment);
        JsonObject account = server.accounts.byId("learner");
        assertTrue(account.get("birthday").getAsString().startsWith("2000-05-12T"));
        assertEquals("1", account.get("gender").getAsString());
        assertFalse(account.has("avatar"));

        // The server account is changed in place. Leaving for the missions tab and coming back
        // makes the profile load again, which the wait on the saved gender confirms.
        account.addProperty("gender", "0");
        account.remove("birthday");
        account.remove("address");
        profile.findViewById(R.id.nav_conqer).performClick();
        page(profile, ConqerFragment.class);
        profile.findViewById(R.id.nav_profile).performClick();
        waitUntil("profile read again", () -> "0".equals(PrefUtil.getDataUser(app).getGender()));
        form = editForm(profile);
        // Gender 0 now shows as Nam, and the missing birthday and address show as empty fields.
        assertEquals(asList("", "", "Nam"), asList(text(form, R.id.edt_date), text(form, R.id.edt_address), gender(form)));
        // An empty date field must not produce a birthday on save.
        form.findViewById(R.id.btn_save).performClick();
        waitUntil("saved with no date", () -> fragment(profile) instanceof ProfileFragment);
        assertFalse(account.has("birthday"));
    }

    /**
     * Signs in to Facebook and Google first, so that the test can check that log-out ends both
     * sessions, clears the saved keys and makes the server reject the old token.
     */
    @Test
    public void logOutSignsOutEverywhereAndOpensSplash() throws Exception {
        LoginManager.getInstance().logInLocalAccount(Collections.singletonList("email"));
        GoogleSignInClient google = GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN);
        Robolectric.buildActivity(LocalSignInActivity.class, google.getSignInIntent()).setup();
        assertTrue(google.silentSignIn().isSuccessful());
        // Kept from before log-out to prove afterwards that the server no longer accepts it.
        String bearer = PrefUtil.getString(app, "token");
        PrefUtil.saveString(app, "email", "learner@example.com");
        ProfileActivity profile = profile();

        editForm(profile).findViewById(R.id.btn_log_out).performClick();
        waitUntil("logged out", () -> profile.isFinishing() && AccessToken.getCurrentAccessToken() == null);
        assertEquals(SplashActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertFalse(google.silentSignIn().isSuccessful());
        // Each listed key must read back as the empty string after log-out.
        for (String key : new String[]{"token", "email", "phone", "book", "user"}) {
            assertEquals(key, "", PrefUtil.getString(app, key));
        }
        assertEquals(401, NetworkModule.getService().getProfileUser(bearer).execute().code());
    }

    @Test
    public void missionsShowTotalsGroupsAndAGroupsMissions() {
        ProfileActivity profile = profile();
        // Opens the missions tab from the profile's navigation view.
        profile.findViewById(R.id.nav_conqer).performClick();
        View page = page(profile, ConqerFragment.class);
        // learner: lessons 2, exercises 2 (one perfect), a notification read, a CRM contact: 5 of 8 missions
        waitUntil("mission totals", () -> "5/8".equals(text(page, R.id.tv_finish)));
        assertEquals("550/1550", text(page, R.id.tv_score));
        RecyclerView groups = page.findViewById(R.id.rcv_conqer);
        waitUntil("groups", () -> groups.getChildCount() == 3);
        assertEquals(asList("Chăm chỉ học tập", "1/2", "100/400"), texts(groups.getChildAt(0)));

        // The second group opens its own detail screen, whose title and totals belong to that
        // group: 2 of 3 missions and 300 of 800 points.
        groups.getChildAt(1).performClick();
        View detail = page(profile, DetailConqerFragment.class);
        assertEquals("Luyện tập", text(profile.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("2/3", text(detail, R.id.tv_finish));
        assertEquals("300/800", text(detail, R.id.tv_score));
        waitUntil("missions", () -> texts(detail).contains("Đạt 2.000 điểm thành viên"));
        assertTrue(texts(detail).contains("Làm 1 bài tập"));
    }

    /**
     * Raising membershipPoints to 2500 on the server passes the 2.000-point mission. After the tab
     * reloads, the count goes from 5/8 to 6/8 and the score from 550 to 1050, a gain of 500 for
     * that one mission.
     */
    @Test
    public void missionTotalsFollowTheAccountsProgress() {
        ProfileActivity profile = profile();
        profile.findViewById(R.id.nav_conqer).performClick();
        waitUntil("totals", () -> "5/8".equals(text(page(profile, ConqerFragment.class), R.id.tv_finish)));
        server.accounts.byId("learner").addProperty("membershipPoints", 2500);
        // Switching to the profile and back recreates the missions page, which fetches the totals
        // again.
        profile.findViewById(R.id.nav_profile).performClick();
        page(profile, ProfileFragment.class);
        profile.findViewById(R.id.nav_conqer).performClick();
        waitUntil("totals after earning 2.000 points", () -> "6/8".equals(text(page(profile, ConqerFragment.class), R.id.tv_finish)));
        assertEquals("1050/1550", text(page(profile, ConqerFragment.class), R.id.tv_score));
        // Back from the missions tab returns to the profile, and back there leaves.
        profile.onBackPressed();
        page(profile, ProfileFragment.class);
        profile.onBackPressed();
        assertTrue(profile.isFinishing());
    }

    /**
     * The cv_ranking card opens the gift list, which first shows this month's three rows, newest
     * first.
     */
    @Test
    public void learningGiftsFromTheDrawerByPeriod() {
        HomeActivity home = home(-1);
        home.findViewById(R.id.cv_ranking).performClick();
        View page = page(home, LearningGiftFragment.class);
        waitUntil("this month's gifts", () -> rows(page).size() == 3);
        assertEquals(asList("Á quân tháng 06, 2024", "Quán quân tháng 05, 2024", "Á quân tháng 05, 2024"), rewards(page));
        // Without this pause, the late answer from the spinner's first selection could land after
        // the year's answer and replace its rows.
        settle();
        ((Spinner) page.findViewById(R.id.sp_time)).setSelection(1);
        waitUntil("this year's gifts", () -> rows(page).size() == 2);
        assertEquals(asList("Quán quân năm năm 2023", "Á quân năm năm 2023"), rewards(page));
    }

    /**
     * The filter trims the query and ignores case. "  LAN" keeps the one matching name, "n" keeps
     * all three, "zzz" keeps none, and a query of only blanks restores the full list.
     */
    @Test
    public void giftSearchFiltersByNameIgnoringCaseAndBlanks() {
        HomeActivity home = home(-1);
        home.findViewById(R.id.cv_ranking).performClick();
        View page = page(home, LearningGiftFragment.class);
        waitUntil("gifts", () -> rows(page).size() == 3);
        settle();
        EditText search = page.findViewById(R.id.edt_search);
        search.setText("  LAN");
        waitUntil("only Lan", () -> rows(page).size() == 1);
        assertEquals("Lê Thị Lan", text(rows(page).get(0), R.id.tv_name));
        search.setText("n");
        waitUntil("names with n", () -> rows(page).size() == 3);
        search.setText("zzz");
        waitUntil("none", () -> rows(page).isEmpty());
        search.setText("   ");
        waitUntil("all again", () -> rows(page).size() == 3);
    }

    /**
     * The tall screen qualifier lets all five level rows be laid out at once, since rows() only
     * sees RecyclerView children that exist.
     */
    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void rankingSheetListsTheLevelsWithMyPointsFromProfileStatusAndDrawerHeader() {
        // Minh: 2400 points, in the level "Bạc" [1000, 3000]
        PrefUtil.saveString(app, "token", "Bearer " + server.issueToken("minh"));
        ProfileActivity profile = profile();
        // The sheet opens both from the profile's status text and from the drawer header. The
        // first sheet is closed, and the test waits for its fragment to leave the manager before
        // opening the second.
        page(profile, ProfileFragment.class).findViewById(R.id.tv_status).performClick();
        sheet(profile).findViewById(R.id.iv_close).performClick();
        waitUntil("sheet closed", () -> profile.getSupportFragmentManager().findFragmentByTag("fullScreenRankingFragment") == null);

        profile.findViewById(R.id.navigationView).findViewById(R.id.tv_status).performClick();
        View sheet = sheet(profile);
        assertEquals(asList("Hạng Đồng", "Quà chào mừng", "0 điểm", "Hạng Bạc", "Bộ sticker", "1.000 điểm",
                "Hạng Vàng", "Sách tiếng Anh", "3.000 điểm", "Hạng Bạch kim", "Khóa học trực tuyến", "6.000 điểm",
                "Hạng Kim cương", "Học bổng 500.000đ", "10.000 điểm"), texts(sheet.findViewById(R.id.rcv_ranking)));
        // With 2400 points, row 1 is the current level. Its bar spans that level's bounds, 1000 to
        // 3000, and is filled to 2400, while the three levels above it, rows 2 to 4, show no
        // progress.
        List<View> rows = rows(sheet);
        ProgressBar mine = rows.get(1).findViewById(R.id.view);
        assertEquals(asList("1000", "3000", "2400"), asList("" + mine.getMin(), "" + mine.getMax(), "" + mine.getProgress()));
        for (View row : rows.subList(2, 5)) assertEquals(0, ((ProgressBar) row.findViewById(R.id.view)).getProgress());
    }

    @Test
    public void leaderboardByPeriodAndAnotherUsersFile() {
        // Type 12 makes HomeActivity open the leaderboard directly, as the page wait below
        // confirms.
        HomeActivity home = home(12);
        View page = page(home, RankingFragment.class);
        RecyclerView list = page.findViewById(R.id.rcv_ranking);
        waitUntil("month's leaderboard", () -> texts(list).contains("Lê Thị Lan"));
        assertTrue(texts(list).contains("Học bổng 500.000đ"));
        settle();
        ((Spinner) page.findViewById(R.id.sp_time)).setSelection(1);
        waitUntil("year's leaderboard", () -> texts(list).contains("Máy tính bảng"));

        View lan = null;
        // The last TextView with that name is taken, and the walk then climbs parents until it
        // reaches the view holding the click listener, which is the row.
        for (View v : all(list, TextView.class)) if ("Lê Thị Lan".equals(((TextView) v).getText().toString())) lan = v;
        while (!lan.hasOnClickListeners()) lan = (View) lan.getParent();
        lan.performClick();
        View file = page(home, RankingDetailFragment.class);
        assertEquals("Lê Thị Lan", text(file, R.id.tv_name));
        // Lan: 4 lessons done, 2 exercises with full marks, 3 words pronounced
        waitUntil("learning file", () -> text(file, R.id.tv_learn_finish).contains("/"));
        assertTrue(text(file, R.id.tv_learn_finish).matches("4/\\d+"));
        assertTrue(text(file, R.id.tv_exercise_finish).matches("2/\\d+"));
        assertTrue(text(file, R.id.tv_vocabulary_finish).matches("3/\\d+"));
        // The file's prize list reuses the rcv_ranking id, so rows() and rewards() read it too.
        waitUntil("Lan's prizes", () -> rows(file).size() == 2);
        assertEquals(asList("05, 2024", "2023"), rewards(file));
    }

    // ---- helpers ------------------------------------------------------------------------------

    private HomeActivity home(int type) {
        // A negative type leaves the extra out, so HomeActivity opens its default screen; any
        // other value is passed as the type extra.
        Intent intent = new Intent(app, HomeActivity.class);
        if (type >= 0) intent.putExtra("type", type);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** HomeActivity's drawer entry "personal", as the user reaches the profile. */
    private ProfileActivity profile() {
        HomeActivity home = home(-1);
        // Waits for the logged-in user to be saved before the personal entry is used.
        waitUntil("drawer header", () -> PrefUtil.getDataUser(app) != null);
        home.findViewById(R.id.cl_personal).performClick();
        // HomeActivity finishes as it starts the profile, and the intent it started is replayed
        // into a new ProfileActivity.
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        View page = page(profile, ProfileFragment.class);
        // A non-empty points text means the profile answer has arrived and been shown.
        waitUntil("profile", () -> !text(page, R.id.tv_process).isEmpty());
        return profile;
    }

    private View editForm(ProfileActivity profile) {
        // Opens the edit form from the profile page and returns the form's root view.
        page(profile, ProfileFragment.class).findViewById(R.id.btn_change_profile).performClick();
        return page(profile, ChangeProfileFragment.class);
    }

    /** Lets answers still on their way arrive: a period spinner's first selection asks once more. */
    private static void settle() {
        // Waits 500 ms of wall-clock time by polling until the deadline has passed.
        long end = System.currentTimeMillis() + 500;
        waitUntil("late answers", () -> System.currentTimeMillis() > end);
    }

    private static String gender(View form) {
        // The gender spinner's selected label, such as Nam or Nữ.
        return ((Spinner) form.findViewById(R.id.edt_gender)).getSelectedItem().toString();
    }

    private static Fragment fragment(FragmentActivity activity) {
        // The fragment currently in the activity's R.id.content container, or null if there is
        // none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The view of the screen shown in the activity's content, once it is of the given kind. */
    private static View page(FragmentActivity activity, Class<? extends Fragment> kind) {
        // Both checks are needed, because a transaction can make the fragment current before its
        // view exists.
        waitUntil(kind.getSimpleName(), () -> kind.isInstance(fragment(activity)) && fragment(activity).getView() != null);
        return fragment(activity).getView();
    }

    private static View sheet(FragmentActivity activity) {
        // The sheet counts as ready only once its list has at least one row, so callers can read
        // rows right away.
        waitUntil("ranking sheet", () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("fullScreenRankingFragment");
            return f instanceof FullScreenRankingFragment && f.getView() != null
                    && ((RecyclerView) f.getView().findViewById(R.id.rcv_ranking)).getChildCount() > 0;
        });
        return activity.getSupportFragmentManager().findFragmentByTag("fullScreenRankingFragment").getView();
    }

    /**
     * Only attached children are returned, so rows that are not laid out are missing from the
     * list.
     */
    private static List<View> rows(View page) {
        RecyclerView list = page.findViewById(R.id.rcv_ranking);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static List<String> rewards(View page) {
        List<String> out = new ArrayList<>();
        // Reads each row's tv_reward text, in row order.
        for (View row : rows(page)) out.add(text(row, R.id.tv_reward));
        return out;
    }

    private static String text(View root, int id) {
        // Normalized to NFC so that literals written with precomposed letters compare equal.
        return nfc(((TextView) root.findViewById(id)).getText());
    }

    /** Some of the app's texts are written with combining accents. */
    private static String nfc(CharSequence s) {
        return Normalizer.normalize(s, Normalizer.Form.NFC);
    }

    /** The non-empty texts under a view, in layout order. */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : all(root, TextView.class)) {
            String s = nfc(((TextView) v).getText());
            // isShown also checks every ancestor's visibility, so texts inside hidden containers
            // are left out.
            if (!s.isEmpty() && v.isShown()) out.add(s);
        }
        return out;
    }

    private static List<View> all(View root, Class<?> kind) {
        List<View> out = new ArrayList<>();
        // Pre-order walk: each node comes before its children, so results follow layout order.
        if (kind.isInstance(root)) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), kind));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> kind) {
        // Returns the first match in pre-order and throws IndexOutOfBoundsException when nothing
        // matches.
        return (T) all(root, kind).get(0);
    }

    private static List<String> asList(String... values) {
        // Builds a mutable ArrayList, which assertEquals compares element by element with the
        // other lists.
        List<String> out = new ArrayList<>();
        Collections.addAll(out, values);
        return out;
    }
}
