/*
 * Runs a pronunciation practice screen. It has an alphabetical word list with a letter index and a
 * search filter, and for a chosen word it shows an image, a translation, meanings, examples,
 * audio, video and a speech check. On view creation the word list is fetched, sorted and given
 * letter header rows. Tapping a word fetches its detail, and loadContent fills the panels, stores
 * it as currentWord and builds a fresh SpeechRecognizer. The record button starts English
 * free-form recognition, and showResults compares the first match with the word text held in
 * right, reporting a correct reading to the server. One ExoPlayer instance plays videos and is
 * released on pause, on view teardown and whenever audio plays instead, while MusicHandle plays
 * the audio clips.
 */
package easy.language.app.view.fragment.speak;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.squareup.picasso.Picasso;

import easy.language.app.R;
import easy.language.app.model.dictionary.TraTuResponse;
import easy.language.app.model.learnonline.SectionSentence;
import easy.language.app.model.pronunciation.ExactlyPronounceCountResponse;
import easy.language.app.model.pronunciation.Word;
import easy.language.app.model.pronunciation.WordResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.LinearLayoutManagerWithSmoothScroller;
import easy.language.app.util.MusicHandle;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.ExampleContextAdapter;
import easy.language.app.view.adapter.SpeakWordAdapter;
import easy.language.app.view.adapter.SpeakWordBesideAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SpeakFragment extends Fragment {

    private final static String TAG = "SpeakFragment";
    private final static int REQUEST_RECORD_AUDIO_PERMISSION_CODE = 1;

    /**
     * Index entries "#" then A to Z, built by initEmpty. rqWords records in each one the list
     * index where its header row was inserted, and the same objects feed the side index adapter.
     */
    List<Word> emptyWords;

    @BindView(R.id.recognition_view)
    RecognitionProgressView recognitionProgressView;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.rcv_character)
    RecyclerView rcvCharacter;
    @BindView(R.id.rcv_word)
    RecyclerView rcvWord;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rcv_suggest)
    RecyclerView rcvSuggest;
    @BindView(R.id.cl_words)
    ConstraintLayout clWords;
    @BindView(R.id.cl_suggest)
    ConstraintLayout clSuggest;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.iv_speak)
    ImageView ivSpeak;
    @BindView(R.id.iv_description)
    ImageView ivDescription;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_meaning)
    TextView tvMeaning;
    @BindView(R.id.cl_mean)
    ConstraintLayout clMean;
    @BindView(R.id.cl_example)
    ConstraintLayout clExample;
    @BindView(R.id.wv_example)
    WebView wvExample;
    @BindView(R.id.rcv_example_context)
    RecyclerView rcvExampleContext;
    @BindView(R.id.cl_example_context)
    ConstraintLayout clExampleContext;
    @BindView(R.id.exoplayer)
    SimpleExoPlayerView exoPlayerView;
    @BindView(R.id.wv_mean)
    WebView wvMean;
    @BindView(R.id.cl_result)
    ConstraintLayout clResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    /**
     * Recreated by setupMicro for each loaded word and destroyed on view teardown.
     */
    SpeechRecognizer speechRecognizer;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.exo_full_screen)
    ImageButton ibFullScreen;
    @BindView(R.id.exo_repeat)
    ImageButton ibRepeat;
    @BindView(R.id.exo_volumn)
    ImageButton ibVolumn;
    @BindView(R.id.scroll_content)
    ScrollView scrollView;
    @BindView(R.id.exo_replay)
    ImageButton ibReplay;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    /**
     * Created lazily by initMedia and set back to null by releasePlayer, so null means no video is
     * loaded.
     */
    SimpleExoPlayer player;

    /**
     * isFullScreen picks the icon and size in requestLayout. The volume and repeat flags record
     * the state of the matching player control toggles.
     */
    private boolean isFullScreen = false, isVolumnOff = false, isRepeatMode = false, isVideoViewMode = false;
    /**
     * Expected text of the loaded word. showResults compares the recognized speech with it,
     * ignoring case.
     */
    String right = "";
    private int mCount = 0;        // consecutive recognition errors
    /**
     * False when the loaded word splits into more than one part, which blocks recording in
     * onViewClicked.
     */
    private boolean isCanSpeak = true;

    /**
     * wordAdapter backs the full list and wordSuggestAdapter the filtered search results. Both
     * receive the same word list, header rows included.
     */
    SpeakWordAdapter wordSuggestAdapter, wordAdapter;
    SpeakWordBesideAdapter wordBesideAdapter;
    /**
     * Index of the highlighted letter in the side index, or -1 before any letter is chosen.
     */
    private int preSelectPosition = -1;
    ExampleContextAdapter exampleContextAdapter;
    Unbinder unbinder;

    /**
     * Word shown in the content panel, set by loadContent. The speak, video and sentence media
     * handlers read it.
     */
    Word currentWord;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speak, container, false);
        // Binding must come first because init and initVideo use the bound views.
        unbinder = ButterKnife.bind(this, view);
        // init creates the adapters that the rqWords callback fills, and initEmpty builds the
        // header entries that callback reads, so both run before the request is sent.
        init();
        initEmpty();
        initVideo();
        rqWords();
        return view;
    }

    /**
     * Wires the custom player control buttons. The volume and repeat toggles act only when a
     * player exists, so taps before a video is loaded leave their flags and icons unchanged.
     */
    private void initVideo() {
        ibFullScreen.setOnClickListener(view -> {
        });
        ibVolumn.setOnClickListener(view -> {
            if (player != null) {
                if (isVolumnOff) {
                    ibVolumn.setImageResource(R.drawable.ic_volume_up_black_24dp);
                    // Volume 1 is full and 0 mutes. The flag flips after the icon and volume are
                    // set, so it describes the state just applied.
                    player.setVolume(1);
                } else {
                    ibVolumn.setImageResource(R.drawable.ic_volume_off_black_24dp);
                    player.setVolume(0);
                }
                isVolumnOff = !isVolumnOff;
            }
        });
        ibReplay.setOnClickListener(view -> {
            if (player != null) {
                // Seeks to the start and resumes. The button then hides itself, and the player
                // listener shows it again when playback ends.
                player.seekTo(0);
                player.setPlayWhenReady(true);
            }
            ibReplay.setVisibility(View.GONE);
        });
        ibRepeat.setOnClickListener(view -> {
            if (player != null) {
                if (isRepeatMode) {
                    ibRepeat.setImageResource(R.drawable.ic_repeat_black_24dp);
                    player.setRepeatMode(Player.REPEAT_MODE_OFF);
                } else {
                    ibRepeat.setImageResource(R.drawable.ic_repeat_one_black_24dp);
                    // REPEAT_MODE_ONE loops the current media, while OFF plays it once.
                    player.setRepeatMode(Player.REPEAT_MODE_ONE);
                }
                isRepeatMode = !isRepeatMode;
            }
        });
    }

    /**
     * Builds the player and its listener on first use, then prepares a new progressive media
     * source for the given path, replacing whatever was loaded before. The path is appended to a
     * fixed host prefix, so it must be a host-relative path.
     */
    private void initMedia(String video) {
        isFullScreen = false;
        isVolumnOff = false;
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultTrackSelector());
            exoPlayerView.setPlayer(player);
            // The listener is attached only when the player is created, so a reused player keeps
            // exactly one listener.
            player.setPlayWhenReady(false);
            player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // STATE_ENDED shows the replay button. STATE_READY hides the spinner set by
                // loadDataMedia and the replay button. Other states change nothing.
                switch (playbackState) {
                    case Player.STATE_ENDED:
                        ibReplay.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_READY:
                        pbLoading.setVisibility(View.GONE);
                        ibReplay.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Hides the loading spinner so a failed load does not leave it spinning.
                pbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onSeekProcessed() {
            }
        });
        }
        // DefaultExtractorsFactory detects the container format, and the data source factory
        // fetches the media with the given user agent.
        DefaultExtractorsFactory dataSourceFactory = new DefaultExtractorsFactory();
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(getContext(),
                Util.getUserAgent(getContext(), "mediaPlayerSample"));
        ExtractorMediaSource extractorMediaSource = new ExtractorMediaSource(Uri.parse("https://assets.example"
                + video), defaultDataSourceFactory, dataSourceFactory, null, null);

        // Preparing a new source on the same player replaces the playback of the previous one.
        player.prepare(extractorMediaSource);
    }

    /**
     * Switches a view between a fixed 220 dp height with wrapped width and full match-parent size,
     * chosen by isFullScreen, and sets the matching full-screen icon.
     */
    private void requestLayout(View view) {
        if (isFullScreen) {
            ibFullScreen.setImageResource(R.drawable.ic_fullscreen_black_24dp);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) AppUtil.convertDpToPixel(220, getContext());
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);
        } else {
            ibFullScreen.setImageResource(R.drawable.ic_fullscreen_exit_black_24dp);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
        }
    }

    /**
     * Releasing frees the player's resources. Nulling the field makes the next initMedia build a
     * fresh player and attach a new listener.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops video and audio when the fragment leaves the foreground. Because the player is
        // gone, a video must be started again after returning.
        releasePlayer();
        MusicHandle.clearMusic();
    }

    @Override
    public void onDestroyView() {
        // The recognizer is destroyed before the views are unbound. After unbinding, the bound
        // fields are null, which is why the recognition callbacks check ivRecord and
        // recognitionProgressView for null.
        super.onDestroyView();
        releasePlayer();
        if (speechRecognizer != null)
            speechRecognizer.destroy();
        unbinder.unbind();
    }

    /**
     * Wraps an HTML fragment in a full UTF-8 document and loads it with JavaScript off and a
     * transparent background, so the text sits on the layout's own background.
     */
    public void initWebview(WebView webView, String html) {
        html = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Page Title</title>\n" +
                "<meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\">" +
                "</head>\n" +
                "<body>\n\n" +
                html +
                "</body>\n" +
                "</html>";
        // Exceptions from the WebView are printed and otherwise ignored, leaving the previous
        // content in place.
        try {
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the translation entry for the word from the getEVTrans service and renders it into
     * webView.
     */
    public void getData(String wordSearch) {
        NetworkModule.getServiceTransTraTu().getEVTrans(wordSearch).enqueue(new RetrofitCallBack<>(getContext(),
                new RetrofitCallBack.Listener<TraTuResponse>() {
                    @Override
                    public void onResponse(Call<TraTuResponse> call, Response<TraTuResponse> response) {
                        // The preferred content is the fulltext of the first tratu entry. Any
                        // exception on that path, such as an empty tratu list or a null field,
                        // switches to building the sentence list below.
                        try {
                            initWebview(webView, response.body().getTratu().get(0).getFields().getFulltext());
                        } catch (Exception e) {
                            String html = "";
                            // Each sentence becomes a bold getEn line followed by an italic getVi
                            // list item; for example, two sentences give two such blocks separated
                            // by blank lines.
                            for (int i = 0; i < response.body().getSentences().size(); i++) {
                                html += "<br> <b>" + response.body().getSentences().get(i).getFields().getEn() + "</b>" +
                                        "<br>" + "<li><i>" +
                                        response.body().getSentences().get(i).getFields().getVi() + "</i></li><br><br>";
                            }
                            initWebview(webView, html);
                        }
                    }
                }));
    }

    /**
     * Header rows for the index: "#" first, then A to Z, 27 entries in all, in the order rqWords
     * walks them.
     */
    private void initEmpty() {
        emptyWords = new ArrayList<>();
        emptyWords.add(new Word("#"));
        emptyWords.add(new Word("A"));
        emptyWords.add(new Word("B"));
        emptyWords.add(new Word("C"));
        emptyWords.add(new Word("D"));
        emptyWords.add(new Word("E"));
        emptyWords.add(new Word("F"));
        emptyWords.add(new Word("G"));
        emptyWords.add(new Word("H"));
        emptyWords.add(new Word("I"));
        emptyWords.add(new Word("J"));
        emptyWords.add(new Word("K"));
        emptyWords.add(new Word("L"));
        emptyWords.add(new Word("M"));
        emptyWords.add(new Word("N"));
        emptyWords.add(new Word("O"));
        emptyWords.add(new Word("P"));
        emptyWords.add(new Word("Q"));
        emptyWords.add(new Word("R"));
        emptyWords.add(new Word("S"));
        emptyWords.add(new Word("T"));
        emptyWords.add(new Word("U"));
        emptyWords.add(new Word("V"));
        emptyWords.add(new Word("W"));
        emptyWords.add(new Word("X"));
        emptyWords.add(new Word("Y"));
        emptyWords.add(new Word("Z"));
    }

    /**
     * Loads all words with the stored token and sorts them case-insensitively. It then inserts the
     * header entries into the same list in place, so each header row comes before the first word
     * of its letter.
     */
    private void rqWords() {
        String token = PrefUtil.getString(getContext(), "token");
        NetworkModule.getService().getWords(token).enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<WordResponse>() {
            @Override
            public void onResponse(Call<WordResponse> call, Response<WordResponse> response) {
                List<Word> words = response.body().getWords();
                Collections.sort(words, new Comparator<Word>() {
                    @Override
                    public int compare(Word word1, Word word2) {
                        // The sort ignores case so that, for example, "apple" comes before
                        // "Banana", matching the case-insensitive header checks below.
                        return word1.getWord().compareToIgnoreCase(word2.getWord());
                    }
                });
                // insert the "#" and letter headers before the first word of each letter
                int n = 0;
                // The list grows while it is walked. Inserting at i shifts the current word to
                // i+1, which the next pass reads again and then skips because n has moved on. n
                // indexes the next header to place, and once "Z" is placed n passes the last index
                // and the outer check stops all further inserts. An empty response gets no
                // headers, not even "#".
                for (int i = 0; i < words.size(); i++) {
                    if (n <= emptyWords.size() - 1)
                        if (emptyWords.get(n).getWord().equals("#")) {
                            words.add(i, emptyWords.get(n));
                            emptyWords.get(n).setPosition(i);
                            n++;
                        } else {
                            // Moves past headers for letters that have no words, and the bound
                            // keeps n at most on "Z". Words whose first character sorts before
                            // "A", such as digits, neither advance n nor match, so they get no
                            // letter header of their own.
                            while (n < emptyWords.size() - 1 && emptyWords.get(n).getWord().compareToIgnoreCase(
                                    words.get(i).getWord().substring(0, 1)) < 0) {
                                n++;
                            }
                            // Trace for ["apple","bee","dog"]: "#" goes to 0, then "A" to 1 before
                            // "apple", then "B" to 3 before "bee". For "dog" the loop moves n from
                            // C to D and inserts "D" at 5. The result is
                            // ["#","A","apple","B","bee","D","dog"], and "C" keeps its initial
                            // position.
                            if (emptyWords.get(n).getWord().equalsIgnoreCase(
                                    words.get(i).getWord().substring(0, 1))) {
                                // The -1 check keeps a header from being inserted twice.
                                if (emptyWords.get(n).getPosition() == -1) {
                                    words.add(i, emptyWords.get(n));
                                    emptyWords.get(n).setPosition(i);
                                    n++;
                                }
                            }
                        }
                }
                // The same list, headers included, goes to both word adapters, and the headers
                // with their recorded positions go to the side index.
                wordAdapter.addElements(words);
                wordBesideAdapter.addElements(emptyWords);
                wordSuggestAdapter.addElements(words);
            }
        }));
    }

    /**
     * Wires the search box and the three lists. The adapters start empty and are filled by
     * rqWords.
     */
    private void init() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text shows the full list and hides the suggestions, while any text shows
                // the suggestion list. In both cases the content panel is set to INVISIBLE rather
                // than GONE, so it keeps its layout space.
                if (editable.toString().isEmpty()) {
                    clWords.setVisibility(View.VISIBLE);
                    clSuggest.setVisibility(View.GONE);
                    clContent.setVisibility(View.INVISIBLE);
                } else {
                    clWords.setVisibility(View.GONE);
                    clContent.setVisibility(View.INVISIBLE);
                    clSuggest.setVisibility(View.VISIBLE);
                }
                // Filtering runs for empty text too, so the suggestion adapter's filter follows
                // every edit.
                wordSuggestAdapter.getFilter().filter(editable.toString());
            }
        });
        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When a touch on the search box is released, playing media and the last result
                // are cleared and the box is emptied, which returns to the full list through the
                // watcher above. Returning false lets the EditText still handle the touch itself,
                // for example to take focus.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    exoPlayerView.setVisibility(View.GONE);
                    ivDescription.setVisibility(View.VISIBLE);
                    clResult.setVisibility(View.INVISIBLE);
                    edtSearch.setText("");
                    releasePlayer();
                    MusicHandle.clearMusic();
                    AppUtil.hideSoftKeyboard(getActivity());
                }
                return false;
            }
        });
        wordAdapter = new SpeakWordAdapter(getContext(), new ArrayList<>());
        wordAdapter.setListener(new SpeakWordAdapter.OnClickListener() {
            @Override
            public void onClick(Word word) {
                // Both list adapters open a word through rqDetailWord, hiding the keyboard while
                // the request runs.
                rqDetailWord(word.getId());
                AppUtil.hideSoftKeyboard(getActivity());
            }
        });
        // This layout manager is kept in a local so the letter index listener below can scroll the
        // word list.
        LinearLayoutManagerWithSmoothScroller smoothScroller = new LinearLayoutManagerWithSmoothScroller(getContext());
        rcvWord.setLayoutManager(smoothScroller);
        rcvWord.setAdapter(wordAdapter);

        wordBesideAdapter = new SpeakWordBesideAdapter(getContext(), new ArrayList<>());
        // position is the tapped entry in the side list, and pos is the target row in the word
        // list. The old highlight is cleared before the new one is set, so at most one letter is
        // highlighted. The word list is then scrolled so that row sits at the top.
        wordBesideAdapter.setListener((position, pos) -> {
            if (preSelectPosition != -1)
                wordBesideAdapter.notifySelect(preSelectPosition, false);
            preSelectPosition = position;
            wordBesideAdapter.notifySelect(preSelectPosition, true);
            edtSearch.clearFocus();
            smoothScroller.scrollToPositionWithOffset(pos, 0);
        });
        rcvCharacter.setAdapter(wordBesideAdapter);

        wordSuggestAdapter = new SpeakWordAdapter(getContext(), new ArrayList<>());
        wordSuggestAdapter.setListener(new SpeakWordAdapter.OnClickListener() {
            @Override
            public void onClick(Word word) {
                rqDetailWord(word.getId());
                AppUtil.hideSoftKeyboard(getActivity());
            }
        });
        rcvSuggest.setAdapter(wordSuggestAdapter);

        exampleContextAdapter = new ExampleContextAdapter(getContext());
        rcvExampleContext.setAdapter(exampleContextAdapter);
    }

    /**
     * Fetches the full word by id with the saved token and shows it through loadContent.
     */
    private void rqDetailWord(String id) {
        String token = AppUtil.getToken(getContext());
        NetworkModule.getService().getDetailWord(token, id).enqueue(new RetrofitCallBack<>(getContext(),
                new RetrofitCallBack.Listener<Word>() {
                    @Override
                    public void onResponse(Call<Word> call, Response<Word> response) {
                        loadContent(response.body());
                    }
                }));
    }

    /**
     * Fills the content panel for a word. It clears the main WebView, stores the word as
     * currentWord and its text as right, starts the translation request, sets the record button
     * state and builds a new recognizer. It then shows only the sections whose first entry has
     * content.
     */
    private void loadContent(Word word) {
        webView.clearCache(true);
        webView.clearHistory();
        currentWord = word;
        isCanSpeak = true;
        clContent.setVisibility(View.VISIBLE);
        clWords.setVisibility(View.GONE);
        clSuggest.setVisibility(View.GONE);
        clMean.setVisibility(View.GONE);
        clExample.setVisibility(View.GONE);
        clExampleContext.setVisibility(View.GONE);
        tvWord.setText(word.getWord());
        Picasso.get()
                .load("https://assets.example" +
                        word.getImage())
                .into(ivDescription);
        // right holds the exact word text, so recognition must return that same text, ignoring
        // case, to count as correct.
        right = word.getWord();
        getData(word.getWord());
        try {
            // recording is only supported for single words
            if (word.getWord().contains(" ") && word.getWord().split(" ").length >= 2) {
                // "ice cream" splits into two parts and disables recording, and " ice" with a
                // leading space also gives two parts. "ice " with a trailing space gives one part,
                // because split drops trailing empty strings, so recording stays enabled. Alpha
                // 130 of 255 dims the button.
                isCanSpeak = false;
                ivRecord.setImageAlpha(130);
            } else {
                isCanSpeak = true;
                ivRecord.setImageAlpha(255);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rebuilt for every word so the progress view is bound to a live recognizer.
        setupMicro();
        // The meaning line appears only when the first meaning entry exists and its text is
        // non-empty. A null list, an empty list or null text all hide it.
        if (word.getMeans() != null && !word.getMeans().isEmpty() && word.getMeans().get(0).getMeaning() != null) {
            if (word.getMeans().get(0).getMeaning().isEmpty()) {
                tvMeaning.setVisibility(View.GONE);
            } else {
                tvMeaning.setVisibility(View.VISIBLE);
                tvMeaning.setText(word.getMeans().get(0).getMeaning());
            }
        } else {
            tvMeaning.setVisibility(View.GONE);
        }
        if (word.getMeans() != null && !word.getMeans().isEmpty()) {
            // Each section becomes visible only if its first entry's phrase is non-empty. These
            // panels were set to GONE above, so a word without such content keeps them hidden.
            if (!word.getMeans().get(0).getPhrase().isEmpty()) {
                clMean.setVisibility(View.VISIBLE);
                initWebview(wvMean, getContent(word.getMeans()));
            }
        }
        if (word.getExamples() != null && !word.getExamples().isEmpty()) {
            if (!word.getExamples().get(0).getPhrase().isEmpty()) {
                clExample.setVisibility(View.VISIBLE);
                initWebview(wvExample, getContent(word.getExamples()));
            }
        }
        if (word.getExamplesInContext() != null && !word.getExamplesInContext().isEmpty()) {
            if (!word.getExamplesInContext().get(0).getPhrase().isEmpty()) {
                clExampleContext.setVisibility(View.VISIBLE);
                // Examples in context go to a list adapter rather than a WebView.
                exampleContextAdapter.setItems(word.getExamplesInContext());
            }
        }
    }

    /**
     * Appends each sentence's phrase and then its meaning with no separator, skipping null parts,
     * so any markup must come from the strings themselves. For example, phrases "a" and "c" with
     * meanings "b" and null give "abc".
     */
    private String getContent(List<SectionSentence> sentenceList) {
        StringBuilder content = new StringBuilder();
        for (SectionSentence sentence : sentenceList) {
            if (sentence.getPhrase() != null) {
                content.append(sentence.getPhrase());
            }
            if (sentence.getMeaning() != null) {
                content.append(sentence.getMeaning());
            }
        }
        return content.toString();
    }

    /**
     * Destroys any earlier recognizer before creating a new one, so only one stays alive, and
     * attaches the listener through the progress view.
     */
    private void setupMicro() {
        if (speechRecognizer != null)
            speechRecognizer.destroy();
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        recognitionProgressView.setSpeechRecognizer(speechRecognizer);
        recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onResults(Bundle results) {
                // A result clears the error count, so the limit below counts only consecutive
                // failures.
                mCount = 0;
                showResults(results);
            }

            @Override
            public void onError(int error) {
                super.onError(error);
                mCount++;
                // On the second error in a row, the animation stops, the idle record icon returns
                // and the count resets. After a single error nothing else changes.
                if (mCount == 2) {
                    if (recognitionProgressView != null)
                        recognitionProgressView.stop();
                    try {
                        if (ivRecord != null)
                            ivRecord.setImageResource(R.drawable.ic_record);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mCount = 0;
                }
                Log.d(TAG, "onErrorLogin: " + error);
            }
        });
    }

    /**
     * Restores the idle record icon, then compares the top recognition match with right. A null
     * match list leaves everything else unchanged.
     */
    private void showResults(Bundle results) {
        if (ivRecord != null)
            ivRecord.setImageResource(R.drawable.ic_record);
        ArrayList<String> match = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (match != null) {
            try {
                ivRecord.setImageResource(R.drawable.ic_record);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the first hypothesis is compared. For a right of "apple", "Apple" counts as
            // correct and "apples" does not.
            String text = match.get(0);
            clResult.setVisibility(View.VISIBLE);
            Log.d(TAG, "onActivityResult: " + text + "/" + right);
            if (!text.equalsIgnoreCase(right)) {
                // A mismatch shows the wrong icon and the wrong-result text.
                ivResult.setImageResource(R.drawable.ic_wrong);
                tvResult.setText("Ba\u0323n ha\u0303y \u0111o\u0323c la\u0323i na\u0300o!");
            } else {
                // A correct reading is reported for currentWord with the saved token. The response
                // is ignored, and the result icon and text are set without waiting for it.
                NetworkModule.getService().putVocabularyCount(AppUtil.getToken(getContext()), currentWord.getId()).enqueue(new RetrofitCallBack<>(getContext(),
                        new RetrofitCallBack.Listener<ExactlyPronounceCountResponse>() {
                            @Override
                            public void onResponse(Call<ExactlyPronounceCountResponse> call, Response<ExactlyPronounceCountResponse> response) {

                            }
                        }));
                ivResult.setImageResource(R.drawable.ic_right);
                tvResult.setText("\u0110a\u0323t chu\u00e2\u0309n!");
            }
        }
    }

    /**
     * Requests free-form English recognition. Results and errors arrive through the listener set
     * in setupMicro.
     */
    private void startRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                getContext().getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en");
        speechRecognizer.startListening(intent);
    }


    /**
     * Dispatches the content panel buttons. Every branch except iv_clear and iv_record reads
     * currentWord, which is set once a word has been loaded.
     */
    @OnClick({R.id.iv_clear, R.id.iv_mean_audio, R.id.iv_example_audio, R.id.iv_example_video, R.id.iv_mean_video
            , R.id.iv_record, R.id.iv_speak, R.id.iv_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_speak:
                // Before MusicHandle plays the word clip, the video view is hidden and the player
                // is released, so video stops before audio starts.
                if (currentWord.getAudio() != null) {
                    exoPlayerView.setVisibility(View.GONE);
                    ivDescription.setVisibility(View.VISIBLE);
                    clResult.setVisibility(View.INVISIBLE);
                    releasePlayer();
                    MusicHandle.playSongWhenPrepare(getContext(), "https://assets.example" +
                            currentWord.getAudio());
                } else {
                    Toast.makeText(getContext(), "Dữ liệu đang được cập nhật, Vui lòng thử lại sau!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_record:
                // The previous result is hidden before each attempt.
                clResult.setVisibility(View.INVISIBLE);
                if (isCanSpeak) {
                    // The animation starts before the permission check, so it also starts when the
                    // permission has to be requested first.
                    recognitionProgressView.play();
                    // Without RECORD_AUDIO a request is sent, and recognition then starts from
                    // onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) !=
                            PackageManager.PERMISSION_GRANTED) {
                        requestPermission();
                    } else {
                        ivRecord.setImageResource(R.drawable.ic_record_active);
                        // Listening starts at once and is started again 50 ms later through the
                        // progress view's message queue.
                        startRecognition();
                        recognitionProgressView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startRecognition();
                            }
                        }, 50);
                    }
                } else {
                    Toast.makeText(getContext(), "Từ này hiện không hỗ trợ Ghi âm. Vui lòng thử lại sau!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_video:
                // Shows the player over the image, loads the word video and stops any audio clip.
                if (currentWord.getVideo() != null) {
                    exoPlayerView.setVisibility(View.VISIBLE);
                    ivDescription.setVisibility(View.INVISIBLE);
                    clResult.setVisibility(View.INVISIBLE);
                    initMedia(currentWord.getVideo());
                    MusicHandle.clearMusic();
                } else {
                    Toast.makeText(getContext(), "Dữ liệu đang được cập nhật, Vui lòng thử lại sau!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_clear:
                // Resets the panel to the image and empties the search box, which returns to the
                // full list through the watcher. It also drops focus, stops all media and hides
                // the keyboard.
                exoPlayerView.setVisibility(View.GONE);
                ivDescription.setVisibility(View.VISIBLE);
                clResult.setVisibility(View.INVISIBLE);
                edtSearch.setText("");
                edtSearch.clearFocus();
                releasePlayer();
                MusicHandle.clearMusic();
                AppUtil.hideSoftKeyboard(getActivity());
                break;
            case R.id.iv_mean_audio:
                // The sentence media buttons use only the first entry of the meanings or examples.
                // In loadDataMedia, 1 selects audio and 0 selects video.
                loadDataMedia(currentWord.getMeans().get(0), 1);
                break;
            case R.id.iv_mean_video:
                loadDataMedia(currentWord.getMeans().get(0), 0);
                break;
            case R.id.iv_example_audio:
                loadDataMedia(currentWord.getExamples().get(0), 1);
                break;
            case R.id.iv_example_video:
                loadDataMedia(currentWord.getExamples().get(0), 0);
                break;
        }
    }

    /**
     * isAudio 1 plays the sentence audio, and 0 plays its video. Any other value does nothing.
     */
    private void loadDataMedia(SectionSentence sentence, int isAudio) {
        // Both branches scroll the content back to the top before starting playback.
        switch (isAudio) {
            case 1:
                if (sentence.getAudio() != null) {
                    exoPlayerView.setVisibility(View.GONE);
                    ivDescription.setVisibility(View.VISIBLE);
                    clResult.setVisibility(View.INVISIBLE);
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                    MusicHandle.playSongWhenPrepare(getContext(), "https://assets.example" +
                            sentence.getAudio());
                    // The player is released here, after the audio clip has been started.
                    releasePlayer();
                } else {
                    Toast.makeText(getContext(), "Dữ liệu đang được cập nhật, Vui lòng thử lại sau!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 0:
                if (sentence.getVideo() != null) {
                    exoPlayerView.setVisibility(View.VISIBLE);
                    ivDescription.setVisibility(View.INVISIBLE);
                    clResult.setVisibility(View.INVISIBLE);
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                    // The spinner shown here is hidden by the player listener when playback is
                    // ready or fails.
                    pbLoading.setVisibility(View.VISIBLE);
                    initMedia(sentence.getVideo());
                    MusicHandle.clearMusic();
                } else {
                    Toast.makeText(getContext(), "Dữ liệu đang được cập nhật, Vui lòng thử lại sau!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Asks for microphone and storage access together under one request code. The answer arrives
     * in onRequestPermissionsResult.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_RECORD_AUDIO_PERMISSION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Recognition starts only when at least two results came back for this request code and
        // both are granted.
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION_CODE && grantResults.length >= 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                ivRecord.setImageResource(R.drawable.ic_record_active);
                startRecognition();
                recognitionProgressView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startRecognition();
                    }
                }, 50);
            }
        }
    }
}
