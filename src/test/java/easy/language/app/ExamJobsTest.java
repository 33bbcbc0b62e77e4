/*
 * Drives the app's exam screens end to end under Robolectric against the test server.
 * ExerciseManagerActivity covers categories, exam lists, statistics, histories and wrong
 * questions, and DetailExerciseWBookActivity covers a timed exam and its result fragment; the
 * ApiInterface calls are also made directly to check submit scoring. Each test signs in as the
 * same account, opens a screen through the helpers at the end, waits for server data to reach the
 * views, then taps through. It checks both the shown texts and the session records the server
 * stored. Texts are compared after NFC normalisation, and each tap runs the main looper afterwards
 * so the next tap is accepted.
 */
package easy.language.app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import easy.language.app.model.exercise.Answer;
import easy.language.app.model.exercise.Result;
import easy.language.app.model.exercise.ResultResponse;
import easy.language.app.model.exercise.SubmitAnswer;
import easy.language.app.model.exercise.SubmitRequest;
import easy.language.app.network.ApiInterface;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.sheet.SelectBottomSheet;
import easy.language.app.view.activity.DetailExerciseWBookActivity;
import easy.language.app.view.activity.ExerciseManagerActivity;
import easy.language.app.view.fragment.exercisewithbook.ResultExerciseFragment;
import easy.language.app.view.fragment.exercisewithbook.ViewResultHistoryFragment;
import easy.language.app.view.fragment.exercisewithbook.ViewResultWrongAnswerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Exams: categories, an exam list, a timed exam and its result, statistics, history, wrong questions. */
@Config(qualifiers = "w360dp-h2000dp")
public class ExamJobsTest extends AppTest {

    /**
     * Runs before each test, so every screen and API call carries a bearer token issued by the
     * server for the learner account; the API test reads it back through AppUtil.getToken.
     */
    @Before
    public void signIn() {
        PrefUtil.saveString(RuntimeEnvironment.getApplication(), "token", "Bearer " + server.issueToken("learner"));
    }

    // ---- jobs ---------------------------------------------------------------------------------

    @Test
    public void examCategoriesOpenTheChosenCategory() {
        // The int extra 25 opens the category chooser; 24 opens the statistics screen in the tests
        // below.
        ExerciseManagerActivity a = manager(25);
        RecyclerView categories = a.findViewById(R.id.rcv_choose_exercise);
        // Categories arrive from the server asynchronously, so the test polls until both rows are
        // laid out before reading the second one.
        waitUntil("categories", () -> categories.getChildCount() == 2);
        assertEquals("Đề kiểm tra học kỳ", text(categories.getChildAt(1), R.id.tv_title));
        // Choosing the first category must store its id in preferences and replace the chooser
        // with that category's list of three exams.
        click(categories.getChildAt(0));
        RecyclerView exams = waitForList(a, R.id.rcv_exercise, 3);
        assertEquals("cat-thpt", PrefUtil.getString(a, "category_id"));
        assertEquals("Danh mục", text(a, R.id.tv_title));
        assertEquals("Đề minh họa 2023", text(exams.getChildAt(0), R.id.tv_name_topic));
        assertEquals("2/4", text(exams.getChildAt(0), R.id.tv_number_question));
        // The second exam is the one with an unfinished session, which the next test continues.
        assertEquals("Đang làm", text(exams.getChildAt(1), R.id.tv_status));
    }

    /**
     * Opening an exam with an unfinished session shows a dialog with the time left. Confirming
     * starts the exam activity with that session's id, the time remaining, a continue flag and the
     * saved answers, and the second question then shows its stored written answer. Native graphics
     * makes the check that the title and time fit use real text measurement.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as a device measures them
    public void anExamInProgressIsContinuedWithItsSession() {
        RecyclerView exams = waitForList(category(), R.id.rcv_exercise, 3);
        click(exams.getChildAt(1).findViewById(R.id.rl_container_topic));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Bài thi: Đề chính thức 2022", text(dialog.findViewById(R.id.tv_title)));
        assertEquals("50:00", text(dialog.findViewById(R.id.tv_time_left)));
        assertTrue(wholeTextShown(dialog.findViewById(R.id.tv_title)) && wholeTextShown(dialog.findViewById(R.id.tv_time_left)));
        click(dialog.findViewById(R.id.tv_view_result));
        // getNextStartedActivity only returns the recorded intent; the activity itself is built
        // from it with exam().
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailExerciseWBookActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ses-learner-2", next.getStringExtra("session_id"));
        assertEquals(600, next.getIntExtra("time_remain", -1));
        assertTrue(next.getBooleanExtra("flag_continue", false));
        assertEquals("cold", ((List<Answer>) next.getSerializableExtra("exam_array")).get(1).getAnswer());
        DetailExerciseWBookActivity a = exam(next);
        waitUntil("first question", () -> "1/2".equals(text(a, R.id.tv_count)));
        // Either reading is accepted because one countdown tick may already have run while waiting
        // for the first question.
        assertTrue(text(a, R.id.tv_timer).matches("50:00|49:59"));
        click(a.findViewById(R.id.iv_next));
        // The saved answer list carried "cold" at index 1, so it must reappear in the text box of
        // question two.
        assertEquals("cold", text(a, R.id.edt_answer));
    }

    /**
     * Answers two choice questions, skips the third, types the fourth, then submits through the
     * confirmation dialog and checks both the stored session and the score.
     */
    @Test
    public void aTimedExamIsAnsweredAndSubmitted() {
        DetailExerciseWBookActivity a = exam(startIntent("exam-1"));
        waitUntil("first question", () -> "1/4".equals(text(a, R.id.tv_count)));
        assertEquals("Đề minh họa 2023", text(a, R.id.tv_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_layout_play_sound).getVisibility());
        // Tapping rb_3 on the first question is expected to store "2" for q1-1, so the stored
        // value is not the button's own number.
        click(a.findViewById(R.id.rb_3));
        click(a.findViewById(R.id.iv_next));
        click(a.findViewById(R.id.rb_1));
        click(a.findViewById(R.id.iv_next));
        // Moving on without a choice leaves the third question unanswered.
        click(a.findViewById(R.id.iv_next));
        assertEquals("4/4", text(a, R.id.tv_count));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_layout_answer_write).getVisibility());
        ((EditText) a.findViewById(R.id.edt_answer)).setText("WENT ");
        JsonObject session = lastSession("exam-1");
        // Choices reach the session as they are made, but the typed text does not yet, so exactly
        // two answers exist before submitting.
        waitUntil("saved answers", () -> session.getAsJsonObject("answers").size() == 2);
        assertEquals("2", session.getAsJsonObject("answers").get("q1-1").getAsString());
        click(a.findViewById(R.id.tv_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_accept));
        View result = waitForResult(a);
        assertEquals("completed", session.get("status").getAsString());
        // The trailing space and the capitals are stored exactly as typed.
        assertEquals("WENT ", session.getAsJsonObject("answers").get("q1-4").getAsString());
        // Three questions were answered and all three count as right, so the score is 3 of 4,
        // which is 75%.
        assertEquals("3/4 (75%)", text(result, R.id.textView29));
    }

    /**
     * Submits an attempt with one wrong choice, then checks that the result screen fails it and
     * lists two attempts. When the earlier attempt is chosen, the screen must show that attempt's
     * score, its rank and a per-question comparison.
     */
    @Test
    public void theResultComparesWithAnEarlierAttempt() {
        DetailExerciseWBookActivity a = exam(startIntent("exam-1"));
        waitUntil("first question", () -> "1/4".equals(text(a, R.id.tv_count)));
        click(a.findViewById(R.id.rb_2));
        // ib_submit submits from the first question without stepping through the rest.
        click(a.findViewById(R.id.ib_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_accept));
        View result = waitForResult(a);
        assertEquals("BẠN ĐÃ KHÔNG VƯỢT QUA BÀI THI", text(result, R.id.textView25));
        assertEquals("Vui lòng làm lại bài thi để được xếp hạng", text(result, R.id.textView26));
        assertEquals("0/4 (0%)", text(result, R.id.textView29));
        Spinner attempts = result.findViewById(R.id.sp_time);
        // Waits for both the attempt list and the rank text, because they are filled by separate
        // loads.
        waitUntil("attempts", () -> attempts.getCount() == 2 && text(result, R.id.textView53).startsWith("Top"));
        // Spinner items are not TextViews, so the item itself is normalised through nfc.
        assertTrue(nfc(attempts.getItemAtPosition(1)).startsWith("Lần 1 ("));
        attempts.setSelection(1);
        // Selecting index 1, the earlier attempt, must replace the rank text with that attempt's
        // rank of top 50%.
        waitUntil("earlier rank", () -> "Top 50% số người thi điểm cao".equals(text(result, R.id.textView53)));
        assertEquals("2/4 (50%)", text(result, R.id.textView23));
        RecyclerView grid = result.findViewById(R.id.rcv_result);
        // Row 0 compares question one: right in the earlier attempt, wrong in this one.
        waitUntil("grid", () -> "Đúng".equals(text(grid.getChildAt(0), R.id.tv_last_time)));
        assertEquals("Sai", text(grid.getChildAt(0), R.id.tv_this_time));
        // The detail dialog for that row shows the question number and its text.
        click(grid.getChildAt(0).findViewById(R.id.tv_view_detail));
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("Câu hỏi 1", text(detail.findViewById(R.id.tv_number)));
        assertEquals("At a school", text(detail.findViewById(R.id.textView12)));
    }

    /**
     * Reads the statistics for all categories first, then selects the third entry of the category
     * spinner, whose figures must change to 0/1.
     */
    @Test
    public void statisticsShowTheFiguresAndTheTopFive() {
        ExerciseManagerActivity a = manager(24);
        waitUntil("statistics", () -> "1/4".equals(text(a, R.id.textView1_1)));
        assertEquals("100%", text(a, R.id.textView2_1));
        assertEquals("56%", text(a, R.id.textView3_1));
        assertEquals("50%", text(a, R.id.textView4_1));
        // The top-five list holds a single exam here.
        RecyclerView top = waitForList(a, R.id.rcv_top_5, 1);
        assertEquals("Đề minh họa 2023", text(top.getChildAt(0), R.id.tv_name_exam));
        Spinner category = a.findViewById(R.id.sp_time);
        // Waits for all three category entries so that setSelection has an item at index 2.
        waitUntil("categories", () -> category.getCount() == 3);
        category.setSelection(2);
        waitUntil("category statistics", () -> "0/1".equals(text(a, R.id.textView1_1)));
    }

    /**
     * Opens the first history row and checks that its result screen repeats the row's date, the
     * pass verdict and the score, then opens the second question's detail.
     */
    @Test
    public void aHistoryRowOpensThatResult() {
        ExerciseManagerActivity a = manager(24);
        click(a.findViewById(R.id.btn_histories));
        RecyclerView histories = waitForList(a, R.id.rcv_histories, 1);
        // The time is copied from the row, so the check does not depend on how it is formatted.
        String taken = text(histories.getChildAt(0), R.id.tv_time);
        click(histories.getChildAt(0).findViewById(R.id.cl_wrap));
        View result = waitForFragment(a, ViewResultHistoryFragment.class);
        assertEquals("Ngày làm bài: " + taken, text(result, R.id.textView27));
        assertEquals("CHÚC MỪNG BẠN ĐÃ VƯỢT QUA BÀI THI", text(result, R.id.textView25));
        assertEquals("2/4 (50%)", text(result, R.id.textView29));
        RecyclerView answers = waitForList(a, R.id.rcv_result, 4);
        // The tap is repeated inside the wait until a dialog shows, because a single tap can be
        // dropped while the row's data or the one-tap-a-frame guard is not ready.
        waitUntil("questions", () -> {
            click(answers.getChildAt(1).findViewById(R.id.tv_view_detail));
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog detail = ShadowDialog.getLatestDialog();
        // The detail of question two shows two answer texts and the wrong verdict.
        assertEquals("10 a.m.", text(detail.findViewById(R.id.textView11)));
        assertEquals("7 a.m.", text(detail.findViewById(R.id.textView12)));
        assertEquals("Sai", text(detail.findViewById(R.id.textView13)));
    }

    @Test
    public void aFrequentlyWrongQuestionShowsItsAnswers() {
        ExerciseManagerActivity a = manager(24);
        click(a.findViewById(R.id.btn_wrongs));
        RecyclerView wrongs = waitForList(a, R.id.rcv_wrong_answer, 1);
        // The row names the question by number and shows how often it was answered wrongly.
        assertEquals("Câu số 2", text(wrongs.getChildAt(0), R.id.tv_number_exam));
        assertEquals("1/1 (100%)", text(wrongs.getChildAt(0), R.id.tv_number_wrong_exam));
        click(wrongs.getChildAt(0).findViewById(R.id.cl_wrap));
        View question = waitForFragment(a, ViewResultWrongAnswerFragment.class);
        assertEquals("Câu hỏi hay sai: Đề minh họa 2023", text(a, R.id.tv_title));
        assertEquals("Câu số 2", text(question, R.id.tv_number));
        // The answers given to that question are listed in a list that reuses the id
        // rcv_histories.
        RecyclerView answers = waitForList(a, R.id.rcv_histories, 1);
        assertEquals("10 a.m.", text(answers.getChildAt(0), R.id.tv_answer));
        assertEquals("Sai", text(answers.getChildAt(0), R.id.tv_result));
    }

    // ---- rules --------------------------------------------------------------------------------

    @Test
    public void timeRunningOutSubmitsTheExam() {
        // exam-3 has two questions; one is answered and then the clock is left to run.
        DetailExerciseWBookActivity a = exam(startIntent("exam-3"));
        waitUntil("first question", () -> "1/2".equals(text(a, R.id.tv_count)));
        click(a.findViewById(R.id.rb_1));
        JsonObject session = lastSession("exam-3");
        // Advances the main looper clock by 59.5 s; by then the server must already hold a
        // reported time of 60 for the session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(59500));
        waitUntil("a minute reported", () -> session.get("time").getAsInt() == 60);
        // One more second takes the clock to 60.5 s, after which the exam must submit itself and
        // show its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View result = waitForResult(a);
        assertEquals("completed", session.get("status").getAsString());
        // Only the one picked answer was right, so the score is 1 of 2.
        assertEquals("1/2 (50%)", text(result, R.id.textView29));
        assertEquals("CHÚC MỪNG BẠN ĐÃ VƯỢT QUA BÀI THI", text(result, R.id.textView25));
        // The pass verdict shows together with the not-ranked message for this attempt, which the
        // clock submitted.
        assertEquals("Không đủ điều kiện xếp hạng", text(result, R.id.textView26));
    }

    /**
     * Leaves an exam through the back arrow and checks that its countdown no longer submits it:
     * the session must stay in progress after more than a minute of app time.
     */
    @Test
    public void leavingTheExamStopsItsCountdown() throws InterruptedException {
        ActivityController<DetailExerciseWBookActivity> c =
                Robolectric.buildActivity(DetailExerciseWBookActivity.class, startIntent("exam-3")).setup();
        DetailExerciseWBookActivity a = c.get();
        waitUntil("first question", () -> "1/2".equals(text(a, R.id.tv_count)));
        click(a.findViewById(R.id.iv_left));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_accept));
        // The activity is finishing but still alive, so the controller then runs pause, stop and
        // destroy before the clock is advanced.
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // A real sleep gives any request already handed to another thread time to reach the server
        // before the status is read.
        Thread.sleep(500);
        assertEquals("in-progress", lastSession("exam-3").get("status").getAsString());
    }

    /**
     * Viewing the result of a completed exam opens it for review. The timer stays fixed, and each
     * option's background shows green for the right choice and red for a wrong pick.
     */
    @Test
    public void reviewColoursRightWrongAndUnansweredQuestions() {
        RecyclerView exams = waitForList(category(), R.id.rcv_exercise, 3);
        click(exams.getChildAt(0).findViewById(R.id.rl_container_topic));
        TextView view = ShadowDialog.getLatestDialog().findViewById(R.id.tv_view_result);
        assertEquals("Xem kết quả", text(view));
        click(view);
        DetailExerciseWBookActivity a = exam(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitUntil("first question", () -> "1/4".equals(text(a, R.id.tv_count)));
        // The review timer stays at its starting value.
        assertEquals("45:00", text(a, R.id.tv_timer));
        assertEquals(green(a), background(a, R.id.ln_3));
        click(a.findViewById(R.id.iv_next));
        // On question two ln_4 must be red and ln_1, the right option, green.
        assertEquals(a.getResources().getColor(R.color.red), background(a, R.id.ln_4));
        assertEquals(green(a), background(a, R.id.ln_1));
        click(a.findViewById(R.id.iv_next));
        assertEquals(green(a), background(a, R.id.ln_2));
        click(a.findViewById(R.id.iv_next));
        // For a written question the whole answer area is green and the right answer is printed
        // below it.
        assertEquals(green(a), background(a, R.id.ln_wrap_answer));
        assertEquals("Câu trả lời đúng: went", text(a, R.id.tv_right_answer));
    }

    /**
     * Each status entry of the spinner keeps exactly one exam, and going back to entry 0 restores
     * all three. Choosing the third year in the bottom sheet then keeps one exam.
     */
    @Test
    public void theStatusAndYearFiltersNarrowTheExams() {
        ExerciseManagerActivity a = category();
        RecyclerView exams = waitForList(a, R.id.rcv_exercise, 3);
        Spinner status = a.findViewById(R.id.sp_time);
        // Index 0 is the show-all entry; its null is never read because the loop starts at 1.
        String[] byStatus = {null, "Kiểm tra nhanh", "Đề chính thức 2022", "Đề minh họa 2023"};
        for (int i = 1; i < 4; i++) {
            status.setSelection(i);
            String only = byStatus[i];
            waitUntil(only, () -> exams.getChildCount() == 1 && only.equals(text(exams.getChildAt(0), R.id.tv_name_topic)));
        }
        status.setSelection(0);
        // The adapter count is checked rather than the laid-out children, because the whole list
        // must be back.
        waitUntil("all", () -> exams.getAdapter().getItemCount() == 3);
        click(a.findViewById(R.id.tv_year));
        // Runs the looper so the bottom sheet fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        SelectBottomSheet sheet = null;
        // If several sheets are attached, the last one found wins; if none is attached, sheet
        // stays null and the dialog lookup fails.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof SelectBottomSheet) sheet = (SelectBottomSheet) f;
        RecyclerView years = sheet.getDialog().findViewById(R.id.rcv_year);
        waitUntil("years", () -> years.getChildCount() == 4);
        assertEquals("2022", text(years.getChildAt(2), R.id.tv_year));
        click(years.getChildAt(2));
        waitUntil("2022", () -> exams.getAdapter().getItemCount() == 1);
        assertEquals("Đề chính thức 2022", text(exams.getChildAt(0), R.id.tv_name_topic));
    }

    /**
     * Adds eleven completed sessions for exam-4, so that category's histories span pages: ten rows
     * on the first, one on the second and none on the third.
     */
    @Test
    public void historiesSearchByKeyAndPageWithinACategory() {
        for (int i = 0; i < 11; i++) {
            JsonObject old = new JsonObject();
            old.addProperty("_id", "old-" + i);
            old.addProperty("accountId", "learner");
            old.addProperty("examId", "exam-4");
            old.addProperty("status", "completed");
            old.addProperty("createdAt", backend.Store.now());
            old.add("answers", new JsonObject());
            // The sessions are written straight into the server's store with empty answers,
            // without going through the API.
            server.store.array("examSessions").add(old);
        }
        ExerciseManagerActivity a = manager(24);
        // Waiting for the category spinner ensures the screen's filters are loaded before
        // switching to histories.
        waitUntil("categories", () -> ((Spinner) a.findViewById(R.id.sp_time)).getCount() == 3);
        click(a.findViewById(R.id.btn_histories));
        RecyclerView histories = a.findViewById(R.id.rcv_histories);
        waitUntil("page 1", () -> histories.getAdapter().getItemCount() == 10);
        EditText search = a.findViewById(R.id.edt_search);
        search.setText("minh");
        // The search runs on the IME search action, not on each text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("found", () -> histories.getAdapter().getItemCount() == 1);
        click(a.findViewById(R.id.iv_next));
        // The single match fits on page one, so the next page of the search is empty.
        waitUntil("no second page of found", () -> histories.getAdapter().getItemCount() == 0);
        ((Spinner) a.findViewById(R.id.sp_exam_2)).setSelection(2);
        // Index 2 of the second spinner picks a category holding the eleven added sessions, so ten
        // rows show on its first page.
        waitUntil("category page 1", () -> histories.getAdapter().getItemCount() == 10);
        click(a.findViewById(R.id.iv_next));
        waitUntil("category page 2", () -> histories.getAdapter().getItemCount() == 1);
        click(a.findViewById(R.id.iv_next));
        waitUntil("empty page 3", () -> histories.getAdapter().getItemCount() == 0);
        // One step back from the empty third page must show ten rows, the first page's count, not
        // the single row of page two.
        click(a.findViewById(R.id.iv_previous));
        waitUntil("back on page 1", () -> histories.getAdapter().getItemCount() == 10);
    }

    /**
     * Calls the API with no screen. It starts exam-1 and checks that right answers are hidden
     * while the session is open, then submits two answers. It then checks the score, that the
     * session is closed, and that another account cannot read it.
     */
    @Test
    public void submitScoresRanksAndClosesTheSession() throws Exception {
        ApiInterface api = NetworkModule.getService();
        String token = AppUtil.getToken(RuntimeEnvironment.getApplication());
        String session = api.startExam(token, "exam-1").execute().body().getSessionId();
        // getRight is null on the questions of an open session.
        assertNull(api.getQuestions(token, session).execute().body().getExam().getQuestionGroups().get(0).getQuestions().get(0).getRight());
        SubmitRequest request = new SubmitRequest();
        // The written answer differs in spacing and case from the stored one; the result at index
        // 3 shows it still counts as right.
        request.setAnswers(Arrays.asList(new SubmitAnswer("q1-1", "2"), new SubmitAnswer("q1-4", " Went ")));
        ResultResponse response = api.submitAnswers(token, session, request).execute().body();
        Result result = response.getResult();
        assertEquals(2, result.getRights());
        // Two of the four questions had no answer sent, q1-2 and q1-3.
        assertEquals(2, result.getNotChooses());
        // Two right answers of four earn 5 points here, and the attempt passes.
        assertEquals(5f, result.getPoints(), 0);
        assertTrue(result.isPass());
        assertTrue(result.getAnswers().get(3).isRight());
        assertEquals(50, response.getRank());
        // Answering after the session is submitted is refused with 409.
        assertEquals(409, api.updateAnswer(token, session, "q1-2", "0").execute().code());
        // Once the session is submitted, the first question's right answer, 2, is returned; it is
        // the value submitted for q1-1.
        assertEquals("2", api.getQuestions(token, session).execute().body().getExam().getQuestionGroups().get(0).getQuestions().get(0).getRight());
        String other = "Bearer " + server.issueToken("lan");
        // Another account asking for this session's questions gets 404.
        assertEquals(404, api.getQuestions(other, session).execute().code());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static ExerciseManagerActivity manager(int type) {
        // The int extra "type" selects which screen the manager shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseManagerActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ExerciseManagerActivity.class, intent).setup().get();
    }

    /** The exam list of the first category, opened from the category screen. */
    private static ExerciseManagerActivity category() {
        ExerciseManagerActivity a = manager(25);
        RecyclerView categories = a.findViewById(R.id.rcv_choose_exercise);
        waitUntil("categories", () -> categories.getChildCount() == 2);
        click(categories.getChildAt(0));
        return a;
    }

    /** The intent MainExerciseFragment's "start" sends (AppUtil.startActivity with the exam id). */
    private static Intent startIntent(String examId) {
        // The exam id travels in the "type" extra as a string.
        return new Intent(RuntimeEnvironment.getApplication(), DetailExerciseWBookActivity.class).putExtra("type", examId);
    }

    private static DetailExerciseWBookActivity exam(Intent intent) {
        // setup() runs create, start and resume, so the exam starts loading as soon as this
        // returns.
        return Robolectric.buildActivity(DetailExerciseWBookActivity.class, intent).setup().get();
    }

    private JsonObject lastSession(String examId) {
        // Waits until the server holds at least one session for the exam, then returns the last
        // one in store order; with three sessions that is index 2. Tests keep reading the returned
        // object after later actions and expect it to show the server's updates.
        waitUntil("session of " + examId, () -> !server.store.where("examSessions", "examId", examId).isEmpty());
        List<JsonObject> sessions = server.store.where("examSessions", "examId", examId);
        return sessions.get(sessions.size() - 1);
    }

    private static int green(android.app.Activity a) {
        return a.getResources().getColor(R.color.green);
    }

    private static int background(android.app.Activity a, int id) {
        // Casts to ColorDrawable, so a view with any other kind of background throws a
        // ClassCastException here.
        return ((android.graphics.drawable.ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    private static RecyclerView waitForList(android.app.Activity a, int id, int rows) {
        // Checks for null first because the list may not be inflated yet, and it returns only once
        // exactly that many rows are laid out, so a longer list never matches.
        waitUntil("list rows", () -> a.findViewById(id) != null && ((RecyclerView) a.findViewById(id)).getChildCount() == rows);
        return a.findViewById(id);
    }

    private static View waitForResult(DetailExerciseWBookActivity a) {
        return waitForFragment(a, ResultExerciseFragment.class);
    }

    private static View waitForFragment(android.support.v4.app.FragmentActivity a, Class<? extends Fragment> type) {
        // The fragment in R.id.content must be of the given type, so an older fragment still
        // showing keeps the wait going.
        waitUntil(type.getSimpleName(), () -> type.isInstance(a.getSupportFragmentManager().findFragmentById(R.id.content)));
        return a.getSupportFragmentManager().findFragmentById(R.id.content).getView();
    }

    /** A tap; ButterKnife takes one tap a frame, so the main looper runs after it. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity a, int id) {
        return text(a.findViewById(id));
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(View view) {
        // Casts to TextView, so passing any other kind of view fails here.
        return nfc(((TextView) view).getText());
    }

    /** The app writes its Vietnamese with combining accents; compared composed. */
    private static String nfc(Object text) {
        return java.text.Normalizer.normalize(text.toString(), java.text.Normalizer.Form.NFC);
    }
}
