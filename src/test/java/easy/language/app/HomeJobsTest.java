/*
 * Drives the screens reached from HomeActivity under Robolectric against the test server, first
 * the jobs and then the rules. The jobs are the drawer and bottom tabs, choosing and activating
 * books and courses, the contact form, topics and lessons, the word exercise with its scoring, and
 * notifications. The rules cover a missing book, lesson types and a refused code. Each test signs
 * in through the token exchange, saves or clears the chosen book and starts an activity. It then
 * waits for server data to reach the views and taps through, checking texts, drawables, started
 * intents and the server's stored records. Every tap settles the main looper before and after it,
 * text is compared after NFC normalisation, and sounds and speech are faked through Robolectric
 * shadows.
 */
package easy.language.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.blikoon.qrcodescanner.QrCodeActivity;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.text.Normalizer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import backend.Accounts;
import easy.language.app.model.learnonline.Course;
import easy.language.app.model.notused.Book;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.PrefUtil;
import easy.language.app.view.activity.ChatManagerActivity;
import easy.language.app.view.activity.DetailLessonActivity;
import easy.language.app.view.activity.ExerciseManagerActivity;
import easy.language.app.view.activity.HomeActivity;
import easy.language.app.view.activity.LearnOnlineActivity;
import easy.language.app.view.activity.ProfileActivity;
import easy.language.app.view.activity.VideoManagerActivity;
import easy.language.app.view.fragment.dictionary.DictionaryFragment;
import easy.language.app.view.fragment.exercise.ExerciseFragment;
import easy.language.app.view.fragment.home.ChooseBookFragment;
import easy.language.app.view.fragment.home.HomeFragment;
import easy.language.app.view.fragment.learnonline.ListeningFragment;
import easy.language.app.view.fragment.speak.SpeakFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs that start on the home screen (HomeActivity, reached after sign-in), then their rules. */
public class HomeJobsTest extends AppTest {

    /**
     * A book the learner account owns; saved as the chosen book, it opens home on that book's
     * topics with every tab enabled.
     */
    private static final Book BOOK_1 = new Book("book-1", "Tiếng Anh 1", "/books/english-1.png", true);
    /**
     * The toast expected when a screen that needs a book is requested with no book saved.
     */
    private static final String NEED_BOOK = "Vui lòng mở khoá sách trước khi sử dụng tính năng này!";

    /** The word whose sound the exercise played last. */
    private String heard;
    /** Sounds played that are no word's: the right and wrong feedback. */
    private int feedback;

    // ---- jobs -------------------------------------------------------------------------------

    @Test
    public void homeShowsTheDrawerCountersBadgeAndCoursesAndOpensEachDrawerEntry() throws Exception {
        HomeActivity home = home("learner", BOOK_1);
        // The home figures come from separate requests, so one wait covers all of them together.
        waitUntil("home data", () -> text(home, R.id.tv_number_learn).equals("1/2") && text(home, R.id.tv_number_exercise).equals("1/8")
                && text(home, R.id.tv_number_noti).equals("2") && count(home, R.id.rcv_course) == 2 && text(home, R.id.tv_name).length() > 0);
        assertEquals("Nguyễn Văn An", text(home, R.id.tv_name));
        assertEquals("Hạng: Đồng", text(home, R.id.tv_ranking_prize));
        assertEquals("800", text(home, R.id.tv_ranking_count));
        // The limit 1000 is printed with a dot as the thousands separator, matching the progress
        // bar's maximum of 1000 and progress of 800.
        assertEquals("/1.000", text(home, R.id.tv_ranking_count_1));
        RoundCornerProgressBar progress = home.findViewById(R.id.pb_process);
        assertEquals(1000f, progress.getMax(), 0f);
        assertEquals(800f, progress.getProgress(), 0f);
        // There are five tabs, and each is walked below.
        assertEquals(5, tabs(home).getMenu().size());
        assertTrue(shown(home) instanceof HomeFragment);

        // Each pair is a tab id and the title the tab must set; the home tab is titled with the
        // saved book's name.
        Object[][] bottomTabs = {{R.id.nav_speak, "Luyện âm"}, {R.id.nav_listening, "Luyện nghe"}, {R.id.nav_dictionary, "Từ điển"},
                {R.id.nav_exercise, "Bài tập"}, {R.id.nav_home, "Tiếng Anh 1"}};
        for (Object[] t : bottomTabs) {
            tap(home, (int) t[0]);
            assertEquals(t[1], text(home, R.id.tv_title));
        }
        // Each drawer entry must show its fragment in R.id.content and set the toolbar title;
        // going through the book chooser and then home must restore the book's home.
        Object[][] screens = {{R.id.cl_dictionary, DictionaryFragment.class, "Từ điển"}, {R.id.cl_exercise, ExerciseFragment.class, "Bài tập"},
                {R.id.cl_change_book, ChooseBookFragment.class, "Chọn sách"}, {R.id.cl_speak, SpeakFragment.class, "Luyện âm"},
                {R.id.cl_listening, ListeningFragment.class, "Luyện nghe"}, {R.id.cl_home, HomeFragment.class, "Tiếng Anh 1"}};
        for (Object[] s : screens) {
            tap(home, (int) s[0]);
            assertTrue(String.valueOf(s[2]), ((Class<?>) s[1]).isInstance(shown(home)));
            assertEquals(s[2], text(home, R.id.tv_title));
        }
        // Home, reached from the book chooser without choosing, has its listening and exercise tabs on again.
        assertTrue(tabs(home).getMenu().findItem(R.id.nav_listening).isEnabled() && tabs(home).getMenu().findItem(R.id.nav_exercise).isEnabled());
        // Each entry must start the given activity with that int extra "type"; entries that send
        // no type are expected to give -1, the default passed to getIntExtra.
        Object[][] activities = {{R.id.cl_menu_exercise, ExerciseManagerActivity.class, 25}, {R.id.cl_analysts_exercise, ExerciseManagerActivity.class, 24},
                {R.id.cl_menu_video, VideoManagerActivity.class, 31}, {R.id.cl_hight_light_video, VideoManagerActivity.class, 30},
                {R.id.cl_seen_video, VideoManagerActivity.class, 32}, {R.id.cl_personal, ProfileActivity.class, -1}, {R.id.cl_chat_bot, ChatManagerActivity.class, -1}};
        for (Object[] s : activities) {
            tap(home, (int) s[0]);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent from its own tap.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) s[1]).getName(), started.getComponent().getClassName());
            assertEquals(s[2], started.getIntExtra("type", -1));
        }
        // Home is expected to be finishing once these activities have been started from it.
        assertTrue(home.isFinishing());
        tap(home, R.id.cl_menu_0);
        // An entry with no screen behind it yet shows only a toast.
        assertEquals("Chức năng đang trong quá trình phát triển!", toast());
    }

    /**
     * Activates a second book with a typed code and a course with a scanned code, checks both on
     * the server and in the saved user, then opens each from the chooser.
     */
    @Test
    public void chooseBookActivatesABookByCodeAndACourseByQrThenOpensThem() throws Exception {
        HomeActivity home = home("learner", null);
        RecyclerView books = home.findViewById(R.id.rcv_book);
        // Waits for the five books and the saved user, because the tick and activation checks read
        // the user that PrefUtil keeps.
        waitUntil("books", () -> count(home, R.id.rcv_book) == 5 && PrefUtil.getDataUser(home) != null);
        assertEquals("Xin chào Nguyễn Văn An,", text(home, R.id.tv_hello));
        // Row 0 is the book the learner owns and shows the active tick; row 1 is not owned yet.
        assertEquals(R.drawable.ic_tick_active, drawable(row(books, 0), R.id.iv_tick));
        assertEquals(R.drawable.ic_tick_unactive, drawable(row(books, 1), R.id.iv_tick));

        tap(row(books, 1), R.id.btn_learn_now);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Bạn đã mua sách chưa?", text(ask.findViewById(R.id.textView13)));
        tap(ask.findViewById(R.id.tv_buy));
        ((EditText) ask.findViewById(R.id.edt_book_id)).setText("BOOK2-2024");
        tap(ask.findViewById(R.id.tv_send));
        // The dialog closes only after the server accepts the code.
        waitUntil("book activated", () -> !ask.isShowing());
        assertEquals("Kích hoạt sách thành công!", toast());
        assertTrue(server.accounts.byId("learner").getAsJsonArray("books").toString().contains("book-2"));
        // The saved user's book list also gains book-2, and row 1's tick turns active.
        assertTrue(PrefUtil.getDataUser(home).getBooks().contains("book-2"));
        assertEquals(R.drawable.ic_tick_active, drawable(row(books, 1), R.id.iv_tick));

        tap(row(books, 3), R.id.btn_learn_now);
        Dialog askCourse = ShadowDialog.getLatestDialog();
        assertEquals("Bạn đã kích hoạt khoá học chưa?", text(askCourse.findViewById(R.id.textView13)));
        // Camera and storage permissions are granted first, so tapping the QR icon starts the
        // scanner rather than asking for them.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(askCourse.findViewById(R.id.iv_qr_code));
        // The scanner is started for a result; the test builds that activity itself and types a
        // code into its form.
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class, scan).setup().get();
        // The scanner's content view is expected to hold a form whose first child is the code
        // field and whose second child confirms it.
        ViewGroup form = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("COURSE1-2024");
        form.getChildAt(1).performClick();
        // Hands the scanner's result code and intent to home's result handling for the same
        // request.
        shadowOf(home).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        waitUntil("course activated", () -> !askCourse.isShowing());
        assertEquals("Kích hoạt khoá học thành công!", toast());
        assertTrue(server.accounts.byId("learner").getAsJsonArray("onlineCourses").toString().contains("course-1"));

        // Row 1, now owned, opens home for that book without asking, shows its title and has the
        // exercise tab enabled.
        tap(row(books, 1), R.id.btn_learn_now);
        assertTrue(shown(home) instanceof HomeFragment);
        assertEquals("Tiếng Anh giao tiếp", text(home, R.id.tv_title));
        assertEquals("book-2", PrefUtil.getBook(home).getId());
        assertTrue(tabs(home).getMenu().findItem(R.id.nav_exercise).isEnabled());

        tap(home, R.id.cl_change_book);
        waitUntil("books again", () -> count(home, R.id.rcv_book) == 5);
        // Row 3, the activated course, leaves home for LearnOnlineActivity with the course object
        // as its extra.
        tap(row(home.findViewById(R.id.rcv_book), 3), R.id.btn_learn_now);
        Intent course = shadowOf(home).getNextStartedActivity();
        assertEquals(LearnOnlineActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("course-1", ((Course) course.getSerializableExtra("value")).getId());
        assertTrue(home.isFinishing());
    }

    /**
     * An account without contact details gets a form on its first book. Each refused input must
     * toast its message and send nothing. A complete form must create the contact on the server,
     * rename the account and refresh the saved user.
     */
    @Test
    public void crmFormChecksItsFieldsThenSendsTheContactAndRefreshesTheProfile() throws Exception {
        HomeActivity home = home("newbie", null);
        RecyclerView books = home.findViewById(R.id.rcv_book);
        waitUntil("books", () -> count(home, R.id.rcv_book) == 5 && PrefUtil.getDataUser(home) != null);
        tap(row(books, 0), R.id.btn_learn_now);
        Dialog form = ShadowDialog.getLatestDialog();
        // Each row holds a phone, an email, a name and the expected toast; the last row's texts
        // are valid but no birthday has been picked yet, so the completeness check refuses it.
        String[][] refused = {{"12ab", "an@example.com", "An", "Số điện thoại không hợp lệ!"},
                {"+84912345678", "an@example.com", "An", "Số điện thoại phải bắt đầu bằng số 0"},
                {"0912345678", "an@example", "An", "Email không hợp lệ!"},
                {"0912345678", "an@example.com", "An", "Vui lòng nhập đầy đủ thông tin các trường!"}};
        for (String[] c : refused) {
            ((EditText) form.findViewById(R.id.edt_phone)).setText(c[0]);
            ((EditText) form.findViewById(R.id.edt_email)).setText(c[1]);
            ((EditText) form.findViewById(R.id.edt_name)).setText(c[2]);
            ((EditText) form.findViewById(R.id.edt_address)).setText("Huế");
            tap(form.findViewById(R.id.btn_update));
            assertEquals(c[3], toast());
        }
        // The birthday field opens a DatePickerDialog.
        tap(form.findViewById(R.id.tv_birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so index 2 is the third month, which the label prints as 03 in
        // day/month/year order.
        picker.updateDate(2000, 2, 5);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("05/03/2000", text(form.findViewById(R.id.tv_birthday)));
        ((Spinner) form.findViewById(R.id.sp_gender)).setSelection(1);
        // None of the refused attempts reached the server.
        assertTrue(server.store.where("crmContacts", "accountId", "newbie").isEmpty());

        tap(form.findViewById(R.id.btn_update));
        // Waits for the form to close and for the saved user to carry its new CRM id.
        waitUntil("contact sent", () -> !form.isShowing() && PrefUtil.getDataUser(home).getCrmId() != null);
        assertEquals("Cập nhật thông tin thành công!", toast());
        JsonObject contact = server.store.first("crmContacts", "accountId", "newbie");
        assertEquals("0912345678", contact.get("phone").getAsString());
        // Spinner position 1 is stored as the string "1".
        assertEquals("1", contact.get("gender").getAsString());
        // The birthday is stored as an ISO date-time; only the date part is checked, so the time
        // and zone do not affect the result.
        assertTrue(contact.get("birthday").getAsString().startsWith("2000-03-05T"));
        // The name given in the form also becomes the account's display name.
        assertEquals("An", server.accounts.byId("newbie").get("displayName").getAsString());
        tap(row(books, 0), R.id.btn_learn_now);
        // With contact details in place, the same row asks about buying the book instead of
        // showing the form.
        assertEquals("Bạn đã mua sách chưa?", text(ShadowDialog.getLatestDialog().findViewById(R.id.textView13)));
    }

    /**
     * Checks the progress rows of the two topics and expands the second one to open a lesson as
     * type 1. It then opens a lesson as type 2 through the first topic's tick icon, and last the
     * gift screen.
     */
    @Test
    public void homeListsTheBooksTopicsAndOpensTheirLessons() throws Exception {
        HomeActivity home = home("learner", BOOK_1);
        RecyclerView topics = home.findViewById(R.id.rcv_topic);
        waitUntil("topics", () -> count(home, R.id.rcv_topic) == 2);
        View hello = row(topics, 0);
        assertEquals("Unit 1: Hello", text(hello, R.id.tv_name_topic));
        // Progress is printed with one decimal place.
        assertEquals("100.0%", text(hello, R.id.tv_percent));
        assertEquals("2 ngày trước", text(hello, R.id.tv_time_recent));
        View family = row(topics, 1);
        assertEquals("Unit 2: My family", text(family, R.id.tv_name_topic));
        assertEquals("0.0%", text(family, R.id.tv_percent));
        // A topic never studied hides its last-studied time.
        assertEquals(View.GONE, family.findViewById(R.id.tv_time_recent).getVisibility());

        tap(family);
        // Expanding the second topic inserts its two lessons, taking the row count from 2 to 4.
        assertEquals(4, count(home, R.id.rcv_topic));
        View parents = row(topics, 2);
        assertEquals("Parents", text(parents, R.id.tv_name_topic));
        tap(parents);
        // Lessons are started for a result under AppUtil.DO_EXERCISE, which home answers later by
        // switching to exercises.
        ShadowActivity.IntentForResult lesson = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AppUtil.DO_EXERCISE, lesson.requestCode);
        assertEquals(1, lesson.intent.getIntExtra("type", 0));
        assertEquals("lesson-1-2-1", lesson.intent.getStringExtra("lesson_id"));
        assertEquals("Unit 2: My family", lesson.intent.getStringExtra("topic_name"));

        tap(row(topics, 0));
        // With the first topic expanded, row 1 is its first lesson, and tapping that row's tick
        // opens the lesson as type 2.
        tap(row(topics, 1), R.id.iv_tick);
        lesson = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(2, lesson.intent.getIntExtra("type", 0));
        assertEquals("lesson-1-1-1", lesson.intent.getStringExtra("lesson_id"));
        tap(home, R.id.ll_gift);
        assertEquals("Quà tặng học tập", text(home, R.id.tv_title));
    }

    /**
     * The learner has one studied topic, while a new account sees the empty view with its message.
     */
    @Test
    public void recentLessonsListTheStudiedTopicsOrShowTheEmptyView() throws Exception {
        HomeActivity home = home("learner", BOOK_1);
        tap(home, R.id.ll_recent_lesson);
        assertEquals("Bài học gần đây", text(home, R.id.tv_title));
        waitUntil("recent topics", () -> count(home, R.id.rcv_topic) == 1);
        assertEquals("Unit 1: Hello", text(row(home.findViewById(R.id.rcv_topic), 0), R.id.tv_name_topic));
        assertEquals(View.GONE, home.findViewById(R.id.empty).getVisibility());

        // A second HomeActivity is built after signing in as the new account; the first is left as
        // it is.
        HomeActivity newbie = home("newbie", BOOK_1);
        tap(newbie, R.id.ll_recent_lesson);
        waitUntil("empty view", () -> newbie.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals("Chưa có bài học gần đây", text(newbie, R.id.empty));
    }

    /**
     * Steps through a two-word lesson with play, repeat, next and back, then past the last word to
     * the end screen, after which the server records the lesson as learned.
     */
    @Test
    public void learningALessonsWordsPlaysEachWordAndFinishesTheLesson() throws Exception {
        signIn("learner");
        // Every media source reports a length of 2000 ms, which the word page prints as 00:02.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        DetailLessonActivity lesson = lesson(1, "lesson-1-2-1", "Unit 2: My family");
        View page = lesson.findViewById(R.id.container);
        waitUntil("first word", () -> text(lesson, R.id.tv_count).equals("1/2") && text(lesson, R.id.tv_time_end).equals("00:02"));
        assertShown(page, R.id.iv_pre, R.id.iv_next, R.id.iv_thumb_video);
        tap(lesson, R.id.iv_play_pause);
        assertEquals(R.drawable.ic_pause, drawable(page, R.id.iv_play_pause));
        tap(lesson, R.id.iv_repeat);
        // AppUtil.isRepeat is static state, so its value outlives this activity.
        assertTrue(AppUtil.isRepeat);
        assertEquals(R.drawable.ic_repeat_active, drawable(page, R.id.iv_repeat));
        tap(lesson, R.id.iv_next);
        assertEquals("2/2", text(lesson, R.id.tv_count));
        // Moving to the next word shows the plain repeat icon again.
        assertEquals(R.drawable.ic_repeat, drawable(page, R.id.iv_repeat));
        tap(lesson, R.id.iv_pre);
        assertEquals("1/2", text(lesson, R.id.tv_count));
        tap(lesson, R.id.iv_next);
        // Two nexts from word one: the first goes to word two, the second past it to the end
        // screen.
        tap(lesson, R.id.iv_next);
        // The end layout may not exist yet, so it is checked for null before its visibility is
        // read.
        waitUntil("end of the lesson", () -> lesson.findViewById(R.id.layout_end_word) != null
                && lesson.findViewById(R.id.layout_end_word).getVisibility() == View.VISIBLE);
        assertTrue(progress("lessons").has("lesson-1-2-1"));
    }

    /**
     * Walks a type 2 lesson of three tasks whose pages differ by layout. It then walks a second
     * lesson with a crossword, a word list and a sorted word table, and each lesson must reach its
     * end screen.
     */
    @Test
    public void doingALessonsActivitiesShowsEachTaskByItsTypeAndFinishesTheLesson() throws Exception {
        signIn("learner");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        DetailLessonActivity first = lesson(2, "lesson-2-1-1", "Unit 1: Greetings");
        View page = first.findViewById(R.id.container);
        waitUntil("first task", () -> text(page, R.id.tv_title).equals("Activity 1"));
        assertShown(page, R.id.iv_pre, R.id.iv_next);
        assertEquals("Watch:", text(page, R.id.tv_sub_title));
        // Each entry lists the views that must be visible on tasks one, two and three before
        // moving on.
        int[][] shown = {{R.id.layout_video}, {R.id.layout_media, R.id.iv_learn_word}, {R.id.layout_media, R.id.iv_learn_word_circle}};
        for (int[] views : shown) {
            for (int id : views) assertEquals(View.VISIBLE, page.findViewById(id).getVisibility());
            tap(page, R.id.iv_next);
        }
        waitUntil("end of the first lesson", () -> first.findViewById(R.id.layout_end_word) != null);
        assertTrue(progress("lessons").has("lesson-2-1-1"));

        DetailLessonActivity second = lesson(2, "lesson-2-1-2", "Unit 1: Greetings");
        View tasks = second.findViewById(R.id.container);
        waitUntil("crossword", () -> text(tasks, R.id.tv_part_1).length() > 0);
        // The crossword clues come in two parts, across and down, each numbered.
        assertEquals("Hàng ngang \n1. HELLO\n2. NAME", text(tasks, R.id.tv_part_1));
        assertEquals("Hàng dọc\n1. HI\n2. BYE", text(tasks, R.id.tv_part_2));
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.btn_check).getVisibility());
        tap(tasks, R.id.iv_next);
        assertEquals("morning", text(row(tasks.findViewById(R.id.rcv_word), 0), R.id.tv_item_buton));
        tap(tasks, R.id.iv_next);
        // The words must be in plain string order, e.g. "good morning" before "good night" before
        // "goodbye", because a space sorts before any letter.
        String[] sorted = {"good morning", "good night", "goodbye", "hello"};
        for (int i = 0; i < sorted.length; i++) assertEquals(sorted[i], text(row(tasks.findViewById(R.id.rcv_word_table), i), R.id.tv_item_buton));
        tap(tasks, R.id.iv_next);
        waitUntil("end of the second lesson", () -> second.findViewById(R.id.layout_end_word) != null);
    }

    /**
     * Finishes a lesson started from home and hands its result back. Choosing exercises makes home
     * show the exercise tab, while continuing to learn leaves the result cancelled.
     */
    @Test
    public void endOfALessonOpensTheExerciseTabOrGoesBackToLearning() throws Exception {
        HomeActivity home = home("learner", BOOK_1);
        RecyclerView topics = home.findViewById(R.id.rcv_topic);
        waitUntil("topics", () -> count(home, R.id.rcv_topic) == 2);
        tap(row(topics, 0));
        // Row 0 expands the first topic, so row 2 is its second lesson.
        tap(row(topics, 2));
        ShadowActivity.IntentForResult sent = shadowOf(home).getNextStartedActivityForResult();
        DetailLessonActivity lesson = Robolectric.buildActivity(DetailLessonActivity.class, sent.intent).setup().get();
        learnBothWords(lesson);
        tap(lesson, R.id.btn_do_exercise);
        assertTrue(lesson.isFinishing());
        // Delivers the lesson's result code and data to home under the intent that started it.
        shadowOf(home).receiveResult(sent.intent, shadowOf(lesson).getResultCode(), shadowOf(lesson).getResultIntent());
        assertTrue(shown(home) instanceof ExerciseFragment);
        assertEquals("Bài tập", text(home, R.id.tv_title));
        assertEquals(R.id.nav_exercise, tabs(home).getSelectedItemId());

        DetailLessonActivity again = lesson(1, "lesson-1-1-2", "Unit 1: Hello");
        learnBothWords(again);
        tap(again, R.id.btn_learn_continue);
        assertTrue(again.isFinishing());
        // Continuing sets no result, so the default RESULT_CANCELED remains.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    /**
     * The three score slots show the points of the topic's three exercises, each slot with its own
     * border drawable.
     */
    @Test
    public void exerciseTabListsTheTopicsExercisesWithTheirPointsAndOpensOne() throws Exception {
        HomeActivity home = home("learner", BOOK_1);
        tap(home, R.id.nav_exercise);
        assertEquals("Bài tập", text(home, R.id.tv_title));
        waitUntil("exercises", () -> count(home, R.id.rcv_exercise) == 2);
        View hello = row(home.findViewById(R.id.rcv_exercise), 0);
        assertEquals("Unit 1: Hello", text(hello, R.id.tv_title));
        int[][] slots = {{R.id.tv_score_1, R.drawable.bg_border_button}, {R.id.tv_score_2, R.drawable.bg_border_button_2},
                {R.id.tv_score_3, R.drawable.bg_border_button_4}};
        // 1000 points are printed with a dot separator as 1.000.
        String[] points = {"1.000", "600", "0"};
        for (int i = 0; i < slots.length; i++) {
            assertEquals(points[i], text(hello, slots[i][0]));
            // getCreatedFromResId returns the drawable resource the background was loaded from.
            assertEquals(slots[i][1], shadowOf(hello.findViewById(slots[i][0]).getBackground()).getCreatedFromResId());
        }
        tap(hello, R.id.iv_2);
        Intent exercise = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailLessonActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals(3, exercise.getIntExtra("type", 0));
        // iv_2 opens the second exercise of the first topic as type 3.
        assertEquals("ex-1-1-2", exercise.getStringExtra("exercise_id"));
        assertEquals("Unit 1: Hello", exercise.getStringExtra("topic_name"));
    }

    /** Also the exercise's scoring: a point for each right pick, spelling and saying, none else. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as a device measures them
    public void aWordExerciseScoresEachRoundAndSubmitsTheRightAnswers() throws Exception {
        signIn("learner");
        // Each source played first counts as feedback; a source that is one of the three word
        // sounds is taken back out of that count and recorded as heard, so feedback counts only
        // the other sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            feedback++;
            for (String word : new String[]{"mother", "father", "baby"}) {
                if (source.equals(DataSource.toDataSource("https://media.example/words/" + word + ".mp3"))) {
                    heard = word;
                    feedback--;
                }
            }
            // Every sound lasts 1 s of app time.
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        // Registers a recognition service so the platform reports speech recognition as available,
        // and grants the microphone permission, so the saying questions can record.
        ComponentName recognizer = new ComponentName("org.example.speech", "org.example.speech.Recognizer");
        shadowOf(app().getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(app().getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // These are the extras an exercise is started with: its id, type 3 and the topic name.
        Bundle extras = new Bundle();
        extras.putString("exercise_id", "ex-1-2-1");
        extras.putInt("type", 3);
        extras.putString("topic_name", "Unit 2: My family");
        DetailLessonActivity exercise = Robolectric.buildActivity(DetailLessonActivity.class,
                new Intent(app(), DetailLessonActivity.class).putExtras(extras)).setup().get();
        View page = exercise.findViewById(R.id.container);
        waitUntil("first question", () -> text(page, R.id.tv_count).equals("1/9"));
        // pick the heard word: the right one, none, a wrong one; spell it: wrongly, not in time, rightly; say it: wrongly, rightly twice
        for (String how : new String[]{"right", "none", "wrong", "wrong", "none", "right", "wrong", "right", "right"}) answer(page, how);
        waitUntil("points earned", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_current_score) != null);
        Dialog earned = ShadowDialog.getLatestDialog();
        // Four right answers earn 400, which is 100 each: one pick, one spelling and two sayings.
        assertEquals("400", text(earned.findViewById(R.id.tv_score)));
        // The learner's total goes from 800 to 1200, printed as 1.200.
        assertEquals("1.200", text(earned.findViewById(R.id.tv_current_score)));
        tap(earned.findViewById(R.id.btn_continue));
        Dialog level = ShadowDialog.getLatestDialog();
        // The new total passes the 1.000 limit that home shows for the current rank, so a new
        // title is announced.
        assertEquals("Bạn đã đạt \ndanh hiệu: Bạc", text(level.findViewById(R.id.tv_prize)));
        // Native graphics lets the two-line title be measured as on a device.
        assertTrue(wholeTextShown(level.findViewById(R.id.tv_prize)));
        tap(level.findViewById(R.id.iv_close));
        assertEquals("400", text(exercise, R.id.tv_point));
        JsonObject result = progress("exercises").getAsJsonObject("ex-1-2-1");
        assertEquals(4, result.get("lastRight").getAsInt());
        // The server keeps four right answers and 400 points for this exercise.
        assertEquals(400, result.get("pts").getAsInt());
    }

    /**
     * Lists three notifications with two unseen, opens one without an action and one that leads to
     * learning, then opens a pushed one that leads to exercises.
     */
    @Test
    public void notificationsAreListedMarkedSeenAndLeadToLearningOrExercises() throws Exception {
        HomeActivity home = home("learner", BOOK_1);
        waitUntil("badge", () -> text(home, R.id.tv_number_noti).equals("2"));
        tap(home, R.id.iv_right);
        assertEquals("Thông báo", text(home, R.id.tv_title));
        waitUntil("notifications", () -> count(home, R.id.rcv_notification) == 3);
        // Row 2 is the welcome notice, which shows no action button.
        View welcome = row(home.findViewById(R.id.rcv_notification), 2);
        assertEquals("Chào mừng", text(welcome, R.id.tv_title));
        tap(welcome);
        View page = home.findViewById(R.id.content);
        assertEquals("Chào mừng bạn đến với ứng dụng học tiếng Anh!", text(page, R.id.tv_title));
        assertEquals(View.GONE, page.findViewById(R.id.btn_do).getVisibility());
        tap(home, R.id.iv_left);
        waitUntil("notifications again", () -> count(home, R.id.rcv_notification) == 3);
        tap(row(home.findViewById(R.id.rcv_notification), 0));
        // The time is printed as two digits, two digits, four digits and hours:minutes, separated
        // by spaces.
        assertTrue(text(page, R.id.tv_timer).matches("\\d\\d \\d\\d \\d{4} \\d\\d:\\d\\d"));
        // Opening the first notice marks it seen on the server.
        waitUntil("marked seen", () -> progress("notificationsSeen").has("noti-1"));
        assertEquals("Học ngay", text(page, R.id.btn_do));
        tap(page, R.id.btn_do);
        assertTrue(shown(home) instanceof HomeFragment);

        // Passes the stored notification as JSON to the push-open handler, which must start an
        // activity; that intent builds a new HomeActivity showing the notice.
        OneSignal.deliverOpenedNotification(new JSONObject(server.store.byId("notifications", "noti-2").toString()));
        Intent opened = shadowOf(app()).getNextStartedActivity();
        HomeActivity fromPush = Robolectric.buildActivity(HomeActivity.class, opened).setup().get();
        assertEquals("Hoàn thành bài tập Unit 1 để nhận thêm điểm thành viên.", text(fromPush.findViewById(R.id.content), R.id.tv_title));
        assertEquals("Làm bài tập", text(fromPush, R.id.btn_do));
        tap(fromPush, R.id.btn_do);
        assertTrue(shown(fromPush) instanceof ExerciseFragment);
    }

    // ---- rules ------------------------------------------------------------------------------

    @Test
    public void listeningAndExercisesWaitForASavedBook() throws Exception {
        HomeActivity home = home("learner", null);
        assertFalse(tabs(home).getMenu().findItem(R.id.nav_listening).isEnabled());
        assertFalse(tabs(home).getMenu().findItem(R.id.nav_exercise).isEnabled());
        for (int entry : new int[]{R.id.cl_exercise, R.id.cl_listening, R.id.cl_home}) {
            // The toast count is reset for each entry, so every count covers only that entry's
            // tap.
            ShadowToast.reset();
            tap(home, entry);
            assertEquals(entry == R.id.cl_home ? 0 : 1, ShadowToast.shownToastCount());
            assertTrue(shown(home) instanceof ChooseBookFragment);
        }
        // The extra type 1 asks home to open straight on exercises.
        Intent exercises = new Intent(home, HomeActivity.class).putExtra("type", 1);
        assertTrue(shown(Robolectric.buildActivity(HomeActivity.class, exercises).setup().get()) instanceof ChooseBookFragment);
        assertEquals(NEED_BOOK, toast());
        // The book is saved for the next HomeActivity; the one already built is not checked again.
        PrefUtil.saveBook(BOOK_1, home);
        HomeActivity withBook = Robolectric.buildActivity(HomeActivity.class, exercises).setup().get();
        assertTrue(shown(withBook) instanceof ExerciseFragment);
        assertEquals(R.id.nav_exercise, tabs(withBook).getSelectedItemId());
    }

    /**
     * Books arrive as JSON with a numeric type: lessons of a type 1 book open as type 2, and
     * lessons of a type 2 book open as type 1. A lesson opened as words that has no words closes
     * itself.
     */
    @Test
    public void aLessonOpensAsWordsOrActivitiesByItsBooksTypeAndOneWithoutWordsCloses() throws Exception {
        // As the server sends them: a book's type says how its lessons open.
        Book talk = new com.google.gson.Gson().fromJson("{\"_id\":\"book-2\",\"title\":\"Tiếng Anh giao tiếp\",\"type\":1}", Book.class);
        Book starter = new com.google.gson.Gson().fromJson("{\"_id\":\"book-3\",\"title\":\"English Starter\",\"type\":2}", Book.class);
        // Each book has one topic; row 0 expands it, so row 1 is its first lesson.
        for (Book book : new Book[]{talk, starter}) {
            HomeActivity home = home("learner", book);
            RecyclerView topics = home.findViewById(R.id.rcv_topic);
            waitUntil("topics", () -> count(home, R.id.rcv_topic) == 1);
            tap(row(topics, 0));
            tap(row(topics, 1));
            // getNextStartedActivityForResult removes the intent it returns, so each book's check
            // sees only its own lesson.
            assertEquals(book == talk ? 2 : 1, shadowOf(home).getNextStartedActivityForResult().intent.getIntExtra("type", 0));
        }
        DetailLessonActivity wordless = lesson(1, "lesson-2-1-2", "Unit 1: Greetings");
        // The activity must finish by itself once it finds the lesson has no words.
        waitUntil("closed", wordless::isFinishing);
    }

    /**
     * A code the server does not know is refused. The send button comes back, the dialog stays
     * open, and the account's book list and the saved user are unchanged.
     */
    @Test
    public void anUnknownActivationCodeIsRefusedAndChangesNothing() throws Exception {
        HomeActivity home = home("learner", null);
        waitUntil("books", () -> count(home, R.id.rcv_book) == 5 && PrefUtil.getDataUser(home) != null);
        tap(row(home.findViewById(R.id.rcv_book), 2), R.id.btn_learn_now);
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edt_book_id)).setText("BOOK9-2024");
        tap(ask.findViewById(R.id.tv_send));
        // The wait ends when the send button is enabled again, which marks the end of the request.
        waitUntil("refusal", () -> ask.findViewById(R.id.tv_send).isEnabled());
        assertEquals("Mã sách không hợp lệ, vui lòng kiểm tra lại!", toast());
        assertTrue(ask.isShowing());
        // The learner still owns only book-1, so row 2's book was not activated.
        assertEquals("[\"book-1\"]", server.accounts.byId("learner").getAsJsonArray("books").toString());
        assertEquals(Collections.singletonList("book-1"), PrefUtil.getDataUser(home).getBooks());
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Signs in through the server's token exchange and keeps the token as WaitFragment does. */
    private static void signIn(String account) throws Exception {
        // The exchange gets a prefixed account name and a null second value; the returned access
        // token is saved with the Bearer prefix under the key "token".
        String token = NetworkModule.getService().getTokenfromFacebook("facebook." + account, null).execute().body().getAccessToken();
        PrefUtil.saveString(app(), "token", "Bearer " + token);
    }

    /** Signs in, keeps the book as ChooseBookFragment does (none when null) and starts HomeActivity. */
    private static HomeActivity home(String account, Book book) throws Exception {
        signIn(account);
        // The book is saved before the activity is built, so home reads it as it starts.
        PrefUtil.saveBook(book, app());
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)).setup().get();
    }

    /** Starts DetailLessonActivity with the extras TopicExpandableAdapter sends. */
    private static DetailLessonActivity lesson(int type, String lessonId, String topic) {
        Bundle bundle = new Bundle();
        bundle.putString("topic_name", topic);
        // lesson_id is put as a Serializable; the value is a String, so reading it back as a
        // string extra still works.
        bundle.putSerializable("lesson_id", lessonId);
        bundle.putInt("type", type);
        Intent intent = new Intent(app(), DetailLessonActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(DetailLessonActivity.class, intent).setup().get();
    }

    /** Goes through a two-word lesson to its end screen. */
    private static void learnBothWords(DetailLessonActivity lesson) {
        // The lesson must have exactly two words.
        waitUntil("words", () -> text(lesson, R.id.tv_count).equals("1/2"));
        tap(lesson, R.id.iv_next);
        tap(lesson, R.id.iv_next);
        // btn_learn_continue is looked up to tell when the end screen has appeared.
        waitUntil("end of the lesson", () -> lesson.findViewById(R.id.btn_learn_continue) != null);
    }

    /** Answers the exercise question shown ("right", "wrong" or "none") and waits for the next. */
    private void answer(View page, String how) {
        // The count before answering; the final wait compares against it to see the next question.
        String count = text(page, R.id.tv_count);
        // The visible layout shows the kind of question: a word pick, a spelling, or otherwise a
        // saying.
        if (page.findViewById(R.id.layout_word).getVisibility() == View.VISIBLE) {
            // Playing the sound sets heard through the media provider.
            tap(page, R.id.iv_speak_choose);
            RecyclerView words = page.findViewById(R.id.rcv_word);
            for (int i = 0; i < words.getAdapter().getItemCount() && !how.equals("none"); i++) {
                // For right it takes the row whose word equals heard; for wrong, the first row
                // that differs; for none the loop does not run.
                if (text(row(words, i), R.id.tv_item_buton).equals(heard) == how.equals("right")) {
                    tap(row(words, i));
                    break;
                }
            }
            // The feedback count is taken before the 9 s pause; for none it must not change,
            // because no right or wrong sound may play.
            int sounds = feedback;
            idle(9);
            if (how.equals("none")) assertEquals("a question left without a pick is not graded", sounds, feedback);
        } else if (page.findViewById(R.id.layout_character).getVisibility() == View.VISIBLE) {
            tap(page, R.id.iv_speak_choose_character);
            // Right spells heard, wrong spells it backwards, e.g. mother as rehtom, and none types
            // nothing.
            String letters = how.equals("right") ? heard : how.equals("wrong") ? new StringBuilder(heard).reverse().toString() : "";
            RecyclerView tiles = page.findViewById(R.id.rcv_base_character);
            for (char letter : letters.toCharArray()) {
                for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
                    // For each letter the first tile showing it is tapped; a letter with no tile
                    // is skipped.
                    if (text(row(tiles, i), R.id.tv_item_buton).equals(String.valueOf(letter))) {
                        tap(row(tiles, i));
                        break;
                    }
                }
            }
            // After a wrong spelling the next-column button must show, and it is used to move on.
            if (how.equals("wrong")) {
                assertShown(page, R.id.iv_next_column);
                tap(page, R.id.iv_next_column);
            }
            // Waiting 19 s without typing lets the spelling time run out.
            if (how.equals("none")) idle(19);
        } else {
            String word = text(page, R.id.tv_word);
            assertShown(page, R.id.iv_record, R.id.iv_next);
            // Right needs one try; wrong uses three tries, each heard as "mouse".
            for (int tries = how.equals("right") ? 1 : 3; tries > 0; tries--) {
                tap(page, R.id.iv_record);
                Bundle results = new Bundle();
                // The recognizer's results are set directly through its shadow, as if speech had
                // come back.
                results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(how.equals("right") ? word : "mouse")));
                shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
            }
            // Waits 4 s for the feedback and the move to the next question.
            idle(4);
        }
        // The last question has no next one, so the count 9/9 ends the wait at once.
        waitUntil("next question", () -> !text(page, R.id.tv_count).equals(count) || count.equals("9/9"));
    }

    /** Lets a few frames and posted work run. */
    private static void settle() {
        // Advances the main looper by 50 ms, running whatever was posted for the next few frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets that many seconds of the app's clock pass (sounds, countdowns, delays). */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The learner's progress record of that kind on the server. */
    private JsonObject progress(String kind) {
        // Progress is always read from the learner account, even in tests signed in as another
        // account.
        return Accounts.progress(server.accounts.byId("learner"), kind);
    }

    private static BottomNavigationView tabs(Activity activity) {
        return activity.findViewById(R.id.bottom_navigation);
    }

    /**
     * Taps the view between frames: ButterKnife takes one tap a frame, and its shared guard opens
     * again only when the frame after the tap runs.
     */
    private static void tap(View view) {
        // Settling first lets the frame after any earlier tap run so the guard opens; settling
        // after the tap runs the work the tap posted.
        settle();
        view.performClick();
        settle();
    }

    private static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The text as the user reads it (the app writes some Vietnamese with combining marks). */
    private static String text(View view) {
        return Normalizer.normalize(((TextView) view).getText(), Normalizer.Form.NFC);
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String toast() {
        // Fails with a NullPointerException if no toast has been shown.
        return Normalizer.normalize(ShadowToast.getTextOfLatestToast(), Normalizer.Form.NFC);
    }

    /** Each of these images is laid out with a picture, so the user can see it. */
    private static void assertShown(View root, int... ids) {
        // A width above zero means the image was laid out; the id's resource name is used as the
        // failure message.
        for (int id : ids) {
            ImageView image = root.findViewById(id);
            assertTrue(image.getResources().getResourceEntryName(id), image.getWidth() > 0 && image.getDrawable() != null);
        }
    }

    private static int drawable(View root, int id) {
        // Returns the drawable resource the image was created from, for comparison with R.drawable
        // values.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Rows in the list with that id, 0 while it is not shown. */
    private static int count(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // A missing list, or one without an adapter, counts as 0 rows, so waits can poll before
        // the screen exists.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row of the list at that position, laid out. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first gives the row a view holder, and settling lays it out; a position with
        // no row still yields null and fails on itemView.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Fragment shown(HomeActivity home) {
        // Settles first so pending fragment transactions are applied before the fragment is read.
        settle();
        return home.getSupportFragmentManager().findFragmentById(R.id.content);
    }
}
