/*
 * Robolectric tests that drive HomeActivity only through its views: each test signs in by saving a
 * bearer token in preferences before building the activity, then taps menu entries and reads
 * titles, fragments and view texts. Lookup tests type into the search box, move the main looper
 * clock past the debounce, read the suggestion adapter, pick an item through its click listener
 * and read the HTML loaded into the WebView. Translation tests fill the input, tap a direction
 * button and wait for output or a toast. Pronunciation tests register a recognition service,
 * record media data sources and feed recognizer results, then check the learner's progress count
 * on the server.
 */
package easy.language.app;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.text.Normalizer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Accounts;
import backend.Store;
import easy.language.app.util.PrefUtil;
import easy.language.app.view.activity.HomeActivity;
import easy.language.app.view.fragment.dictionary.DictionaryEVFragment;
import easy.language.app.view.fragment.dictionary.DictionaryTransFragment;
import easy.language.app.view.fragment.dictionary.DictionaryVEFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dictionary lookups, paragraph translation and pronunciation practice, from HomeActivity's own controls. */
public class DictionaryJobsTest extends AppTest {

    /**
     * Set by signedIn; every other helper reads views from it, so signedIn, directly or through
     * openDictionary or openSpeak, has to run first in each test.
     */
    private HomeActivity home;

    /** HomeActivity as the app opens it after sign-in, with the bearer token saved. */
    private void signedIn() {
        // The token has to be in preferences before the activity is built, because setup() runs
        // the whole create, start and resume sequence at once.
        PrefUtil.saveString(RuntimeEnvironment.getApplication(), "token", "Bearer " + server.issueToken("learner"));
        home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
    }

    private void tap(int id) {
        home.findViewById(id).performClick();
        // A click may only post work, such as a fragment transaction, to the main looper; idling
        // runs it so the new screen and title exist when tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment screen() {
        // Gives the fragment now placed in the content container, or null when there is none.
        return home.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private String title() {
        return shown(R.id.tv_title);
    }

    private TextView text(int id) {
        return home.findViewById(id);
    }

    /** A view's text as the user reads it (the app writes some texts with combining marks). */
    private String shown(int id) {
        // NFC turns a base letter followed by a combining mark into one precomposed character, so
        // the string compares equal to the literals typed in the assertions.
        return Normalizer.normalize(text(id).getText(), Normalizer.Form.NFC);
    }

    private void openDictionary(int entry) {
        signedIn();
        tap(R.id.nav_dictionary);
        tap(entry);
    }

    /** Types into a lookup box and waits past the debounce for the suggestions. */
    private List<String> suggest(String typed) {
        AutoCompleteTextView box = home.findViewById(R.id.edt_search);
        box.setText(typed);
        // The main looper is paused, so the debounce only fires once its clock is moved forward
        // 300 ms; the results can still arrive later, hence the wait after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListAdapter adapter = box.getAdapter();
        waitUntil("suggestions", () -> adapter.getCount() > 0);
        List<String> items = new ArrayList<>();
        // Each item is cast to String, so the adapter has to hold plain strings.
        for (int i = 0; i < adapter.getCount(); i++) items.add((String) adapter.getItem(i));
        return items;
    }

    /** Types what no word or sentence holds and waits for the earlier suggestions to go. */
    private void noSuggestions(String typed) {
        AutoCompleteTextView box = home.findViewById(R.id.edt_search);
        box.setText(typed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Unlike suggest, this reads getAdapter() on every poll, so the wait ends once the box's
        // current adapter is empty.
        waitUntil("no suggestions", () -> box.getAdapter().getCount() == 0);
    }

    /** Picks a suggestion and waits for the page it loads. */
    private String pick(List<String> suggestions, String item) {
        AutoCompleteTextView box = home.findViewById(R.id.edt_search);
        WebView page = home.findViewById(R.id.webview_dic);
        int position = suggestions.indexOf(item);
        // The listener is called directly with a null parent and view, so the app's handler has to
        // work from the position alone; the position is passed as the id too.
        box.getOnItemClickListener().onItemClick(null, null, position, position);
        // Only a loadDataWithBaseURL call counts; the HTML passed to the latest such call is what
        // the caller checks.
        waitUntil("page", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        return shadowOf(page).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void dictionaryMenuOpensItsThreeScreens() {
        signedIn();
        tap(R.id.nav_dictionary);
        assertEquals("Từ điển", title());
        tap(R.id.ln_e_v);
        assertTrue(screen() instanceof DictionaryEVFragment);
        assertEquals("Từ điển Anh- Việt", title());
        // The back arrow returns to the dictionary menu, so each entry is opened from the same
        // menu.
        tap(R.id.iv_left);
        tap(R.id.ln_v_e);
        assertTrue(screen() instanceof DictionaryVEFragment);
        assertEquals("Từ điển Việt Anh", title());
        tap(R.id.iv_left);
        tap(R.id.ln_translate);
        assertTrue(screen() instanceof DictionaryTransFragment);
        assertEquals("Dịch đoạn văn", title());
    }

    @Test
    public void englishLookupSuggestsAndShowsTheEntry() {
        openDictionary(R.id.ln_e_v);
        List<String> suggestions = suggest("hel");
        // The expected order puts the two word matches before the two sentence matches, and "Can
        // you help me?" is listed even though "hel" falls in its middle.
        assertEquals(Arrays.asList("hello", "help", "Hello, how are you?", "Can you help me?"), suggestions);
        assertTrue(pick(suggestions, "hello").contains("<h3>hello</h3><p><i>/həˈləʊ/</i></p>"));
        // Running after a pick, this also checks that the list empties once the text matches
        // nothing.
        noSuggestions("xylophonez");
    }

    @Test
    public void vietnameseLookupSuggestsAndShowsTheEntry() {
        openDictionary(R.id.ln_v_e);
        // Typed without diacritics, the text still finds "gia đình", so the lookup matches letters
        // whatever their accent marks.
        List<String> suggestions = suggest("gia dinh");
        assertEquals(Arrays.asList("gia đình", "Tôi yêu gia đình tôi."), suggestions);
        assertTrue(pick(suggestions, "gia đình").contains("<h3>gia đình</h3><p><b>noun</b></p>"));
        noSuggestions("xylophonez");
    }

    @Test
    public void lookupWithoutAnEntryShowsTheSentencePairsInItsOwnOrder() {
        openDictionary(R.id.ln_e_v);
        // Picking a sentence gives the sentence in bold followed by its translation as a list
        // item, in the English-to-Vietnamese direction here and the reverse at the next check.
        assertTrue(pick(suggest("can you"), "Can you help me?")
                .contains("<b>Can you help me?</b><br><li><i>Bạn có thể giúp tôi không?</i></li>"));
        tap(R.id.iv_left);
        tap(R.id.ln_v_e);
        assertTrue(pick(suggest("con meo"), "Con mèo đang ngủ.")
                .contains("<b>Con mèo đang ngủ.</b><br><li><i>The cat is sleeping.</i></li>"));
    }

    private String translate(int button, String input) {
        // The output is cleared first so the wait below cannot end on text left by an earlier
        // translation.
        text(R.id.edt_output).setText("");
        text(R.id.edt_input).setText(input);
        tap(button);
        // The wait ends on either outcome, output text or a toast; the caller tells them apart.
        waitUntil("translation", () -> text(R.id.edt_output).length() > 0 || ShadowToast.getLatestToast() != null);
        return shown(R.id.edt_output);
    }

    @Test
    public void paragraphTranslationGoesEachButtonsWay() {
        openDictionary(R.id.ln_translate);
        assertEquals("Xin chào, tên tôi là Lan. Tôi thích tiếng Anh.", translate(R.id.but_en_vi, "Hello, my name is Lan. I like English."));
        assertEquals("Thank you very much.", translate(R.id.but_vi_en, "Cảm ơn bạn rất nhiều."));
    }

    @Test
    public void translationOfTooLittleTextSendsNothingOrShowsItsToast() throws Exception {
        openDictionary(R.id.ln_translate);
        text(R.id.edt_input).setText("a");
        tap(R.id.but_en_vi);
        // A real 300 ms sleep is followed by an idle, so any delayed work from the tap has had its
        // chance to post before the empty output and missing toast are checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", shown(R.id.edt_output));
        assertNull(ShadowToast.getLatestToast());
        // Longer input gets past the length check, but the reply is empty, so the wait ends on the
        // toast instead.
        assertEquals("", translate(R.id.but_en_vi, "qwerty zxcv"));
        assertEquals("Dữ liệu không đủ để dịch", ShadowToast.getTextOfLatestToast());
    }

    // ---- pronunciation practice -------------------------------------------------------------

    private final List<DataSource> played = new ArrayList<>();

    private void openSpeak() {
        // Every data source given to a media player is recorded in played; MediaInfo(1000, 0)
        // reports a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Registering a service under RecognitionService.SERVICE_INTERFACE means a query for
        // recognition services finds one, so the screen can create a SpeechRecognizer.
        ComponentName recognizer = new ComponentName(RuntimeEnvironment.getApplication(), "test.Recognizer");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        signedIn();
        tap(R.id.nav_speak);
        RecyclerView words = home.findViewById(R.id.rcv_word);
        // The word list loads after the screen opens, so the test waits for at least one item.
        waitUntil("words", () -> words.getAdapter().getItemCount() > 0);
    }

    private List<String> rows(int id) {
        RecyclerView list = home.findViewById(id);
        // Only attached children are read, so rows scrolled out of view are absent; this is why
        // the letter list is scrolled before its last letter is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        // Each row view is cast to TextView, so the lists have to use plain text views as rows.
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i)).getText().toString());
        return texts;
    }

    /** Finds the word through the search box and opens it. */
    private void openWord(String typed, String word) {
        text(R.id.edt_search).setText(typed);
        RecyclerView suggest = home.findViewById(R.id.rcv_suggest);
        waitUntil("filtered", () -> rows(R.id.rcv_suggest).contains(word));
        // The rows are read again for the index because the list may have been rebuilt since the
        // wait ended.
        suggest.getChildAt(rows(R.id.rcv_suggest).indexOf(word)).performClick();
        waitUntil("word", () -> shown(R.id.tv_word).equals(word));
    }

    /** Records, and has the recognizer hear the given text. */
    private String say(String heard) {
        tap(R.id.iv_record);
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(heard)));
        // The result goes to the newest recognizer, the one created by the record tap above.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
        return shown(R.id.tv_result);
    }

    private int pronounced(String wordId) {
        // Reads the server-side count under "pronounce" for this word id, with 0 when there is
        // none yet.
        return Store.integer(Accounts.progress(server.accounts.byId("learner"), "pronounce"), wordId, 0);
    }

    @Test
    public void pronunciationPracticeListsFindsPlaysAndRecordsAWord() {
        openSpeak();
        // Letter headers come between the words, so the first six rows alternate between letters
        // and their words.
        assertEquals(Arrays.asList("#", "A", "apple", "B", "banana", "C"), rows(R.id.rcv_word).subList(0, 6));
        ((RecyclerView) home.findViewById(R.id.rcv_character)).getChildAt(rows(R.id.rcv_character).indexOf("B")).performClick();
        // Tapping a letter scrolls the word list so its header becomes the first attached row.
        assertEquals("B", rows(R.id.rcv_word).get(0));
        // A letter with no words (F) still lets the later letters get their headers.
        RecyclerView letters = home.findViewById(R.id.rcv_character);
        // Without this scroll the Z view would not be attached, indexOf would give -1 and
        // getChildAt would return null.
        letters.scrollToPosition(letters.getAdapter().getItemCount() - 1);
        letters.getChildAt(rows(R.id.rcv_character).indexOf("Z")).performClick();
        List<String> end = rows(R.id.rcv_word);
        // F has no words, yet G and Z still get their headers, so the last four rows end with Z
        // and zebra.
        assertEquals(Arrays.asList("G", "good morning", "Z", "zebra"), end.subList(end.size() - 4, end.size()));
        openWord("ap", "apple");
        assertEquals(Arrays.asList("apple"), rows(R.id.rcv_suggest));
        assertEquals("quả táo", shown(R.id.tv_meaning));
        assertEquals("Can I have an apple, please?", shown(R.id.tv_phrase));
        WebView entry = home.findViewById(R.id.webview);
        waitUntil("dictionary text", () -> shadowOf(entry).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(entry).getLastLoadDataWithBaseURL().data.contains("<h3>apple</h3>"));

        tap(R.id.iv_speak);
        // Only the most recent data source is compared, so sources recorded earlier do not matter.
        assertEquals(DataSource.toDataSource("https://assets.example/pronunciation/apple.mp3"), played.get(played.size() - 1));
        tap(R.id.iv_video);
        View player = home.findViewById(R.id.exoplayer);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The full-screen button's grandparent has to be the player view itself.
        assertEquals(player, home.findViewById(R.id.exo_full_screen).getParent().getParent());

        // The count is taken first and compared relative to it, so the test does not assume the
        // counter starts at zero.
        int before = pronounced("word-apple");
        assertEquals("Đạt chuẩn!", say("Apple"));
        waitUntil("count sent", () -> pronounced("word-apple") == before + 1);
    }

    @Test
    public void pronunciationCountsOnlyTheWordItselfAndOnlySingleWords() {
        openSpeak();
        openWord("ca", "cat");
        // "cap" and the two-word "cat food" are both rejected, while "CAT" passes, so the match
        // ignores case but needs the single exact word.
        assertEquals("Bạn hãy đọc lại nào!", say("cap"));
        assertEquals("Bạn hãy đọc lại nào!", say("cat food"));
        assertEquals("Đạt chuẩn!", say("CAT"));
        // Only the accepted attempt adds to the count, which ends at exactly 1.
        waitUntil("one count", () -> pronounced("word-cat") == 1);
        openWord("good", "good morning");
        // The phrase "good morning" is more than one word, so recording is refused with a toast.
        tap(R.id.iv_record);
        assertEquals("Từ này hiện không hỗ trợ Ghi âm. Vui lòng thử lại sau!", ShadowToast.getTextOfLatestToast());
    }
}
