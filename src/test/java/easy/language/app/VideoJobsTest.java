/*
 * Exercises the video screens under Robolectric: each test opens VideoManagerActivity with an int
 * "type" extra, uses waitUntil until the fragment in R.id.content shows the expected rows, then
 * taps, scrolls or picks a spinner entry and checks the next screen. It also checks the intent
 * that starts YoutubeActivity, or the status rows that the server keeps. The helpers walk the view
 * tree depth-first by id and read either the texts or the adapter item counts. Tests call
 * screen(activity) again after each step, inside the waitUntil lambdas, because a tap or back
 * press swaps the fragment under R.id.content.
 */
package easy.language.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import easy.language.app.model.video.Video;
import easy.language.app.util.PrefUtil;
import easy.language.app.view.activity.VideoManagerActivity;
import easy.language.app.view.activity.YoutubeActivity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The video area, from VideoManagerActivity as the drawers' video entries open it. */
public class VideoJobsTest extends AppTest {

    /** A screen that shows the three watched rows at once. */
    private static final String TALL = "w360dp-h900dp";

    @Before
    public void signIn() {
        // Runs before every test and stores a server-issued token for the account "learner" under
        // the "token" pref with a "Bearer " prefix; status() later matches rows by that same
        // account id.
        PrefUtil.saveString(RuntimeEnvironment.getApplication(), "token", "Bearer " + server.issueToken("learner"));
    }

    /** As AppUtil.startActivity(ctx, VideoManagerActivity.class, type) opens it. */
    private static ActivityController<VideoManagerActivity> open(int type) {
        // The type travels as the int extra "type"; setup() takes the activity through create,
        // start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoManagerActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(VideoManagerActivity.class, intent).setup();
    }

    private static View screen(VideoManagerActivity activity) {
        // Fails with a NullPointerException when no fragment sits in R.id.content yet.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content).getView();
    }

    /** The views with that id under root, in layout order. */
    @SuppressWarnings("unchecked")
    private static <T extends View> List<T> all(View root, int id) {
        List<T> found = new ArrayList<>();
        // The root itself counts, and children are visited before later siblings, so the result
        // follows the tree's pre-order.
        if (root.getId() == id) found.add((T) root);
        if (root instanceof ViewGroup) {
            // A RecyclerView only has child views for the rows it has laid out, so this walk sees
            // bound rows only.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    private static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        // Every match must be a TextView, or the cast throws ClassCastException.
        for (View v : all(root, id)) texts.add(((TextView) v).getText().toString());
        return texts;
    }

    /** Item counts of the lists with that id (what each list holds, shown or scrolled away). */
    private static List<Integer> counts(View root, int id) {
        List<Integer> counts = new ArrayList<>();
        // Unlike texts(), this reads adapter sizes, so it counts rows not yet laid out; the
        // highlight test expects counts 7, 5 and 4 but only six names.
        for (View v : all(root, id)) counts.add(((RecyclerView) v).getAdapter().getItemCount());
        return counts;
    }

    private static void tap(View root, int id, String text) {
        for (View v : all(root, id)) {
            // The first view in tree order whose text matches exactly takes the click, so a title
            // that appears twice is tapped in its first row.
            if (((TextView) v).getText().toString().equals(text)) {
                // a video's name sits in its card (cl_wrap), which takes the tap
                (id == R.id.tv_name ? (View) v.getParent() : v).performClick();
                waitUntil("the tap's screen", () -> true);
                return;
            }
        }
        // Reached only when no view with that id shows the text; the message lists the texts that
        // were found.
        throw new AssertionError("no " + text + " in " + texts(root, id));
    }

    private static Video started(Activity activity) {
        // Pops the newest started intent from Robolectric's queue, so each start can be read once;
        // with no start it is null and the next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), intent.getComponent().getClassName());
        return (Video) intent.getSerializableExtra("video");
    }

    private String status(String videoId) {
        // The first stored row for "learner" wins; with no row the method answers "not-seen".
        for (JsonObject s : server.store.where("videoStatuses", "videoId", videoId)) {
            if ("learner".equals(s.get("accountId").getAsString())) return s.get("status").getAsString();
        }
        return "not-seen";
    }

    private static void scrollToEnd(View screen) {
        NestedScrollView scroll = screen.findViewById(R.id.nested_scroll);
        // scrollTo only reports a change when the position moves, so the list is first sent back
        // to the top, and the scroll to the end counts as a change even when the list was already
        // there. pagingStopsAtTheLastPage relies on this for its repeat scrolls.
        scroll.scrollTo(0, 0);
        // The child's full height is past the largest offset, and NestedScrollView clamps it to
        // the bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
    }

    @Test
    public void highlightShowsKeywordsMostViewedAndOneRowPerCategory() {
        VideoManagerActivity activity = open(30).get();
        // Six names are visible even though the three lists hold 16 items, because only bound rows
        // have name views.
        waitUntil("highlight rows", () -> texts(screen(activity), R.id.tv_name).size() == 6);
        View screen = screen(activity);
        assertEquals(asList("Chào hỏi", "Mua sắm", "Thì hiện tại", "Thì quá khứ"), texts(screen, R.id.tv_key));
        assertEquals(asList("Giao tiếp", "Ngữ pháp"), texts(screen, R.id.tv_name_category));
        assertEquals(asList(7, 5, 4), counts(screen, R.id.rcv_item));
        assertEquals(asList("Chào hỏi hằng ngày", "Hỏi giá ở chợ", "Chào hỏi hằng ngày", "Hỏi giá ở chợ",
                "Hiện tại đơn", "Hiện tại tiếp diễn"), texts(screen, R.id.tv_name));

        tap(screen, R.id.tv_name, "Hỏi giá ở chợ");
        assertEquals("vShop01", started(activity).getId());

        // A keyword opens a subcategory screen whose tv_title is that keyword.
        tap(screen, R.id.tv_key, "Mua sắm");
        waitUntil("subcategory videos", () -> texts(screen(activity), R.id.tv_name).size() == 2);
        assertEquals("Mua sắm", ((TextView) screen(activity).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(asList("Hỏi giá ở chợ", "Đổi hàng ở cửa hàng"), texts(screen(activity), R.id.tv_name));

        activity.onBackPressed();
        waitUntil("highlight again", () -> texts(screen(activity), R.id.tv_name_category).size() == 2);
        // The view-more links come in row order; index 0 belongs to the first row, so index 2 is
        // the third row.
        all(screen(activity), R.id.tv_view_more).get(2).performClick(); // the "Ngữ pháp" row
        waitUntil("category videos", () -> texts(screen(activity), R.id.tv_name).size() == 4);
        assertEquals("Ngữ pháp", ((TextView) screen(activity).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void categoryPickerOpensASubcategory() {
        VideoManagerActivity activity = open(31).get();
        waitUntil("categories", () -> texts(screen(activity), R.id.tv_sub_category).size() == 4);
        assertEquals(asList("Giao tiếp", "Ngữ pháp"), texts(screen(activity), R.id.btn_menu));

        tap(screen(activity), R.id.tv_sub_category, "Thì quá khứ");
        waitUntil("subcategory videos", () -> texts(screen(activity), R.id.tv_name).size() == 2);
        assertEquals(asList("Quá khứ đơn", "Động từ bất quy tắc"), texts(screen(activity), R.id.tv_name));
    }

    @Test
    public void oneCategoryShowsARowPerSubcategory() {
        VideoManagerActivity activity = open(31).get();
        waitUntil("categories", () -> texts(screen(activity), R.id.btn_menu).size() == 2);
        tap(screen(activity), R.id.btn_menu, "Ngữ pháp");
        waitUntil("subcategory rows", () -> texts(screen(activity), R.id.tv_name).size() == 4);
        View screen = screen(activity);
        assertEquals(asList("Thì hiện tại", "Thì quá khứ"), texts(screen, R.id.tv_name_category));
        assertEquals(asList("Hiện tại đơn", "Hiện tại tiếp diễn", "Quá khứ đơn", "Động từ bất quy tắc"),
                texts(screen, R.id.tv_name));

        // Index 1 is the second subcategory row, "Thì quá khứ", as the title check below confirms.
        all(screen, R.id.tv_view_more).get(1).performClick();
        waitUntil("subcategory videos", () -> texts(screen(activity), R.id.tv_name).size() == 2);
        assertEquals("Thì quá khứ", ((TextView) screen(activity).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void mostViewedPagesOnScrollAndFiltersByStatus() {
        VideoManagerActivity activity = open(30).get();
        waitUntil("highlight", () -> !texts(screen(activity), R.id.tv_key).isEmpty());
        // The first view-more opens the grid titled "Nổi bật", which starts with a page of 7.
        all(screen(activity), R.id.tv_view_more).get(0).performClick();
        waitUntil("first page", () -> counts(screen(activity), R.id.rcv_video).equals(asList(7)));
        assertEquals("Nổi bật", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        scrollToEnd(screen(activity));
        // Scrolling to the end loads the next page, and the adapter grows from 7 to 9.
        waitUntil("second page", () -> counts(screen(activity), R.id.rcv_video).equals(asList(9)));

        ((Spinner) screen(activity).findViewById(R.id.sp_status)).setSelection(1);
        waitUntil("viewed only", () -> counts(screen(activity), R.id.rcv_video).equals(asList(1)));
        assertEquals(asList("Hỏi giá ở chợ"), texts(screen(activity), R.id.tv_name));
    }

    @Test
    @Config(qualifiers = TALL)
    public void watchedRowsShowEachStatus() {
        VideoManagerActivity activity = open(32).get();
        // The TALL qualifier gives enough height for all three status lists to be laid out.
        waitUntil("status rows", () -> counts(screen(activity), R.id.rcv_item).equals(asList(1, 1, 7)));
        assertEquals(asList("Video \u0111a\u0303 xem", "Video đang xem", "Video chưa xem"), texts(screen(activity), R.id.tv_name_category));
        assertEquals(asList("Hỏi giá ở chợ", "Hiện tại đơn", "Chào hỏi hằng ngày", "Giới thiệu bản thân"), texts(screen(activity), R.id.tv_name));
    }

    @Test
    @Config(qualifiers = TALL)
    public void playingAVideoMarksItViewingThenViewed() {
        // Every media source reports a 3000 ms length, so idling 4 seconds later runs the playback
        // past its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ActivityController<VideoManagerActivity> manager = open(32);
        VideoManagerActivity activity = manager.get();
        waitUntil("status rows", () -> counts(screen(activity), R.id.rcv_item).equals(asList(1, 1, 7)));
        tap(screen(activity), R.id.tv_name, "Chào hỏi hằng ngày");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The manager is paused and stopped as if the player covered it; restart and resume later
        // bring it back.
        manager.pause().stop();

        ActivityController<YoutubeActivity> player = Robolectric.buildActivity(YoutubeActivity.class, intent).setup();
        assertEquals("Chào hỏi hằng ngày", ((TextView) player.get().findViewById(R.id.tv_title)).getText().toString());
        // The "viewing" status must reach the server while the player is still open, before the
        // clock moves.
        waitUntil("viewing sent", () -> status("vGreet01").equals("viewing"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitUntil("viewed sent", () -> status("vGreet01").equals("viewed"));
        player.pause().stop().destroy();

        manager.restart().resume();
        // After playback one video has moved from the third list to the first: 1, 1, 7 becomes 2,
        // 1, 6.
        waitUntil("rows again", () -> counts(screen(activity), R.id.rcv_item).equals(asList(2, 1, 6)));
    }

    @Test
    @Config(qualifiers = TALL)
    public void aVideoListsTheOthersOfItsSubcategoryAndATapOpensOne() {
        VideoManagerActivity activity = open(32).get();
        waitUntil("status rows", () -> counts(screen(activity), R.id.rcv_item).equals(asList(1, 1, 7)));
        tap(screen(activity), R.id.tv_name, "Chào hỏi hằng ngày");
        Intent intent = shadowOf(activity).getNextStartedActivity();

        YoutubeActivity player = Robolectric.buildActivity(YoutubeActivity.class, intent).setup().get();
        View related = player.findViewById(R.id.rcv_video_same);
        // all() includes the root, so the related list itself is the one counted.
        waitUntil("related videos", () -> counts(related, R.id.rcv_video_same).equals(asList(2)));
        assertEquals(asList("Giới thiệu bản thân", "Tạm biệt lịch sự"), texts(related, R.id.tv_name));
        tap(related, R.id.tv_name, "Tạm biệt lịch sự");
        // The related list starts the player again, with the tapped video's id in the "video"
        // extra.
        assertEquals("vGreet03", started(player).getId());
    }

    /** The grid of the highlight's "Giao tiếp" row (5 videos, one page). */
    private static VideoManagerActivity categoryGrid() {
        VideoManagerActivity activity = open(30).get();
        // Waits for both category rows before taking the second view-more link.
        waitUntil("highlight", () -> texts(activity.findViewById(R.id.content), R.id.tv_name_category).size() == 2);
        // Index 1 is the first category row, "Giao tiếp", because index 0 belongs to the row
        // before it.
        all(screen(activity), R.id.tv_view_more).get(1).performClick();
        waitUntil("category videos", () -> counts(screen(activity), R.id.rcv_video).equals(asList(5)));
        return activity;
    }

    @Test
    public void pagingStopsAtTheLastPage() {
        VideoManagerActivity activity = categoryGrid();
        for (int i = 0; i < 3; i++) {
            scrollToEnd(screen(activity));
            // Gives any next-page request 500 ms of wall-clock time to answer before the count is
            // checked.
            long end = System.currentTimeMillis() + 500;
            waitUntil("the next page's answer", () -> System.currentTimeMillis() > end);
            // The grid stays at 5 after each of the three scrolls, so no further page is added at
            // the end.
            assertEquals(asList(5), counts(screen(activity), R.id.rcv_video));
        }
    }

    @Test
    public void statusFilterKeepsOnlyThatStatusAndAllRestoresTheList() {
        VideoManagerActivity activity = categoryGrid();
        Spinner status = screen(activity).findViewById(R.id.sp_status);
        // Each pair is a spinner position and the count expected after it: position 2 gives 0,
        // position 3 gives 4, and position 0 gives back all 5.
        for (int[] selectionAndCount : new int[][]{{2, 0}, {3, 4}, {0, 5}}) {
            status.setSelection(selectionAndCount[0]);
            waitUntil("filter " + selectionAndCount[0],
                    () -> counts(screen(activity), R.id.rcv_video).equals(asList(selectionAndCount[1])));
        }
        // Once the filter is back at position 0, the first two names are in their earlier order
        // again.
        assertEquals(asList("Chào hỏi hằng ngày", "Hỏi giá ở chợ"), texts(screen(activity), R.id.tv_name).subList(0, 2));
    }
}
