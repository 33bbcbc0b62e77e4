/*
 * Robolectric tests of the online-course screens against the backend replacement server, signed in
 * as the "lan" account with its token and its stored profile. Screens open through open(), which
 * records each controller so closeScreens can destroy those still alive after the test. The
 * server's account record is read back through mine() to see what the app reported. Lists are
 * measured and laid out at 1080×2400 every time they are read, so their attached rows can be
 * counted and inspected. Drags and clicks are sent as a user's touches, and every media source the
 * player prepares is recorded to check what played.
 */
package easy.language.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.Normalizer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import easy.language.app.model.learnonline.Course;
import easy.language.app.model.learnonline.Lesson;
import easy.language.app.model.learnonline.Section;
import easy.language.app.model.notused.Book;
import easy.language.app.model.notused.Profile;
import easy.language.app.util.PrefUtil;
import easy.language.app.view.activity.ChatBotActivity;
import easy.language.app.view.activity.DetailListeningActivity;
import easy.language.app.view.activity.DetailSectionActivity;
import easy.language.app.view.activity.HomeActivity;
import easy.language.app.view.activity.LearnOnlineActivity;
import easy.language.app.view.fragment.home.ChooseBookFragment;
import easy.language.app.view.fragment.learnonline.ChooseStudyFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The online course jobs: lessons, a lesson's sections, exercise sections, passive listening, statistics. */
public class CourseJobsTest extends AppTest {

    private final List<DataSource> played = new ArrayList<>();
    /**
     * Static because the static open() adds to it; closeScreens empties it after every test so
     * screens never carry over.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signInLan() {
        // Each source reports 8 s long with no preparation delay. The passive-listening test idles
        // 2 s, then 7 s more, crossing the half mark at 4 s and the end at 8 s.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(8000, 0);
        });
        // Signed in as the app leaves it: the bearer token and the profile stored.
        Context app = RuntimeEnvironment.getApplication();
        PrefUtil.saveString(app, "token", "Bearer " + server.issueToken("lan"));
        // The profile is built by the server from the same account record the tests later read
        // through mine().
        JsonObject profile = server.accounts.profile(server.accounts.byId("lan"));
        PrefUtil.saveDataUser(new Gson().fromJson(profile, Profile.class), app);
    }

    /** Closes the screens left open, so their per-minute timers stop with the test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            // Screens the test already destroyed itself are skipped.
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        opened.clear();
    }

    private JsonObject mine(String kind, String id) {
        JsonObject progress = server.accounts.byId("lan").getAsJsonObject("progress");
        // Null when the account has no record of that kind yet; getAsJsonObject(id) is also null
        // when that id has none.
        return progress.has(kind) ? progress.getAsJsonObject(kind).getAsJsonObject(id) : null;
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type, String key, java.io.Serializable value) {
        ActivityController<T> screen = Robolectric.buildActivity(type,
                new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value)).setup();
        opened.add(screen);
        return screen;
    }

    private static LearnOnlineActivity openCourse(String id, String title) {
        // The course travels under "value", with a thumbnail path built from its id.
        return open(LearnOnlineActivity.class, "value", new Course(id, title, "/courses/" + id + ".png")).get();
    }

    private static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list laid out on a phone-sized screen. */
    private static RecyclerView list(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        // Laid out again on every call, so rows added by an adapter change since the last call are
        // attached before they are counted.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        return root.findViewById(id);
    }

    private static RecyclerView waitForRows(Activity activity, int id, int rows) {
        // list() runs on each poll and lays out the screen again; the null check covers a fragment
        // whose list is not yet in the view tree.
        waitUntil(rows + " rows", () -> list(activity, id) != null && list(activity, id).getChildCount() == rows);
        return list(activity, id);
    }

    /** The text shown (composed: the app writes some Vietnamese marks as combining characters). */
    private static String text(View root, int id) {
        // NFC merges a base letter and its combining mark into one code point, so equals against
        // the literals in this file can succeed.
        return Normalizer.normalize(((TextView) root.findViewById(id)).getText(), Normalizer.Form.NFC);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static View tile(Activity activity, int listId, String word) {
        RecyclerView list = list(activity, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached rows are searched, so a word in a row that is not laid out fails as
            // not in the list.
            if (text(list.getChildAt(i), R.id.tv_word).equals(word)) return list.getChildAt(i);
        }
        throw new AssertionError(word + " is not in the list");
    }

    /** The user drags a tile: touching it starts the drag, the drop lands on the list. */
    private static void drag(Activity activity, int fromList, String word, int toList) {
        View tile = tile(activity, fromList, word);
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        View target = activity.findViewById(toList);
        // STARTED must come before DROP, because a view receives the drop only after it has
        // accepted the drag's start. The tile travels as local state.
        for (int action : new int[]{DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP}) {
            target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(-1).setY(-1).setLocalState(tile).build());
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static boolean checked(View root, int starId) {
        // A star counts as lit when its drawable was made from ic_star_check; any other resource
        // reads as unlit.
        return shadowOf(((ImageView) root.findViewById(starId)).getDrawable()).getCreatedFromResId() == R.drawable.ic_star_check;
    }

    private static Activity exercise() {
        // Gson parses the single-quoted JSON leniently.
        Section section = fromJson("{'_id':'cs-exercise-1','type':'exercise','title':'Bài tập chào hỏi'}", Section.class);
        Activity activity = open(DetailSectionActivity.class, "section", section).get();
        // The counter shows the current question over the total: four questions.
        waitUntil("questions", () -> text(activity, R.id.tv_count).equals("1/4"));
        return activity;
    }

    private static Lesson listening(String json) {
        return fromJson(json, Lesson.class);
    }

    // ---- jobs ---------------------------------------------------------------------------------

    @Test
    public void aHeldCourseListsItsLessonsAndALessonOpensItsSections() {
        LearnOnlineActivity activity = openCourse("course-1", "Giao tiếp cơ bản");
        // Two lessons; the first has done 0 of its 10.
        RecyclerView lessons = waitForRows(activity, R.id.rcv_study, 2);
        assertEquals("Chào hỏi", text(lessons.getChildAt(0), R.id.tv_name));
        assertEquals("0/10", text(lessons.getChildAt(0), R.id.tv_process));
        assertEquals("Giới thiệu bản thân", text(lessons.getChildAt(1), R.id.tv_name));
        lessons.getChildAt(0).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ChooseStudyFragment);
        assertEquals("Chào hỏi", text(activity, R.id.tv_title));


        // A course the account does not hold opens the book chooser; a held course chosen there opens its lessons.
        LearnOnlineActivity notHeld = openCourse("course-2", "Luyện nghe mỗi ngày");
        assertTrue(notHeld.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ChooseBookFragment);
        assertEquals("Chọn sách", text(notHeld, R.id.tv_title));
        // Row 3 of the five books is a held course; its learn-now button switches this screen to
        // that course's lessons.
        waitForRows(notHeld, R.id.rcv_book, 5).getChildAt(3).findViewById(R.id.btn_learn_now).performClick();
        idle();
        assertEquals("Học", text(notHeld, R.id.tv_title));
        assertEquals("Chào hỏi", text(waitForRows(notHeld, R.id.rcv_study, 2).getChildAt(0), R.id.tv_name));

        // From the chooser, the held course in the drawer opens its lessons with the listening and statistics tabs on.
        LearnOnlineActivity fromDrawer = openCourse("course-2", "Luyện nghe mỗi ngày");
        // Row 0 of the drawer's course list is the held course.
        waitForRows(fromDrawer, R.id.rcv_course, 2).getChildAt(0).performClick();
        idle();
        assertEquals("Chào hỏi", text(waitForRows(fromDrawer, R.id.rcv_study, 2).getChildAt(0), R.id.tv_name));
        android.view.Menu tabs = ((android.support.design.widget.BottomNavigationView) fromDrawer.findViewById(R.id.bottom_navigation)).getMenu();
        assertTrue(tabs.getItem(1).isEnabled() && tabs.getItem(2).isEnabled());

        // Back from the listening tab selects the lessons' tab again; back on the chooser of a course not held leaves.
        click(activity, R.id.nav_listening);
        // activity is the first screen, still open; back from listening reselects the study tab
        // instead of leaving.
        activity.onBackPressed();
        idle();
        assertEquals(R.id.nav_study, ((android.support.design.widget.BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        LearnOnlineActivity leaving = openCourse("course-2", "Luyện nghe mỗi ngày");
        leaving.onBackPressed();
        assertTrue(leaving.isFinishing());
    }

    @Test
    public void aCourseScreenRebuiltWithItsFragmentsStillOpensALesson() {
        ActivityController<LearnOnlineActivity> screen = open(LearnOnlineActivity.class, "value", new Course("course-1", "Giao tiếp cơ bản", "/courses/course-1.png"));
        waitForRows(screen.get(), R.id.rcv_study, 2);
        // recreate() rebuilds the activity from its saved state, fragments included; the rebuilt
        // screen must still open a lesson on a tap.
        screen.recreate();
        waitForRows(screen.get(), R.id.rcv_study, 2).getChildAt(0).performClick();
        idle();
        assertTrue(screen.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof ChooseStudyFragment);
    }

    @Test
    public void aLessonPlaysItsVideosReportsProgressAndOpensExercisesAndConversations() {
        JsonObject sections = new JsonObject();
        // The exercise is seeded with 5 stars before the screen loads, so its row starts with all
        // five stars lit.
        sections.add("cs-exercise-1", fromJson("{'stars':5}", JsonObject.class));
        server.accounts.byId("lan").getAsJsonObject("progress").add("courseSections", sections);
        LearnOnlineActivity activity = openCourse("course-1", "Giao tiếp cơ bản");
        waitForRows(activity, R.id.rcv_study, 2).getChildAt(0).performClick();
        RecyclerView parts = waitForRows(activity, R.id.rcv_category, 2);
        assertEquals("Phần 1: Học", text(parts.getChildAt(0), R.id.tv_name_listening));
        // The first video plays on its own. The 5 s of fake time that follow are what its progress
        // reports: progressCompleted 5.
        waitUntil("first video", () -> played.contains(DataSource.toDataSource("https://media-cdn.example/videos/hello.mp4")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        RecyclerView videos = list(activity, R.id.rcv_category).getChildAt(0).findViewById(R.id.rcv_section);
        // Tapping the second video switches playback, and the first video's progress is sent on
        // the switch.
        videos.getChildAt(1).findViewById(R.id.layout_study).performClick();
        waitUntil("second video", () -> played.contains(DataSource.toDataSource("https://media-cdn.example/videos/goodbye.mp4")));
        waitUntil("progress of the first", () -> mine("courseSections", "cs-video-1").has("progressCompleted"));
        assertEquals(5, mine("courseSections", "cs-video-1").get("progressCompleted").getAsInt());

        RecyclerView practice = list(activity, R.id.rcv_category).getChildAt(1).findViewById(R.id.rcv_section);
        assertEquals("Bài tập chào hỏi", text(practice.getChildAt(0), R.id.tv_name_exercise));
        // The seed has stars but no "right", hence 0 of 4.
        assertEquals("0/4", text(practice.getChildAt(0), R.id.tv_number_question));
        practice.getChildAt(0).findViewById(R.id.layout_exercise).performClick();
        Intent exercise = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailSectionActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals("cs-exercise-1", ((Section) exercise.getSerializableExtra("section")).getId());
        practice.getChildAt(1).findViewById(R.id.layout_exercise).performClick();
        Intent talk = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatBotActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals("cs-talk-1", ((Section) talk.getSerializableExtra("section")).getId());

        // The five-star row, recycled for the conversation that has none, shows none.
        assertTrue(checked(practice.getChildAt(0), R.id.iv_star_5));
        ((RecyclerView.Adapter) practice.getAdapter()).onBindViewHolder(practice.getChildViewHolder(practice.getChildAt(0)), 1);
        assertFalse(checked(practice.getChildAt(0), R.id.iv_star_5));
    }

    @Test
    public void anExerciseSectionGradesTheFourKindsAndEndsWithStars() {
        Activity activity = exercise();
        // Question 1 is a choice and rb_1 is right. The first submit grades and shows Tiếp tục;
        // the second moves on.
        click(activity, R.id.rb_1);
        click(activity, R.id.tv_submit);
        assertEquals("Tiếp tục", text(activity, R.id.tv_submit));
        click(activity, R.id.tv_submit);
        assertEquals("Xác nhận", text(activity, R.id.tv_submit));
        assertEquals("2/4", text(activity, R.id.tv_count));
        ((EditText) activity.findViewById(R.id.edt_answer)).setText(" Morning ");
        // Question 2 is typed: " Morning " still matches, and the right answer shows as "morning".
        click(activity, R.id.tv_submit);
        assertEquals("Câu trả lời đúng: morning", text(activity, R.id.tv_right_answer));
        click(activity, R.id.tv_submit);
        // Question 3 orders words: each tile is dragged from the choices into the pending list in
        // sentence order.
        for (String word : new String[]{"My", "name", "is", "Lan"}) drag(activity, R.id.rcv_choose, word, R.id.rcv_pending);
        click(activity, R.id.tv_submit);
        assertEquals("Tốt lắm", text(activity, R.id.tv_status));
        click(activity, R.id.tv_submit);
        assertEquals("Con vật", text(activity, R.id.tv_consonant_1));
        // Question 4 sorts words into two groups; the Con vật group takes cat and dog.
        for (String word : new String[]{"cat", "dog"}) drag(activity, R.id.rcv_choose_consonant, word, R.id.rcv_consonant_1);
        for (String word : new String[]{"red", "blue"}) drag(activity, R.id.rcv_choose_consonant, word, R.id.rcv_consonant_2);
        click(activity, R.id.tv_submit);
        click(activity, R.id.tv_submit);

        waitUntil("stars dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertEquals("Bạn đã hoàn thành bài Bài tập chào hỏi", text(root, R.id.textView21));
        assertTrue(checked(root, R.id.iv_star_5));
        // All 4 right: 5 stars and right=4 are stored for the section.
        assertEquals(5.0, mine("courseSections", "cs-exercise-1").get("stars").getAsDouble(), 0);
        assertEquals(4, mine("courseSections", "cs-exercise-1").get("right").getAsInt());
        // Do again restarts the section at question 1 of 4.
        root.findViewById(R.id.tv_do_again).performClick();
        assertEquals("1/4", text(activity, R.id.tv_count));
    }

    @Test
    public void aCoursesListeningTopicsLeadToItsLessons() {
        LearnOnlineActivity activity = openCourse("course-1", "Giao tiếp cơ bản");
        click(activity, R.id.nav_listening);
        RecyclerView topics = waitForRows(activity, R.id.rcv_lesson, 1);
        assertEquals("Hội thoại hằng ngày", text(topics.getChildAt(0), R.id.tv_name_topic));
        assertEquals("2 bài nghe", text(topics.getChildAt(0), R.id.tv_time_recent));
        topics.getChildAt(0).performClick();
        idle();
        RecyclerView lessons = waitForRows(activity, R.id.rcv_lesson, 2);
        assertEquals("Hỏi đường", text(lessons.getChildAt(1), R.id.tv_name_topic));
        assertEquals("01:35", text(lessons.getChildAt(1), R.id.tv_time_recent));
        assertEquals("0 lượt nghe", text(lessons.getChildAt(1), R.id.tv_time_listening));
        lessons.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailListeningActivity.class.getName(), next.getComponent().getClassName());
        Lesson lesson = (Lesson) next.getSerializableExtra("lesson");
        assertEquals("ll-2", lesson.getId());
        // A course lesson is not a book lesson, unlike the home tab's lesson in the next test.
        assertFalse(lesson.isWithBook());
    }

    @Test
    public void theHomeListeningTabListsTheBooksTopicsAndLessons() {
        // The stored book decides what the home screen's listening tab lists.
        PrefUtil.saveBook(fromJson("{'_id':'book-1','title':'Tiếng Anh 1'}", Book.class), RuntimeEnvironment.getApplication());
        AppCompatActivity home = open(HomeActivity.class, "type", 37).get();
        RecyclerView topics = waitForRows(home, R.id.rcv_lesson, 1);
        assertEquals("Bài hát thiếu nhi", text(topics.getChildAt(0), R.id.tv_name_topic));
        topics.getChildAt(0).performClick();
        idle();
        RecyclerView lessons = waitForRows(home, R.id.rcv_lesson, 1);
        assertEquals("Twinkle Twinkle", text(lessons.getChildAt(0), R.id.tv_name_topic));
        lessons.getChildAt(0).performClick();
        Lesson lesson = (Lesson) shadowOf(home).getNextStartedActivity().getSerializableExtra("lesson");
        assertEquals("lb-1", lesson.getId());
        assertTrue(lesson.isWithBook());
    }

    @Test
    public void passiveListeningCountsTheFirstPlayHalfEndAndTimeListened() {
        ActivityController<DetailListeningActivity> screen = open(DetailListeningActivity.class, "lesson", listening(
                "{'_id':'ll-1','title':'Ở quán cà phê','subtitle':'Gọi đồ uống','user':{'nListening':2,'listeningTime':40},"
                        + "'audio':{'_id':'audio-1','audioUrl':'/listening/cafe.mp3','thumbnailUrl':'/listening/cafe.jpg'}}"));
        Activity activity = screen.get();
        assertEquals("Ở quán cà phê", text(activity, R.id.tv_title_topic));
        assertEquals("Gọi đồ uống", text(activity, R.id.tv_description));
        // These are the counters passed in with the lesson, shown before any play.
        assertEquals("2", text(activity, R.id.tv_time_listening));
        assertEquals("40", text(activity, R.id.tv_total_listening));
        idle();
        assertTrue(played.contains(DataSource.toDataSource("https://static-files.example/listening/cafe.mp3")));
        click(activity, R.id.iv_play_pause);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil("first play", () -> mine("listening", "ll-1") != null && mine("listening", "ll-1").has("nListening"));
        // At 2 s of an 8 s clip, the half mark at 4 s is not yet passed.
        assertFalse(mine("listening", "ll-1").has("nListening50"));
        // 7 s more makes 9 s in all, past both the 4 s half and the 8 s end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        waitUntil("end", () -> mine("listening", "ll-1").has("nListening100"));
        screen.pause().stop().destroy();
        // Time listened is sent when the screen is destroyed: 8 s, the clip's length, not the 9 s
        // idled.
        waitUntil("time listened", () -> mine("listening", "ll-1").has("listeningTime"));
        JsonObject counters = mine("listening", "ll-1");
        assertEquals(1, counters.get("nListening").getAsInt());
        assertEquals(1, counters.get("nListening50").getAsInt());
        assertEquals(8, counters.get("listeningTime").getAsInt());
    }

    @Test
    public void courseStatisticsShowTimeStudyAndExerciseProgress() {
        JsonObject sections = new JsonObject();
        sections.add("cs-video-1", fromJson("{'progressCompleted':120,'timeSpent':60}", JsonObject.class));
        sections.add("cs-video-2", fromJson("{'progressCompleted':180,'timeSpent':10}", JsonObject.class));
        sections.add("cs-exercise-1", fromJson("{'right':3,'stars':3.8,'timeSpent':5}", JsonObject.class));
        server.accounts.byId("lan").getAsJsonObject("progress").add("courseSections", sections);
        LearnOnlineActivity activity = openCourse("course-1", "Giao tiếp cơ bản");
        click(activity, R.id.nav_statistic);
        // The statistics fill in after a server answer; an empty tv_time means they have not
        // arrived yet.
        waitUntil("statistics", () -> activity.findViewById(R.id.tv_time) != null && !text(activity, R.id.tv_time).isEmpty());
        assertEquals("Giao tiếp cơ bản", text(activity, R.id.tv_name));
        // The seeded timeSpent values 60 + 10 + 5 = 75 minutes show as 1h15m.
        assertEquals("1h15m", text(activity, R.id.tv_time));
        assertEquals("50.0%", text(activity, R.id.tv_progress_study));
        assertEquals("4/10", text(activity, R.id.tv_progress_exercise));
        assertEquals("50.0%", text(activity, R.id.textView1_1));
    }

    // ---- rules --------------------------------------------------------------------------------

    private void assertSound(int raw) {
        // Raw sounds play from the package's android.resource URI with the resource id; only the
        // latest source played is compared.
        assertEquals(DataSource.toDataSource("android.resource://easy.language.app/" + raw), played.get(played.size() - 1));
    }

    private static int background(Activity activity, int id) {
        // The cast assumes the answer rows' backgrounds are plain colors.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    @Test
    public void wrongAnswersGetTheirFeedbackAndAnAllWrongSectionSendsNoStars() {
        Activity activity = exercise();
        // A submit with nothing chosen counts as wrong: the wrong sound plays, rb_1 gets checked
        // and its row turns green to show the right answer.
        click(activity, R.id.tv_submit);
        assertSound(R.raw.wrong);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_1)).isChecked());
        assertEquals(color(R.color.green), background(activity, R.id.ln_1));
        click(activity, R.id.tv_submit);
        // Moves to question 2 and submits it with nothing typed.
        click(activity, R.id.tv_submit);
        assertEquals(color(R.color.orange), background(activity, R.id.ln_wrap_answer));
        // An empty typed answer leaves nothing after the label.
        assertEquals("Câu trả lời của bạn: ", text(activity, R.id.tv_your_answer));
        click(activity, R.id.tv_submit);
        // Three of the four words: the almost-right status and the wrong sound.
        for (String word : new String[]{"My", "name", "is"}) drag(activity, R.id.rcv_choose, word, R.id.rcv_pending);
        click(activity, R.id.tv_submit);
        assertEquals("Gần đúng rồi\nCố lên bạn nhé", text(activity, R.id.tv_status));
        assertSound(R.raw.wrong);
        click(activity, R.id.tv_submit);
        // One wrong word in each group: red goes to the animals and dog to the other group.
        for (String word : new String[]{"cat", "red"}) drag(activity, R.id.rcv_choose_consonant, word, R.id.rcv_consonant_1);
        for (String word : new String[]{"dog", "blue"}) drag(activity, R.id.rcv_choose_consonant, word, R.id.rcv_consonant_2);
        click(activity, R.id.tv_submit);
        assertSound(R.raw.wrong);
        // The misplaced tile gets the wrong background and a correctly placed one the right
        // background.
        assertEquals(R.drawable.bg_button_wrong, shadowOf(tile(activity, R.id.rcv_consonant_1, "red").getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_button_right, shadowOf(tile(activity, R.id.rcv_consonant_1, "cat").getBackground()).getCreatedFromResId());
        click(activity, R.id.tv_submit);

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertFalse(checked(dialog, R.id.iv_star_1));
        // With all four wrong, no star is lit and nothing is recorded for the section on the
        // server.
        assertNull(mine("courseSections", "cs-exercise-1"));
    }

    @Test
    public void partRightAnswersGiveRoundedStarsAndTheBestResultIsKept() {
        Activity activity = exercise();
        // rb_2 is wrong, so its row turns red and the right rb_1 row turns green.
        click(activity, R.id.rb_2);
        click(activity, R.id.tv_submit);
        assertEquals(color(R.color.red), background(activity, R.id.ln_2));
        assertEquals(color(R.color.green), background(activity, R.id.ln_1));
        click(activity, R.id.tv_submit);
        ((EditText) activity.findViewById(R.id.edt_answer)).setText("morning");
        click(activity, R.id.tv_submit);
        assertSound(R.raw.correct);
        assertEquals(color(R.color.green), background(activity, R.id.ln_wrap_answer));
        click(activity, R.id.tv_submit);
        for (String word : new String[]{"My", "name", "is", "Lan"}) drag(activity, R.id.rcv_choose, word, R.id.rcv_pending);
        click(activity, R.id.tv_submit);
        // Question 4 is submitted empty: 2 of 4 right, stored as 2.5 stars and shown as 3 lit
        // stars.
        click(activity, R.id.tv_submit);
        click(activity, R.id.tv_submit);
        click(activity, R.id.tv_submit);
        waitUntil("stars dialog", () -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(checked(dialog, R.id.iv_star_3));
        assertFalse(checked(dialog, R.id.iv_star_4));
        assertEquals(2.5, mine("courseSections", "cs-exercise-1").get("stars").getAsDouble(), 0);

        dialog.findViewById(R.id.tv_do_again).performClick();
        click(activity, R.id.rb_1);
        // Second run: rb_1 right, then 8 submits (grade and next for each question) leave
        // questions 2 to 4 empty. That is 1 of 4, one lit star.
        for (int i = 0; i < 8; i++) click(activity, R.id.tv_submit);
        // Counting shown dialogs tells the second stars dialog from the first, which would still
        // be the latest until then.
        waitUntil("second stars dialog", () -> ShadowDialog.getShownDialogs().size() == 2);
        assertTrue(checked(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.iv_star_1));
        assertFalse(checked(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.iv_star_2));
        // The stored 2.5 from the first run stays, since it is higher than this run's result.
        assertEquals(2.5, mine("courseSections", "cs-exercise-1").get("stars").getAsDouble(), 0);
    }

    @Test
    public void listeningMilestonesAreSentOnceRepeatPlaysAgainBookLessonsGoToTheBook() {
        Lesson course = listening("{'_id':'ll-2','user':{},'audio':{'_id':'audio-2','audioUrl':'/listening/way.mp3'}}");
        // A course lesson opened and closed without a play sends nothing, so ll-2 has no record at
        // the end.
        open(DetailListeningActivity.class, "lesson", course).pause().stop().destroy();

        Lesson book = listening("{'_id':'lb-1','user':{},'audio':{'_id':'audio-4','audioUrl':'/listening/twinkle.mp3'}}");
        book.setWithBook(true);
        ActivityController<DetailListeningActivity> screen = open(DetailListeningActivity.class, "lesson", book);
        idle();
        for (int round = 0; round < 2; round++) {
            click(screen.get(), R.id.iv_play_pause);
            // Each round idles 10 s over an 8 s clip, so the clip reaches its end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // After round 0 ends, the button shows play. In round 1 repeat is on and playback goes
            // on from the start, so it shows pause.
            assertEquals(round == 0 ? R.drawable.ic_play : R.drawable.ic_pause,
                    shadowOf(((ImageView) screen.get().findViewById(R.id.iv_play_pause)).getDrawable()).getCreatedFromResId());
            click(screen.get(), R.id.iv_repeat); // the second round plays on from the start after its end
        }
        screen.pause().stop().destroy();
        waitUntil("time listened", () -> mine("listening", "lb-1") != null && mine("listening", "lb-1").has("listeningTime"));
        JsonObject counters = mine("listening", "lb-1");
        // Two full plays, yet each milestone is counted once.
        for (String milestone : new String[]{"nListening", "nListening50", "nListening100"}) {
            assertEquals(milestone, 1, counters.get(milestone).getAsInt());
        }
        assertNull(mine("listening", "ll-2"));
    }
}
