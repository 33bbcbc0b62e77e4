/*
 * Runs one exercise section from start to finish. It fetches the section's question groups,
 * flattens them into one ordered list and shows each question in one of four layouts: multiple
 * choice and short answer share the study layout, while sorting and classification have their own.
 * The submit control alternates between grading the current question, which may add to `point`,
 * and moving on; after the last question the score is posted and the returned stars appear in a
 * finish dialog. Audio goes through MusicHandle and video through one ExoPlayer instance. A
 * background Timer counts the seconds spent on screen while resumed and reports each full minute.
 */
package easy.language.app.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.internal.LinkedTreeMap;

import easy.language.app.R;
import easy.language.app.base.EasyLanguageActivity;
import easy.language.app.model.learnonline.AnswerClassification;
import easy.language.app.model.learnonline.Right;
import easy.language.app.model.learnonline.Section;
import easy.language.app.model.learnonline.SectionData;
import easy.language.app.model.learnonline.SectionQuestion;
import easy.language.app.model.learnonline.SectionQuestionGroup;
import easy.language.app.model.learnonline.SectionResponse;
import easy.language.app.model.learnonline.StarResponse;
import easy.language.app.model.learnonline.Success;
import easy.language.app.model.learnonline.TimeSpent;
import easy.language.app.model.notused.Character;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.DialogUtil;
import easy.language.app.util.MusicHandle;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.util.StringUtil;
import easy.language.app.util.dragItem.Listener;
import easy.language.app.view.adapter.Word2Adapter;
import easy.language.app.view.adapter.WordSimpleExerciseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The Listener callbacks come from the Word2Adapter instances, which receive this activity through
 * setListener in the initRecycler helpers.
 */
public class DetailSectionActivity extends EasyLanguageActivity implements Listener {

    private static final String TAG = "DetailSectionActivity";

    Unbinder unbinder;
    @BindView(R.id.cl_block_2)
    LinearLayout clBlock2;
    @BindView(R.id.cl_block_3)
    LinearLayout clBlock3;
    /**
     * Bound to cl_block_4, not cl_block_1. initRecyclerTop uses this block as the drag target for
     * the pending (top) sorting list.
     */
    @BindView(R.id.cl_block_4)
    LinearLayout clBlock1;
    @BindView(R.id.cl_block_6)
    LinearLayout clBlock6;
    @BindView(R.id.cl_block_7)
    LinearLayout clBlock7;
    @BindView(R.id.cl_block_9)
    LinearLayout clBlock9;
    @BindView(R.id.rcv_pending)
    RecyclerView rcvPending;
    @BindView(R.id.rcv_sample)
    RecyclerView rcvResult;
    @BindView(R.id.rcv_choose)
    RecyclerView rcvChoose;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pb_process)
    RoundCornerProgressBar pbProcess;
    @BindView(R.id.sb_main)
    SeekBar sbMain;
    @BindView(R.id.iv_play_pause)
    ImageButton ivPlayPause;
    @BindView(R.id.iv_volumn_sound)
    ImageButton ivVolumnSound;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.iv_volumn)
    ImageView ivVolumn;
    @BindView(R.id.tv_consonant_1)
    TextView tvConsonant1;
    @BindView(R.id.rcv_consonant_1)
    RecyclerView rcvConsonant1;
    @BindView(R.id.tv_consonant_2)
    TextView tvConsonant2;
    @BindView(R.id.rcv_consonant_2)
    RecyclerView rcvConsonant2;
    @BindView(R.id.rcv_choose_consonant)
    RecyclerView rcvChooseConsonant;
    @BindView(R.id.layout_study)
    ConstraintLayout clLayoutStudy;

    @BindView(R.id.cl_top)
    ConstraintLayout clLayoutTop;

    @BindView(R.id.layout_sorting)
    ConstraintLayout clLayoutSorting;

    @BindView(R.id.cl_layout_play_sound)
    ConstraintLayout clLayoutPlaySound;

    @BindView(R.id.cl_layout_play_sound_inside)
    ConstraintLayout clLayoutPlaySoundInside;

    @BindView(R.id.layout_classification)
    ConstraintLayout clLayoutClassification;
    @BindView(R.id.cl_block_8)
    ConstraintLayout clBlock8;

    //Top
    Word2Adapter pendingAdapter;
    //Content
    WordSimpleExerciseAdapter resultAdapter;
    //Bottom
    Word2Adapter chooseAdapter;
    //Multi-choice
    @BindView(R.id.ln_1)
    LinearLayout ln1;
    @BindView(R.id.ln_2)
    LinearLayout ln2;
    @BindView(R.id.ln_3)
    LinearLayout ln3;
    @BindView(R.id.ln_4)
    LinearLayout ln4;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.tv_your_answer)
    TextView tvYourAnswer;
    @BindView(R.id.ln_wrap_answer)
    LinearLayout lnWrapAnswer;
    @BindView(R.id.edt_answer)
    EditText edtAnswerWrite;
    @BindView(R.id.tv_title_choose)
    TextView tvTitleChoose;
    @BindView(R.id.ln_container)
    LinearLayout lnContainer;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.wv_1)
    WebView wv1;
    @BindView(R.id.wv_2)
    WebView wv2;
    @BindView(R.id.wv_3)
    WebView wv3;
    @BindView(R.id.wv_4)
    WebView wv4;
    @BindView(R.id.rl_layout_answer_choose)
    RelativeLayout rlLayoutAnswerChoose;
    @BindView(R.id.rl_layout_answer_write)
    RelativeLayout rlLayoutAnswerWrite;

    @BindView(R.id.iv_star_1)
    ImageView ivStar1;
    @BindView(R.id.iv_star_2)
    ImageView ivStar2;
    @BindView(R.id.iv_star_3)
    ImageView ivStar3;
    @BindView(R.id.iv_star_4)
    ImageView ivStar4;
    @BindView(R.id.iv_star_5)
    ImageView ivStar5;

    @BindView(R.id.rl_layout_view)
    RelativeLayout rlLayoutView;

    //Write
    @BindView(R.id.iv_emo)
    ImageView ivEmo;
    @BindView(R.id.tv_time_end_inside)
    TextView tvTimeEndInside;
    @BindView(R.id.tv_time_start_inside)
    TextView tvTimeStartInside;
    @BindView(R.id.sb_main_inside)
    SeekBar sbMainInside;
    @BindView(R.id.iv_play_pause_inside)
    ImageButton ivPlayPauseInside;
    @BindView(R.id.iv_volumn_sound_inside)
    ImageButton ivVolumnSoundInside;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.sc_answer)
    ScrollView scAnswer;
    @BindView(R.id.scroll_write)
    ScrollView scrollWrite;

    @BindView(R.id.tv_title_write)
    TextView tvTitleWrite;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.guideline1)
    Guideline guideline;
    @BindView(R.id.exoplayer)
    SimpleExoPlayerView exoPlayerView;
    @BindView(R.id.exo_full_screen)
    ImageButton ibFullScreen;
    @BindView(R.id.ib_submit)
    ImageButton ibSubmit;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * These three adapters serve the classification layout: two target groups and the shared pool
     * of items to drag from.
     */
    Word2Adapter consonant1Adapter;
    Word2Adapter consonant2Adapter;
    Word2Adapter chooseConsonantAdapter;

    /**
     * Filled once by getListQuestions, in group order and then in question order. The current
     * question is questions.get(currentPos - 1).
     */
    private List<SectionQuestion> questions = new ArrayList<>();
    private SectionData sectionData;
    /**
     * Count of questions graded right in this pass. It is posted as the score at the end and reset
     * to 0 by "do again".
     */
    private int point = 0;
    /**
     * This position is 1-based. With 3 questions it runs 1, 2, 3; nextData advances only while
     * currentPos < 3, so the third question leads to the finish branch.
     */
    private int currentPos = 1;
    /**
     * Holds 0..3 for the checked option rb1..rb4, or -1 when nothing is checked.
     * setupQuestionMultiChoice resets it to -1, and resultQuestionMultiChoice treats -1 as
     * unanswered.
     */
    private int indexSelected = -1;
    /**
     * When true, the next submit press grades the question. When false, it advances. checkResult
     * flips it on each press.
     */
    private boolean isFirstTimeCheckSubmit = true;
    SimpleExoPlayer player;

    /**
     * Type of the question shown before the current one. loadData reads it to undo that type's
     * leftovers before switching layouts. It starts empty, so the first load does no cleanup.
     */
    private String preType = "";
    private boolean isFullScreen = false;
    Section section;

    String sectionId;
    Timer timer;
    /**
     * Counts whole seconds while the activity is resumed. Every multiple of 60 triggers a time
     * report, and onDestroy rounds the remainder.
     */
    int countTimer = 0;
    /**
     * Declared volatile because onPause and onResume write it on the UI thread while the Timer
     * thread reads it on each tick.
     */
    volatile boolean isPaused = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its custom fonts to views inflated by
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_section);
        ButterKnife.bind(this);
        // The launching intent must carry a Section under the key "section". Its id keys every
        // request this screen makes.
        section = (Section) getIntent().getSerializableExtra("section");
        sectionId = section.getId();
        tvTitle.setText(section.getTitle());
        // init and initRecycler must run before the fetch. The fetch callback ends in loadData,
        // which uses the listeners and adapters they create.
        init();
        initRecycler();
        rqGetQuestions(sectionId,"exercise");

        // Reports one minute of time spent for every full minute on screen
        timer = new Timer();
        // Ticks on the Timer's own thread once a second, starting after one second. Paused ticks
        // return early, so only resumed seconds count. At countTimer 60, 120 and so on, one minute
        // is reported.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (isPaused) return;
                countTimer ++;
                if(countTimer % 60 == 0) {
                    updateTimer();
                }
            }
        },1000, 1000);
    }

    /**
     * Posts a TimeSpent of 1 for the current section. The response body is ignored. It is called
     * from the Timer thread and once more from onDestroy.
     */
    private void updateTimer() {
        TimeSpent timeSpent = new TimeSpent(1);
        NetworkModule.getServiceV3().submitTime(AppUtil.getToken(this), sectionId, "application/json", timeSpent).enqueue(new RetrofitCallBack<>(this, new RetrofitCallBack.Listener<Success>() {
            @Override
            public void onResponse(Call<Success> call, Response<Success> response) {

            }
        }));
    }

    /**
     * Each list gets its own adapter and a Flexbox manager that lays items out in rows that wrap,
     * starting at the left edge.
     */
    private void initRecycler() {
        initRecyclerTop();
        initRecyclerResult();
        initRecyclerBottom();
        initRecyclerConsonant1();
        initRecyclerChooseConsonant();
        initRecyclerConsonant2();
    }

    /**
     * The same drag listener is set on the surrounding block and on the list, so a drop on either
     * one reaches consonant2Adapter.
     */
    private void initRecyclerConsonant2() {
        consonant2Adapter = new Word2Adapter(this);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);

        consonant2Adapter.setListener(this);
        rcvConsonant2.setLayoutManager(manager);
        rcvConsonant2.setAdapter(consonant2Adapter);
        clBlock9.setOnDragListener(consonant2Adapter.getDragInstance());
        rcvConsonant2.setOnDragListener(consonant2Adapter.getDragInstance());
    }

    /**
     * This pool holds the classification items still to be sorted. Block 7 and the list both
     * forward drops to it.
     */
    private void initRecyclerChooseConsonant() {
        chooseConsonantAdapter = new Word2Adapter(this);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);

        chooseConsonantAdapter.setListener(this);
        rcvChooseConsonant.setLayoutManager(manager);
        rcvChooseConsonant.setAdapter(chooseConsonantAdapter);
        clBlock7.setOnDragListener(chooseConsonantAdapter.getDragInstance());
        rcvChooseConsonant.setOnDragListener(chooseConsonantAdapter.getDragInstance());
    }

    /**
     * Target list for the first classification group. Its expected items are set per question
     * through setResult.
     */
    private void initRecyclerConsonant1() {
        consonant1Adapter = new Word2Adapter(this);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);

        consonant1Adapter.setListener(this);
        rcvConsonant1.setLayoutManager(manager);
        rcvConsonant1.setAdapter(consonant1Adapter);
        clBlock6.setOnDragListener(consonant1Adapter.getDragInstance());
        rcvConsonant1.setOnDragListener(consonant1Adapter.getDragInstance());
    }

    /**
     * The learner builds the sorting answer in this list by dragging from the bottom pool.
     * clBlock1 and the list both forward drops to it.
     */
    private void initRecyclerTop() {

        pendingAdapter = new Word2Adapter(this);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);

        pendingAdapter.setListener(this);
        rcvPending.setLayoutManager(manager);
        rcvPending.setAdapter(pendingAdapter);
        clBlock1.setOnDragListener(pendingAdapter.getDragInstance());
        rcvPending.setOnDragListener(pendingAdapter.getDragInstance());
    }

    /**
     * Shows the correct order once a sorting question is graded. It gets no listener and no drag
     * handling, so it is display only.
     */
    private void initRecyclerResult() {

        resultAdapter = new WordSimpleExerciseAdapter(this);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);

        rcvResult.setLayoutManager(manager);
        rcvResult.setAdapter(resultAdapter);
    }

    /**
     * Bottom pool of sorting words. Dragging between it and the pending list moves the items.
     */
    private void initRecyclerBottom() {
        chooseAdapter = new Word2Adapter(this);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);

        chooseAdapter.setListener(this);
        rcvChoose.setLayoutManager(manager);
        rcvChoose.setAdapter(chooseAdapter);
        clBlock2.setOnDragListener(chooseAdapter.getDragInstance());
        rcvChoose.setOnDragListener(chooseAdapter.getDragInstance());
    }

    /**
     * The four radio buttons are kept mutually exclusive by hand: checking one stores its index
     * and unchecks the other three.
     */
    private void init() {
        rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the transition to checked counts. The unchecks made by unCheckRadioButton
                // fire this listener with false and fall through.
                if (isChecked) {
                    indexSelected = 0;
                    unCheckRadioButton(rb1);

                }
            }
        });
        rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    indexSelected = 1;
                    unCheckRadioButton(rb2);
                }
            }
        });
        rb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    indexSelected = 2;
                    unCheckRadioButton(rb3);
                }
            }
        });
        rb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    indexSelected = 3;
                    unCheckRadioButton(rb4);
                }
            }
        });


        // Toggles between portrait and landscape. requestLayout reads isFullScreen before it is
        // flipped, so entering full screen (flag false) stretches the player to MATCH_PARENT and
        // leaving it (flag true) restores a 160dp height.
        ibFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFullScreen){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                requestLayout(exoPlayerView);
                isFullScreen=!isFullScreen;


            }
        });

    }

    /**
     * Resizes the given view and swaps the full-screen icon based on the current, not yet toggled,
     * isFullScreen value.
     */
    private void requestLayout(View view) {

        if (isFullScreen) {
            ibFullScreen.setImageResource(R.drawable.ic_fullscreen_black_24dp);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // For example, 160dp on a 320 dpi screen becomes 320 px of height, while the width
            // wraps its content.
            params.height = (int) convertDpToPixel(160f, this);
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
     * Creates the player on the first call only. Later calls reuse it and just prepare a new
     * source. setPlayWhenReady(false) leaves starting playback to the user.
     */
    private void initMedia(String video_url) {
        if (player == null) {
            TrackSelector trackSelector = new DefaultTrackSelector();
            player = ExoPlayerFactory.newSimpleInstance(DetailSectionActivity.this, trackSelector);
            exoPlayerView.setPlayer(player);
            player.setPlayWhenReady(false);
        }

        DefaultExtractorsFactory extractorsFactory =
                new DefaultExtractorsFactory();

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "mediaPlayerSample"));

        // The relative video path from the question is appended to a fixed media host prefix to
        // form the full URI.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse("https://media-cdn.example"+video_url),
                dataSourceFactory, extractorsFactory, null, null);


        // Prepare the player with the source.
        player.prepare(mediaSource);
    }

    /**
     * Setting the field back to null makes the next initMedia build a fresh player. nextData and
     * onDestroy both rely on this.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Scales by densityDpi / 160. On a 480 dpi screen the factor is 3.0, so 160dp gives 480 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        float px = dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
        return px;
    }

    /**
     * Unchecks all four and then re-checks the chosen one. The re-check does not fire the listener
     * again, because the button is already checked.
     */
    private void unCheckRadioButton(RadioButton radioButton) {
        rb1.setChecked(false);
        rb2.setChecked(false);
        rb3.setChecked(false);
        rb4.setChecked(false);
        radioButton.setChecked(true);
    }

    /**
     * Requests the section with type "exercise". On success the body's data goes straight to
     * setupQuestions.
     */
    private void rqGetQuestions(String sectionId,String sectionType) {
        NetworkModule.getServiceV3().getSection(AppUtil.getToken(this), sectionId, sectionType).enqueue(new RetrofitCallBack<>(this, new RetrofitCallBack.Listener<SectionResponse>() {
            @Override
            public void onResponse(Call<SectionResponse> call, Response<SectionResponse> response) {
                setupQuestions(response.body().getData());
            }
        }));
    }

    /**
     * If the data has no question groups, nothing is loaded and every layout keeps its current
     * visibility. With groups present, the progress bar max becomes the flattened question count,
     * and the first question loads only when that count is above zero.
     */
    private void setupQuestions(SectionData sectionData) {
        this.sectionData = sectionData;
        if (sectionData.getQuestionGroups() != null) {
            getListQuestions(sectionData);
            pbProcess.setMax(questions.size());
            if (questions.size() > 0)
                loadData();
        }
    }

    /**
     * Maps the question type to an index twice: first for the previous type, to clean up, then for
     * the current type, to build its layout. An unknown type maps to -1, which matches no case, so
     * all five containers stay hidden.
     */
    private void loadData() {
        SectionQuestion question = questions.get(currentPos - 1);
        Log.d(TAG, "loadData: " + question);
        int index = -1;
        switch (preType) {
            case "MultiChoice":
                index = 1;
                break;
            case "ShortAnswer":
                index = 0;
                break;
            case "Sorting":
                index = 2;
                break;
            case "Classification":
                index = 3;
                break;
        }

        // Clean up what the previous question type left behind
        switch (index) {
            case 0:
                webView.clearCache(true);
                wv1.clearCache(true);
                wv2.clearCache(true);
                wv3.clearCache(true);
                wv4.clearCache(true);
                break;
            case 1:
            webView.clearCache(true);
            wv1.clearCache(true);
            wv2.clearCache(true);
            wv3.clearCache(true);
            wv4.clearCache(true);
                break;
            case 2:
                MusicHandle.clearMusic();
                break;
            case 3:
                MusicHandle.clearMusic();
                break;
        }

        // Hides all five containers so that only the ones the chosen setup method turns back on
        // are visible.
        clLayoutTop.setVisibility(View.GONE);
        clLayoutStudy.setVisibility(View.GONE);
        clLayoutSorting.setVisibility(View.GONE);
        clLayoutPlaySound.setVisibility(View.GONE);
        clLayoutClassification.setVisibility(View.GONE);
        // preType is recorded before setup so that the next loadData can clean up after this
        // question.
        preType = question.getType();
        index = -1;
        switch (question.getType()) {
            case "MultiChoice":
                index = 1;
                break;
            case "ShortAnswer":
                index = 0;
                break;
            case "Sorting":
                index = 2;
                break;
            case "Classification":
                index = 3;
                break;
        }

        // ShortAnswer and MultiChoice both go to setupQuestionMultiChoice, which branches on the
        // type again to choose the answer area.
        switch (index) {
            case 0:
                setupQuestionMultiChoice(question);
                break;
            case 1:
                setupQuestionMultiChoice(question);
                break;
            case 2:
                setupQuestionSorting(question);
                break;
            case 3:
                setupQuestionClassification(question);
                break;
        }
    }

    /**
     * For classification, the answers arrive as a Gson LinkedTreeMap with "list", the texts to
     * drag, and "classificationFields", the group headings. The right value is a list of index
     * lists, one per group, with numbers parsed as Double.
     */
    private void setupQuestionClassification(SectionQuestion question) {
        clLayoutPlaySound.setVisibility(View.VISIBLE);
        clLayoutClassification.setVisibility(View.VISIBLE);
        consonant1Adapter.clearItems();
        consonant2Adapter.clearItems();
        chooseConsonantAdapter.clearItems();


        // clLayoutPlaySound was made visible just above. This check either keeps it and starts the
        // audio with the seekbar bound, or hides it again when there is no audio URL.
        if (question.getAudioUrl() != null) {
            clLayoutPlaySound.setVisibility(View.VISIBLE);
            tvTimeStart.setText("00:00");
            ivPlayPause.setImageResource(R.drawable.ic_play);
            MusicHandle.playSong(DetailSectionActivity.this,
                    "https://media-cdn.example"+question.getAudioUrl(),
                    tvTimeEnd);
            MusicHandle.updateRealtimeUI(sbMain, ivPlayPause, tvTimeStart);
        } else {
            clLayoutPlaySound.setVisibility(View.GONE);
        }

        LinkedTreeMap answers=(LinkedTreeMap) question.getAnswers();
        //Bottom

        List<String> texts = (List<String>) answers.get("list");
        List<Character> characterTop = new ArrayList<>();
        // Each text becomes a Character that remembers its index. For example, list ["a","b","c"]
        // yields items at positions 0, 1 and 2 in the pool.
        for (int i = 0; i < texts.size(); i++) {
            Character character = new Character(texts.get(i), 1);
            character.setPosition(i);
            characterTop.add(character);
        }

        AnswerClassification answerClassification = new AnswerClassification(texts, (List<String>) answers.get("classificationFields"));


        List<ArrayList<Double>> rights = (List<ArrayList<Double>>) question.getRight();

        tvConsonant1.setText(StringUtil.formatHtml(answerClassification.getClassificationFields().get(0)));

        // The first index list becomes the expected set for group one. For example, [0.0, 2.0]
        // expects "a" and "c".
        consonant1Adapter.setResult(rights.get(0));

        chooseConsonantAdapter.setItems(characterTop);


        // The second group is optional; hide its block when it is missing
        try {

            clBlock8.setVisibility(View.VISIBLE);
            tvConsonant2.setText(StringUtil.formatHtml(answerClassification.getClassificationFields().get(1)));
            consonant2Adapter.setResult(rights.get(1));
        } catch (Exception e) {
            clBlock8.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * For sorting, the answers are a plain list of words and the right value lists their indices
     * in the correct order. For example, answers ["is","This","cat"] with right [1,0,2] gives the
     * order "This","is","cat".
     */
    private void setupQuestionSorting(SectionQuestion question) {

        clLayoutTop.setVisibility(View.VISIBLE);
        clLayoutSorting.setVisibility(View.VISIBLE);

        //Clear
        rcvResult.setVisibility(View.GONE);
        clBlock3.setVisibility(View.GONE);


        // The correct-order list and block 3 were hidden above and come back only in
        // resultQuestionSorting. All three lists are emptied before refilling.
        pendingAdapter.clearItems();
        resultAdapter.clearItems();
        //Bottom
        chooseAdapter.clearItems();


        //Top
        pbProcess.setProgress(currentPos);
        // Shows progress as currentPos out of the total. For example, the 2nd of 5 shows "2/5".
        tvCount.setText(currentPos + "/" + questions.size());

        // This playSong call passes no time label, and no seekbar is bound for the sorting layout.
        if (question.getAudioUrl() != null) {
            ivVolumn.setVisibility(View.VISIBLE);
            MusicHandle.playSong(DetailSectionActivity.this, "https://media-cdn.example"+question.getAudioUrl());
        } else {
            ivVolumn.setVisibility(View.INVISIBLE);
        }

        tvQuestion.setText(StringUtil.formatHtml(question.getContent()));

        //Bottom

        List<String> texts = (List<String>) question.getAnswers();
        List<Character> characterTop = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            Character character = new Character(texts.get(i));
            character.setPosition(i);
            characterTop.add(character);
        }
        chooseAdapter.setItems(characterTop);

        List<Double> rights = (List<Double>) question.getRight();
        // Each right index adds its word to the displayed correct order and records it as the
        // expected answer in the pending adapter, in the same order.
        for (Double pos : rights) {
            resultAdapter.addItem(texts.get(pos.intValue()));
            pendingAdapter.addItemResultString(texts.get(pos.intValue()));
        }
    }



    /**
     * Builds the shared study layout for MultiChoice and ShortAnswer: it resets the previous
     * answer state, sets up audio and video, renders the content and then fills whichever answer
     * area the type needs.
     */
    private void setupQuestionMultiChoice(SectionQuestion question) {

        clLayoutTop.setVisibility(View.VISIBLE);
        clLayoutStudy.setVisibility(View.VISIBLE);

        webView.clearCache(true);
        wv1.clearCache(true);
        wv2.clearCache(true);
        wv3.clearCache(true);
        wv4.clearCache(true);

        //Reset state
        edtAnswerWrite.setVisibility(View.VISIBLE);
        // Puts the write area back to its input state, scrolls both answer panes to the top and
        // clears the titles and text left over from the last question.
        lnWrapAnswer.setVisibility(View.GONE);
        scrollWrite.setScrollY(0);
        scAnswer.setScrollY(0);

        tvTitleWrite.setText("");
        edtAnswerWrite.setText("");
        tvTitleChoose.setText("");
        indexSelected = -1;
        ln1.setVisibility(View.INVISIBLE);
        ln2.setVisibility(View.INVISIBLE);
        ln3.setVisibility(View.INVISIBLE);
        ln4.setVisibility(View.INVISIBLE);
        // Unchecking here fires the radio listeners with false, so indexSelected stays -1.
        resetRadioButton(ln1, wv1, rb1);
        resetRadioButton(ln2, wv2, rb2);
        resetRadioButton(ln3, wv3, rb3);
        resetRadioButton(ln4, wv4, rb4);

        //Top
        pbProcess.setProgress(currentPos);
        // Progress is updated here as well as in setupQuestionSorting, because each layout path
        // sets its own counter.
        tvCount.setText(currentPos + "/" + questions.size());

        if (question.getAudioUrl() != null) {
            clLayoutPlaySoundInside.setVisibility(View.VISIBLE);
            tvTimeStartInside.setText("00:00");
            ivPlayPauseInside.setImageResource(R.drawable.ic_play);
            // isSameGroup is set by nextData when this question has the same audio URL as the
            // previous one. Then the audio already loaded keeps playing and is not restarted,
            // although the time label and icon are reset.
            if (!isSameGroup){
                MusicHandle.playSong(DetailSectionActivity.this, "https://media-cdn.example"+question.getAudioUrl(),
                        tvTimeEndInside);
                MusicHandle.updateRealtimeUI(sbMainInside, ivPlayPauseInside, tvTimeStartInside);
            }

        } else {
            clLayoutPlaySoundInside.setVisibility(View.GONE);
        }

        // A guideline at 37% of the height gives the video area room, and 0 collapses that area
        // when there is no video.
        if (question.getVideoUrl() != null) {
            requestGuideLine(0.37f);
            exoPlayerView.setVisibility(View.VISIBLE);
            initMedia(question.getVideoUrl());
        } else {
            requestGuideLine(0.0f);
            exoPlayerView.setVisibility(View.GONE);
        }

        // An empty imgUrl tells the two-argument displayWebview to render without an image.
        String imgUrl = "";
        if(question.getImgUrl() != null){
            imgUrl = "https://media-cdn.example" + question.getImgUrl();
        }
        // When the group has shared content, that content fills the main WebView and the
        // question's own content becomes the title of the answer area. Otherwise the question
        // content fills the WebView and the title stays empty.
        if (question.getContentGroup() != null) {
            displayWebview(question.getContentGroup(), imgUrl);
        }else {
            displayWebview(question.getContent(),imgUrl);
        }


        //Answers
        int index = -1;

        switch (question.getType()) {
            case "MultiChoice":
                index = 1;
                break;
            case "ShortAnswer":
                index = 0;
                break;
        }

        switch (index) {
            case 0:
                //ShortAnswer
                rlLayoutAnswerChoose.setVisibility(View.INVISIBLE);
                rlLayoutAnswerWrite.setVisibility(View.VISIBLE);

                if(question.getContentGroup() != null){
                    tvTitleWrite.setText(StringUtil.formatHtml(question.getContent()));
                }else {
                    tvTitleWrite.setText("");
                }
                break;
            case 1:
                //MultiChoice
                rlLayoutAnswerChoose.setVisibility(View.VISIBLE);
                rlLayoutAnswerWrite.setVisibility(View.INVISIBLE);

                if(question.getContentGroup() != null){
                    tvTitleChoose.setText(StringUtil.formatHtml(question.getContent()));
                }else {
                    tvTitleChoose.setText("");
                }

                List<String> answers = (List<String>) question.getAnswers();
                // Options go to the slots A to D in order. An answer past the fourth has no case
                // and is not shown.
                for (int i = 0; i < answers.size(); i++) {
                    switch (i) {
                        case 0:
                            setTextRadio(ln1, wv1, rb1, answers.get(i), "A");

                            break;
                        case 1:
                            setTextRadio(ln2, wv2, rb2, answers.get(i), "B");
                            break;
                        case 2:
                            setTextRadio(ln3, wv3, rb3, answers.get(i), "C");

                            break;
                        case 3:
                            setTextRadio(ln4, wv4, rb4, answers.get(i), "D");

                            break;
                    }
                }
                break;
        }


    }

    /**
     * guidePercent is a fraction of the parent's height, from 0.0 to 1.0.
     */
    private void requestGuideLine(float v) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
// Set the percentage of parent height
        params.guidePercent = v;
// Apply the changes
        guideline.setLayoutParams(params);
    }

    /**
     * Renders one option's HTML in its own WebView, shows its row and labels the radio button with
     * the letter.
     */
    private void setTextRadio(LinearLayout linearLayout, WebView webView, RadioButton rb, String text, String alphabet) {
        linearLayout.setVisibility(View.VISIBLE);

        displayWebview(webView,text);
        rb.setText(alphabet + ". ");

    }

    /**
     * Wraps an HTML fragment in a minimal document and loads it into the given WebView with
     * JavaScript off. No base URL is set, so the HTML carries no origin.
     */
    private void displayWebview(WebView content, String text) {

        String customHtml = "<!DOCTYPE html>\n"
                + "<html>\n"
                + "<head>\n"
                + "<title>Page Title</title>\n"
                + "</head>\n"
                + "<body>\n\n"
                + text
                + "</body>\n"
                + "</html>";

        try {
            content.getSettings().setJavaScriptEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }


        Log.d(TAG, "displayWebview: " + customHtml);
        content.loadDataWithBaseURL(null, customHtml, "text/html", "UTF-8", null);
    }

    /**
     * This overload always targets the main webView. A non-empty imgUrl puts a full-width image
     * above the text.
     */
    private void displayWebview(String text, String imgUrl) {

        String customHtml = "";
        if(imgUrl.isEmpty()){
             customHtml = "<!DOCTYPE html>\n"
                    + "<html>\n"
                    + "<head>\n"
                    + "<title>Page Title</title>\n"
                    + "</head>\n"
                    + "<body>\n\n"
                    + text
                    + "</body>\n"
                    + "</html>";
        }else{
             customHtml = "<!DOCTYPE html>\n"
                    + "<html>\n"
                    + "<head>\n"
                    + "<title>Page Title</title>\n"
                    + "</head>\n"
                    + "<body>\n"
                    + "<img src=\"" + imgUrl + "\" style=\"border: none; width: 100%;\" alt=\"California Nature\" />" + "\n"
                    + text
                    + "</body>\n"
                    + "</html>";
        }


        try {
            webView.getSettings().setJavaScriptEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "displayWebview: " + customHtml);
        webView.loadDataWithBaseURL(null, customHtml, "text/html", "UTF-8", null);
    }

    /**
     * Unchecks the option and clears the green or red marking that setBackGround left from
     * grading.
     */
    private void resetRadioButton(LinearLayout linearLayout, WebView webView, RadioButton rb) {
        rb.setChecked(false);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        webView.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    // Flattens the groups into one question list; group media and content are copied onto each question
    private void getListQuestions(SectionData sectionData) {
        // Values set on the group overwrite the question's own only when they are non-null.
        // Content must also be non-empty. The questions are changed in place and appended in
        // order.
        for (SectionQuestionGroup questionGroup : sectionData.getQuestionGroups()) {
            for (SectionQuestion question : questionGroup.getQuestions()) {
                if (questionGroup.getAudioUrl() != null) {
                    question.setAudioUrl(questionGroup.getAudioUrl());
                }

                if (questionGroup.getVideoUrl() != null) {
                    question.setVideoUrl(questionGroup.getVideoUrl());
                }

                if (questionGroup.getImgUrl() != null) {
                    question.setImgUrl(questionGroup.getImgUrl());
                }
                if (questionGroup.getContent() != null && !questionGroup.getContent().isEmpty()){
                    question.setContentGroup(questionGroup.getContent());
                }
                
                questions.add(question);
            }
        }
    }

    /**
     * Required by Listener. Nothing happens here when the bottom list becomes empty or non-empty.
     */
    @Override
    public void setEmptyListBottom(boolean isEmpty) {

    }

    @Override
    public void setEmptyListTop(boolean isEmpty) {

    }

    /**
     * Back asks for confirmation through a dialog and finishes only on the positive choice.
     */
    @Override
    public void onBackPressed() {
        DialogUtil.showMessage(this, new DialogUtil.OnClickListener() {
            @Override
            public void onClickPositive(Dialog dialog) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Makes the Timer skip its ticks, so time spent in the background is not counted.
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    /**
     * A leftover part-minute of more than 30 seconds is reported as one more minute. For example,
     * countTimer 151 leaves 31 and reports, while 150 leaves 30 and does not. Afterwards the timer
     * is cancelled, the audio cleared and the player released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(countTimer % 60 > 30){
            updateTimer();
        }
        if(timer!= null) timer.cancel();
        MusicHandle.clearMusic();
        releasePlayer();
    }

    /**
     * All three play controls toggle the same MusicHandle playback. Submit does nothing until
     * questions have loaded.
     */
    @OnClick({R.id.iv_left, R.id.ib_submit, R.id.tv_submit, R.id.iv_volumn, R.id.iv_play_pause, R.id.iv_volumn_sound, R.id.iv_play_pause_inside, R.id.iv_volumn_sound_inside})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                DialogUtil.showMessage(this, new DialogUtil.OnClickListener() {
                    @Override
                    public void onClickPositive(Dialog dialog) {
                        finish();
                    }
                });
                break;
            case R.id.iv_play_pause:
            case R.id.iv_play_pause_inside:
            case R.id.iv_volumn:
                MusicHandle.playPause();
                break;
            case R.id.ib_submit:
            case R.id.tv_submit:
                if (!questions.isEmpty()) {
                    checkResult();
                }
                break;

        }
    }


    // First press shows the result, the next one moves on to the next question
    private void checkResult() {
        if (isFirstTimeCheckSubmit) {
            ibSubmit.setImageResource(R.drawable.ic_next_active);
            // The button art and label switch to the "next" state before grading, and back to the
            // "confirm" state before advancing.
            tvSubmit.setText("Tiếp tục");

            loadResult();
            isFirstTimeCheckSubmit = false;
        } else {
            ibSubmit.setImageResource(R.drawable.ic_tick_active);
            tvSubmit.setText("Xác nhận");

            nextData();
            isFirstTimeCheckSubmit = true;
        }


    }

    /**
     * Pauses the question audio, then grades with the same type mapping that loadData uses. An
     * unknown type grades nothing.
     */
    private void loadResult() {
        MusicHandle.pauseMusic();
        SectionQuestion question = questions.get(currentPos - 1);
        Log.d(TAG, "loadData: " + question);
        int index = -1;
        switch (question.getType()) {
            case "MultiChoice":
                index = 1;
                break;
            case "ShortAnswer":
                index = 0;
                break;
            case "Sorting":
                index = 2;
                break;
            case "Classification":
                index = 3;
                break;
        }

        switch (index) {
            case 0:
                resultQuestionMultiChoice(question);
                break;
            case 1:
                resultQuestionMultiChoice(question);
                break;
            case 2:
                resultQuestionSorting(question);
                break;
            case 3:
                resultQuestionClassification(question);
                break;
        }
    }

    /**
     * A point is earned only when neither group adapter's checkAnswer returns true. Either one
     * returning true plays the wrong-answer sound.
     */
    private void resultQuestionClassification(SectionQuestion question) {
        boolean isWrong1 = consonant1Adapter.checkAnswer();
        boolean isWrong2 = consonant2Adapter.checkAnswer();
        if (isWrong1 || isWrong2) {
            MusicHandle.playMediaWrong(this);
        } else {
            MusicHandle.playMediaRight(this);
            point++;
        }

    }

    /**
     * Shows the correct order, then maps the pending adapter's status. Status 0 scores a point and
     * shows the good face, status 1 shows the like face and any other value shows the sad face.
     * Only status 0 adds to point.
     */
    private void resultQuestionSorting(SectionQuestion question) {
        rcvResult.setVisibility(View.VISIBLE);
        clBlock3.setVisibility(View.VISIBLE);

        int status = pendingAdapter.checkAnswerResultString();
        Log.d(TAG, "resultQuestionSorting: "+status);
        switch (status) {
            case 0:
                MusicHandle.playMediaRight(this);
                point++;
                ivEmo.setImageResource(R.drawable.ic_good);
                tvStatus.setText("Tốt lắm");
                break;
            case 1:
                MusicHandle.playMediaWrong(this);
                ivEmo.setImageResource(R.drawable.ic_like);
                tvStatus.setText("Gần đúng rồi\nCố lên bạn nhé");
                break;
            default:
                MusicHandle.playMediaWrong(this);
                ivEmo.setImageResource(R.drawable.ic_sad);
                tvStatus.setText("Bạn đã trả lời sai\nHãy làm lại nhé");
                break;
        }
    }

    /**
     * Grades the study layout. ShortAnswer compares text, and MultiChoice compares the selected
     * index with the right index and colours the option rows.
     */
    private void resultQuestionMultiChoice(SectionQuestion question) {
        //Answers
        int index = -1;

        switch (question.getType()) {
            case "MultiChoice":
                index = 1;
                break;
            case "ShortAnswer":
                index = 0;
                break;
        }

        switch (index) {
            case 0:
                // For ShortAnswer the right value is a String, not an index.
                String rightAnswer = (String) question.getRight();
                //ShortAnswer
                edtAnswerWrite.setVisibility(View.GONE);
                // The input is swapped for the result panel. Both the learner's answer and the
                // right answer are shown, with the panel colour giving the outcome.
                lnWrapAnswer.setVisibility(View.VISIBLE);
                String youranswer = edtAnswerWrite.getText().toString().trim();
                // A blank answer counts as wrong without any comparison and gets an orange panel.
                // Non-blank input is trimmed and compared ignoring case, so "  Hello " matches
                // "hello".
                if (youranswer.isEmpty()) {
                    MusicHandle.playMediaWrong(this);
                    lnWrapAnswer.setBackgroundColor(getResources().getColor(R.color.orange));
                    tvYourAnswer.setText("C\u00e2u tra\u0309 l\u01a1\u0300i cu\u0309a ba\u0323n: ");
                    tvRightAnswer.setText("C\u00e2u tra\u0309 l\u01a1\u0300i \u0111u\u0301ng: " + StringUtil.formatHtml(rightAnswer));
                } else {
                    if (youranswer.equalsIgnoreCase(rightAnswer)) {
                        MusicHandle.playMediaRight(this);
                        point++;
                        lnWrapAnswer.setBackgroundColor(getResources().getColor(R.color.green));
                    } else {
                        MusicHandle.playMediaWrong(this);
                        lnWrapAnswer.setBackgroundColor(getResources().getColor(R.color.red));

                    }

                    tvYourAnswer.setText("C\u00e2u tra\u0309 l\u01a1\u0300i cu\u0309a ba\u0323n: " + StringUtil.formatHtml(youranswer));
                    tvRightAnswer.setText("C\u00e2u tra\u0309 l\u01a1\u0300i \u0111u\u0301ng: " + StringUtil.formatHtml(rightAnswer));
                }


                break;
            case 1:
                //MultiChoice
                Double indexRight = (Double) question.getRight();
                // Gson parses the right index as a Double. With nothing selected, the correct
                // option is checked and marked green. Checking it fires its listener, so
                // indexSelected becomes that index.
                if (indexSelected == -1) {
                    MusicHandle.playMediaWrong(this);
                    setCheckRadioButton(indexRight.intValue());
                    setBackGround(indexRight.intValue(), true);
                } else {
                    if (indexSelected == indexRight.intValue()) {
                        MusicHandle.playMediaRight(this);
                        point++;
                    } else {
                        MusicHandle.playMediaWrong(this);
                    }
                    setCheckRadioButton(indexSelected);
                    setBackGround(indexSelected, false);
                    // Green is applied after red, so when the chosen option is the right one its
                    // row ends up green.
                    setBackGround(indexRight.intValue(), true);

                }

                break;
        }
    }

    /**
     * Colours the row and its WebView alike, so the WebView's own background does not hide the row
     * colour.
     */
    private void setBackGroundAll(LinearLayout linearLayout, WebView webView, int color) {
        linearLayout.setBackgroundColor(color);
        webView.setBackgroundColor(color);

    }

    /**
     * Maps 0..3 to rows one to four, in green for right and red for wrong. Any other index changes
     * nothing.
     */
    private void setBackGround(int index, boolean isRight) {
        if (isRight) {
            switch (index) {
                case 0:
                    setBackGroundAll(ln1, wv1, getResources().getColor(R.color.green));

                    break;
                case 1:
                    setBackGroundAll(ln2, wv2, getResources().getColor(R.color.green));

                    break;
                case 2:
                    setBackGroundAll(ln3, wv3, getResources().getColor(R.color.green));

                    break;
                case 3:
                    setBackGroundAll(ln4, wv4, getResources().getColor(R.color.green));

                    break;
            }
        } else {
            switch (index) {
                case 0:
                    setBackGroundAll(ln1, wv1, getResources().getColor(R.color.red));

                    break;
                case 1:
                    setBackGroundAll(ln2, wv2, getResources().getColor(R.color.red));

                    break;
                case 2:
                    setBackGroundAll(ln3, wv3, getResources().getColor(R.color.red));

                    break;
                case 3:
                    setBackGroundAll(ln4, wv4, getResources().getColor(R.color.red));

                    break;
            }
        }
    }

    /**
     * Checking a button triggers its listener, which records indexSelected and unchecks the
     * others. An index outside 0..3 checks nothing.
     */
    private void setCheckRadioButton(int indexRight) {
        switch (indexRight) {
            case 0:
                rb1.setChecked(true);
                break;
            case 1:
                rb2.setChecked(true);
                break;
            case 2:
                rb3.setChecked(true);
                break;
            case 3:
                rb4.setChecked(true);
                break;
        }
    }

    /**
     * Set in nextData and read by setupQuestionMultiChoice to decide whether to restart the audio
     * for the next question.
     */
    private boolean isSameGroup = false;

    // Keeps audio/video running when the next question shares the same media
    private void nextData() {

        // currentPos is 1-based, so questions.get(currentPos) is the next question and currentPos
        // - 1 is the one just graded.
        if (currentPos < questions.size()) {
            SectionQuestion currentQuestion = questions.get(currentPos);
            SectionQuestion questionPrev = questions.get(currentPos - 1);

            // A matching audio URL keeps both the audio and the player. MusicHandle is not cleared
            // and releasePlayer is skipped.
            if (currentQuestion.getAudioUrl() != null && questionPrev.getAudioUrl() != null &&
                    currentQuestion.getAudioUrl().equals(questionPrev.getAudioUrl())) {
                isSameGroup = true;
            } else {
                MusicHandle.clearMusic();
                isSameGroup = false;
            }
            if (!isSameGroup){

                if (currentQuestion.getVideoUrl() != null && questionPrev.getVideoUrl() != null &&
                        currentQuestion.getVideoUrl().equals(questionPrev.getVideoUrl())){
                    // The player is kept; the audio was cleared above and must start again.
                    isSameGroup = false;
                }else {
                    // With neither the audio nor the video shared, the player is released, so
                    // initMedia builds a new one if the next question has video.
                    releasePlayer();
                    isSameGroup = false;
                }

            }


            // Advances before loading, so loadData reads the next question.
            currentPos++;
            loadData();

        } else {
            // Past the last question the audio stops. A zero score skips the network and shows the
            // finish dialog with 0 stars.
            MusicHandle.clearMusic();
            isSameGroup = false;
            if (point == 0) {
                DialogUtil.showDialogFinishSection(DetailSectionActivity.this, 0, section.getTitle(), new DialogUtil.OnClickListenerFinishSection() {


                    @Override
                    public void onDoAgainClick() {
                        // "Do again" restarts from the first question with the list already
                        // loaded, without fetching it again. The submit state is already back to
                        // grading, because checkResult resets it after nextData returns.
                        currentPos = 1;
                        point = 0;
                        loadData();

                    }

                    @Override
                    public void onListLessonClick() {
                        finish();
                    }
                });
            } else {
                // Posts the count of right answers. The stars in the response are rounded by
                // StringUtil.roundStar for the finish dialog, which offers the same restart or
                // finish choices.
                Right right = new Right(point);

                NetworkModule.getServiceV3().submitAnswer(AppUtil.getToken(this),sectionId, "application/json",  right).enqueue(new RetrofitCallBack<>(DetailSectionActivity.this, new RetrofitCallBack.Listener<StarResponse>() {
                    @Override
                    public void onResponse(Call<StarResponse> call, Response<StarResponse> response) {
                        DialogUtil.showDialogFinishSection(DetailSectionActivity.this, StringUtil.roundStar(response.body().getStars()),section.getTitle(), new DialogUtil.OnClickListenerFinishSection() {
                            @Override
                            public void onDoAgainClick() {
                                currentPos = 1;
                                point = 0;
                                loadData();
                            }

                            @Override
                            public void onListLessonClick() {
                                finish();
                            }
                        });
                    }
                }));

            }
        }
    }
}
