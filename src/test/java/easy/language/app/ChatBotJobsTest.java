/*
 * Robolectric tests of the chat-bot screens against the backend replacement server. They cover the
 * topic list, a topic conversation answered by keyboard and by voice, a course-section
 * conversation's minutes and points, the settings sheet, paged histories, the wrong-try rule and
 * the microphone checks. Before each test the learner's token is stored, a text-to-speech engine
 * and a recognizer are registered, the microphone is granted, and every media source the player is
 * given is recorded. The helpers type, say and click as a user would and read back the visible
 * chat texts. Server answers are awaited by polling the app's OkHttp dispatcher while the main
 * looper idles.
 */
package easy.language.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import easy.language.app.model.learnonline.Section;
import easy.language.app.model.learnonline.listening.Topic;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.PrefUtil;
import easy.language.app.view.activity.ChatBotActivity;
import easy.language.app.view.activity.ChatHistoryActivity;
import easy.language.app.view.activity.ChatManagerActivity;

import backend.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatBotJobsTest extends AppTest {

    private Application app;
    /**
     * Every DataSource the shadow media player was asked to prepare, in order; played(path)
     * searches it.
     */
    private final List<DataSource> played = new ArrayList<>();
    private ActivityController<ChatBotActivity> controller;

    @Before
    public void signInWithSpeech() {
        app = RuntimeEnvironment.getApplication();
        // The token is saved with its "Bearer " prefix under the key "token" before any screen is
        // built.
        PrefUtil.saveString(app, "token", "Bearer " + server.issueToken("learner"));
        // A text-to-speech engine and a recognition service on the device, the microphone allowed.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        service(pm, new ComponentName("com.example.tts", "com.example.tts.Engine"), TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        service(pm, new ComponentName("com.example.asr", "com.example.asr.Recognizer"), RecognitionService.SERVICE_INTERFACE);
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Each prepared source is recorded and reported as 300 ms long with no preparation delay,
        // so a played clip finishes within a short idle of the fake clock.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
    }

    /**
     * Both steps are needed: an intent query for the action finds a service only through a
     * matching filter. addServiceIfNotPresent keeps a repeated registration from adding the
     * service twice.
     */
    private static void service(ShadowPackageManager pm, ComponentName name, String action) {
        pm.addServiceIfNotPresent(name);
        pm.addIntentFilterForService(name, new IntentFilter(action));
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static void idleFor(long ms) {
        // Advances the main looper's fake clock by ms and runs every task due by then, so delayed
        // posts run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles until every call the app has sent is answered and its callback has run. */
    private static void answered() {
        // This is stricter than AppTest's own check: calls queued for a free dispatcher slot count
        // as well as running ones.
        waitUntil("the server's answers", () -> {
            try {
                Field client = NetworkModule.class.getDeclaredField("client");
                client.setAccessible(true);
                Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
                return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        // Runs whatever the last callbacks posted for the current fake time.
        idleFor(0);
    }

    /** The texts shown (visible) under the view, in order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view, INVISIBLE or GONE, hides its whole subtree, so neither its text nor its
        // children's texts are collected.
        if (view.getVisibility() != View.VISIBLE) return out;
        // EditText is a TextView too; leaving it out keeps a typed but unsent answer out of the
        // chat texts.
        if (view instanceof TextView && !(view instanceof EditText)) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth-first in child index order; a RecyclerView contributes only the rows it has
            // attached.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * The same extra key, "topic", that the topic list puts the Topic under, as
     * topicListOpensAConversationAndItsHistory checks.
     */
    private static Intent topicIntent(String id, String title) {
        Topic topic = new Topic();
        topic.setId(id);
        topic.setTitle(title);
        Bundle bundle = new Bundle();
        bundle.putSerializable("topic", topic);
        return new Intent(RuntimeEnvironment.getApplication(), ChatBotActivity.class).putExtras(bundle);
    }

    private ChatBotActivity open(Intent intent) {
        // setup() creates, starts, resumes and shows the activity. The controller is kept so a
        // test can later pause, stop and destroy this same screen.
        controller = Robolectric.buildActivity(ChatBotActivity.class, intent).setup();
        ChatBotActivity chat = controller.get();
        RecyclerView rcv = chat.findViewById(R.id.rcv_chat);
        // Waits for the first server answer to fill the chat; the extra second of fake time then
        // runs the delayed posts that follow it.
        waitUntil("the bot's first line", () -> rcv.getAdapter().getItemCount() > 0);
        idleFor(1000);
        return chat;
    }

    private static List<String> chat(Activity chat) {
        // The 20 ms idle lets pending layout and row updates run before the texts are read.
        idleFor(20);
        return texts(chat.findViewById(R.id.rcv_chat));
    }

    /** A click as a user makes it (ButterKnife takes one click a main-looper turn). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Ending the turn lets ButterKnife's click guard reopen, so the next click is not
        // swallowed.
        idleFor(0);
    }

    private static List<String> last(Activity chat, int n) {
        List<String> shown = chat(chat);
        // Throws IndexOutOfBoundsException when fewer than n texts are shown.
        return shown.subList(shown.size() - n, shown.size());
    }

    private static void type(Activity chat, String answer) {
        // The write row is opened only the first time; later calls find it visible and type
        // straight in.
        if (chat.findViewById(R.id.layout_write).getVisibility() != View.VISIBLE) click(chat, R.id.ib_type);
        ((EditText) chat.findViewById(R.id.edt_answer)).setText(answer);
        click(chat, R.id.iv_send);
    }

    private static void say(Activity chat, String heard) {
        // ib_submit starts listening. The result then arrives through the latest SpeechRecognizer
        // as one candidate under RESULTS_RECOGNITION, the form a recognizer delivers.
        click(chat, R.id.ib_submit);
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(heard)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
    }

    private boolean played(String audioUrl) {
        // Audio paths in the data are relative, so this holds only if the app played the path
        // under this media host.
        return played.contains(DataSource.toDataSource("https://media.example" + audioUrl));
    }

    private List<JsonObject> histories(String topicId) {
        // Reads the server's stored history records for the topic directly, not through the app.
        return server.store.where("chatHistories", "topicId", topicId);
    }

    // ---- jobs ---------------------------------------------------------------------------------

    @Test
    public void topicListOpensAConversationAndItsHistory() {
        Activity manager = Robolectric.buildActivity(ChatManagerActivity.class,
                new Intent(app, ChatManagerActivity.class)).setup().get();
        RecyclerView topics = manager.findViewById(R.id.rcv_topic);
        // Two topics come from the server; the 20 ms idle lets their rows lay out before their
        // texts are read.
        waitUntil("topics", () -> topics.getAdapter().getItemCount() == 2);
        idleFor(20);
        List<String> shown = texts(topics);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Chào hỏi", "Greetings", "Hoàn thành: 11 hội thoại",
                "Mua sắm", "Hoàn thành: 2 hội thoại")));

        // Tapping row 1 itself starts the chat with the shopping Topic. Row 0's history link
        // instead starts ChatHistoryActivity with the topic id under "type".
        topics.getChildAt(1).performClick();
        Intent started = shadowOf(manager).getNextStartedActivity();
        assertEquals(ChatBotActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("chat-shopping", ((Topic) started.getSerializableExtra("topic")).getId());

        topics.getChildAt(0).findViewById(R.id.tv_view_history).performClick();
        started = shadowOf(manager).getNextStartedActivity();
        assertEquals(ChatHistoryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("chat-greetings", started.getStringExtra("type"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as a device measures them
    public void aConversationByTopicIsAnsweredByKeyboardAndVoice() {
        ChatBotActivity chat = open(topicIntent("chat-greetings", "Chào hỏi"));
        assertEquals("Chào hỏi", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Arrays.asList("Trợ lý", "Hello! How are you today?", "Xin chào! Hôm nay bạn thế nào?"), chat(chat));
        assertEquals("Hello! How are you today?", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        assertTrue(texts(chat.findViewById(R.id.rcv_chat_select)).containsAll(Arrays.asList("I'm fine, thank you.", "Not bad, and you?")));
        // Both the chat list and the choice list must take real space on screen; neither may be
        // squeezed to zero height.
        assertTrue(chat.findViewById(R.id.rcv_chat_select).getHeight() > 0 && chat.findViewById(R.id.rcv_chat).getHeight() > 0);

        type(chat, "i'm fine thank you");
        // Two separate idles: the second runs delayed posts that the first one scheduled past its
        // own window.
        idleFor(1000);
        idleFor(1000);
        List<String> shown = chat(chat);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("i'm fine thank you", "What is your name?")));
        assertTrue(played("/chatbot/greetings-2.mp3"));

        say(chat, "my name is Lan");
        idleFor(1000);
        waitUntil("the finish dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        // Two of two lines right give 1000 points; the course-section test below shows one of two
        // giving 500.
        assertEquals("1000", ((TextView) done.findViewById(R.id.tv_point)).getText().toString());
        // Index 11: the store already holds 11 greetings histories (the list shows 11 completed),
        // so this run's record is the twelfth.
        JsonObject last = histories("chat-greetings").get(11);
        assertEquals(2, last.get("progressCompleted").getAsInt());
        assertEquals(2, last.get("progressTotal").getAsInt());
        // tv_list_lesson closes the chat screen.
        done.findViewById(R.id.tv_list_lesson).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void aConversationInACourseSectionReportsItsMinutesAndShowsItsPoints() throws Exception {
        Section section = new Section();
        section.setId("cs-talk-1");
        section.setType("conversation");
        section.setTitle("Hội thoại: Gặp bạn mới");
        Bundle bundle = new Bundle();
        bundle.putSerializable("section", section);
        // A Section under "section", instead of a Topic under "topic", opens the same screen as a
        // course conversation.
        ChatBotActivity chat = open(new Intent(app, ChatBotActivity.class).putExtras(bundle));
        assertEquals("Hội thoại: Gặp bạn mới", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(chat(chat).contains("Hello! What is your name?"));

        // 59 seconds spent: the timer's next tick reports the first minute.
        Field seconds = ChatBotActivity.class.getDeclaredField("countTimer");
        seconds.setAccessible(true);
        // Setting the counter by reflection saves a real minute of waiting; the timer's next tick
        // reaches 60.
        seconds.setInt(chat, 59);
        // minutes() reads timeSpent from the server's account record, so this passes only once the
        // app has sent it.
        waitUntil("a minute reported", () -> minutes("cs-talk-1") == 1);

        type(chat, "My name is Lan");
        idleFor(2000);
        // Three tries of a wrong answer use up the second question, as
        // threeWrongTriesMoveOnAndOnlyRightAnswersCount shows, which ends the conversation.
        for (int i = 0; i < 3; i++) type(chat, "Me too");
        idleFor(1000);
        waitUntil("the finish dialog", () -> ShadowDialog.getLatestDialog() != null);
        // One of two right: 2.5 stars, 500 points.
        assertEquals("500", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_point)).getText().toString());

        // Leaving after 1 min 31 s rounds the rest up to a second minute.
        seconds.setInt(chat, 91);
        // Destroying the screen sends the time still unreported: at 91 s, one minute was already
        // reported and the remaining 31 s round up to one more, giving 2.
        controller.pause().stop().destroy();
        waitUntil("the last minute reported", () -> minutes("cs-talk-1") == 2);
    }

    private int minutes(String sectionId) {
        JsonObject mine = Accounts.progress(server.accounts.byId("learner"), "courseSections").getAsJsonObject(sectionId);
        // Returns 0 while the section has no record or no timeSpent, so the polls above can start
        // before anything has been sent.
        return mine == null || !mine.has("timeSpent") ? 0 : mine.get("timeSpent").getAsInt();
    }

    @Test
    public void settingsSheetHidesTheMeaningAndKeepsTheChoice() {
        ChatBotActivity chat = open(topicIntent("chat-greetings", "Chào hỏi"));
        // iv_right opens the settings sheet as a dialog. With no stored choice, its checkbox
        // starts checked.
        click(chat, R.id.iv_right);
        idleFor(20);
        CheckBox box = ShadowDialog.getLatestDialog().findViewById(R.id.cb_show_mean);
        assertTrue(box.isChecked());
        // Unchecking stores false at once and hides the Vietnamese lines both in the chat and in
        // the answer choices.
        box.performClick();
        assertFalse(PrefUtil.getBoolean(app, "is_show_vietnameses_mean", true));
        assertFalse(chat(chat).contains("Xin chào! Hôm nay bạn thế nào?"));
        assertFalse(texts(chat.findViewById(R.id.rcv_chat_select)).contains("Tôi khỏe, cảm ơn."));

        // A new screen on another topic reads the stored choice, so its opening line shows with no
        // translation.
        ChatBotActivity again = open(topicIntent("chat-shopping", "Mua sắm"));
        assertEquals(Arrays.asList("Trợ lý", "Can I help you?"), chat(again));
    }

    @Test
    public void historiesOfTheTopicAndOfAllArePaged() {
        Activity history = Robolectric.buildActivity(ChatHistoryActivity.class,
                new Intent(app, ChatHistoryActivity.class).putExtra("type", "chat-greetings")).setup().get();
        RecyclerView list = history.findViewById(R.id.rcv_histories);
        // Pages hold 10, so the topic's 11 histories split into 10 and 1.
        waitUntil("page 1", () -> list.getAdapter().getItemCount() == 10);
        click(history, R.id.iv_next);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 1);
        idleFor(20);
        // The row on page 2 shows completed over total with the percentage.
        assertTrue(texts(list).toString(), texts(list).contains("2/2 (100%)"));
        // Page 3 is empty: page 2 stays on screen.
        click(history, R.id.iv_next);
        // Nothing on screen changes to wait for, so answered() waits for the request itself before
        // the count is checked.
        answered();
        assertEquals(1, list.getAdapter().getItemCount());

        ((android.support.design.widget.BottomNavigationView) history.findViewById(R.id.bottom_navigation))
                .setSelectedItemId(R.id.nav_histories);
        // The all-histories tab holds 13: pages of 10 and 3, and previous goes back to the 10.
        waitUntil("all, page 1", () -> list.getAdapter().getItemCount() == 10);
        click(history, R.id.iv_next);
        waitUntil("all, page 2", () -> list.getAdapter().getItemCount() == 3);
        click(history, R.id.iv_previous);
        waitUntil("all, page 1 again", () -> list.getAdapter().getItemCount() == 10);
    }

    // ---- rules --------------------------------------------------------------------------------

    @Test
    public void threeWrongTriesMoveOnAndOnlyRightAnswersCount() {
        ChatBotActivity chat = open(topicIntent("chat-greetings", "Chào hỏi"));
        List<String> reactions = Arrays.asList("Oops! Let's try that again.", "Not quite. Listen once more.", "Almost there!");
        // By voice: each of the first two wrong tries gets a bot reaction (from the config), spoken.
        for (int i = 1; i <= 2; i++) {
            say(chat, "hello there");
            idleFor(1500);
            // Index 0 is the heard answer and index 2 must be one of the three reactions; index 1
            // is not checked.
            List<String> end = last(chat, 4);
            assertEquals("hello there", end.get(0));
            assertTrue(end.toString(), reactions.contains(end.get(2)));
        }
        // The test does not fix which reaction came, so any one of the three audio files passes.
        assertTrue(Arrays.asList("try-again", "listen-again", "almost").stream().anyMatch(a -> played("/reactions/" + a + ".mp3")));
        say(chat, "hello there");
        idleFor(2000);
        // The third wrong voice try brings a toast and the next question, with no reaction.
        assertEquals("Bạn đã phát âm sai quá 3 lần, tự động chuyển sang câu tiếp theo!", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("hello there", "Trợ lý", "What is your name?", "Bạn tên là gì?"), last(chat, 4));

        // By keyboard: nothing typed is no try; wrong tries get no reaction; the third try may be right.
        type(chat, " ");
        assertEquals("Bạn cần nhập câu trả lời trước!", ShadowToast.getTextOfLatestToast());
        // "My name" and "Lan" are two wrong tries, each shown as sent with no bot reaction between
        // them.
        type(chat, "My name");
        type(chat, "Lan");
        idleFor(1500);
        assertEquals(Arrays.asList("Bạn tên là gì?", "My name", "Bạn", "Lan"), last(chat, 4));
        // The third try differs from the expected answer only in case and punctuation and counts
        // as right.
        type(chat, "MY NAME IS LAN!");
        // Sent again before the next question: it counts no second time.
        type(chat, "MY NAME IS LAN!");
        idleFor(1000);
        waitUntil("the history", () -> histories("chat-greetings").size() == 12);
        // Completed is 1: only the question answered by keyboard counts; the first question,
        // skipped after three wrong voice tries, does not.
        assertEquals(1, histories("chat-greetings").get(11).get("progressCompleted").getAsInt());
    }

    @Test
    public void voiceNeedsTheMicrophoneAndARecognizer() {
        ChatBotActivity chat = open(topicIntent("chat-greetings", "Chào hỏi"));
        shadowOf(app).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        // With the permission denied, the microphone click requests RECORD_AUDIO and leaves the
        // voice button shown.
        click(chat, R.id.ib_submit);
        assertEquals(android.Manifest.permission.RECORD_AUDIO, shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ib_submit).getVisibility());
        // Cleared so the later getNextStartedActivity sees only the intent the dialog's button
        // starts.
        shadowOf(chat).clearNextStartedActivities();

        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // With no recognition service left, the tap offers an install dialog. Its positive button
        // opens a store page, checked by the package id that ends the data string.
        shadowOf(app.getPackageManager()).removeService(new ComponentName("com.example.asr", "com.example.asr.Recognizer"));
        click(chat, R.id.tv_submit);
        android.app.AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.speech_not_available), shadowOf(offer).getMessage().toString());
        offer.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertTrue(shadowOf(chat).getNextStartedActivity().getDataString().endsWith("id=com.google.android.googlequicksearchbox"));
    }
}
