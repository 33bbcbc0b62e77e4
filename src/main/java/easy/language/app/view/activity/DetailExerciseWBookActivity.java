/*
 * Runs a timed exam session: it either resumes a server session or starts a new one, loads the
 * exam, flattens its question groups into one list, and shows one question at a time with optional
 * audio, image and HTML content. The user answers by checking one of up to four options or by
 * typing text. Answers are kept in a map keyed by question id and pushed to the server whenever
 * the user leaves a question. A countdown shows the remaining time, syncs with the server about
 * once a minute and submits everything when it runs out. In view-result mode the same screen shows
 * stored and correct answers in colour instead of taking input.
 */
package easy.language.app.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import easy.language.app.R;
import easy.language.app.base.EasyLanguageActivity;
import easy.language.app.model.exercise.Answer;
import easy.language.app.model.exercise.Exam;
import easy.language.app.model.exercise.ExamQuestionResponse;
import easy.language.app.model.exercise.Question;
import easy.language.app.model.exercise.QuestionGroup;
import easy.language.app.model.exercise.Result;
import easy.language.app.model.exercise.ResultResponse;
import easy.language.app.model.exercise.StartExamResponse;
import easy.language.app.model.exercise.SubmitAnswer;
import easy.language.app.model.exercise.SubmitRequest;
import easy.language.app.model.exercise.Success;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.DialogUtil;
import easy.language.app.util.MusicHandle;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.util.StringUtil;
import easy.language.app.view.fragment.exercisewithbook.ResultExerciseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

public class DetailExerciseWBookActivity extends EasyLanguageActivity {

    private static final String TAG = "DetailExerciseWBookActi";
    /**
     * All bound views are filled by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.wv_1)
    WebView wv1;
    @BindView(R.id.tv_title_choose)
    TextView tvTitleChoose;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.wv_2)
    WebView wv2;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.wv_3)
    WebView wv3;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.wv_4)
    WebView wv4;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.rl_layout_answer_choose)
    RelativeLayout rlLayoutAnswerChoose;
    @BindView(R.id.edt_answer)
    EditText edtAnswerWrite;
    @BindView(R.id.tv_title_write)
    TextView tvTitleWrite;
    @BindView(R.id.rl_layout_answer_write)
    RelativeLayout rlLayoutAnswerWrite;
    @BindView(R.id.pb_process)
    RoundCornerProgressBar pbProcess;
    @BindView(R.id.iv_volumn)
    ImageButton ivVolumn;
    @BindView(R.id.iv_play_pause)
    ImageButton ivPlayPause;
    @BindView(R.id.sb_main)
    SeekBar sbMain;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.cl_layout_play_sound)
    ConstraintLayout clLayoutPlaySound;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scroll_write)
    ScrollView scrollWrite;
    @BindView(R.id.ln_container)
    LinearLayout lnContainer;
    @BindView(R.id.tv_your_answer)
    TextView tvYourAnswer;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.ln_wrap_answer)
    LinearLayout lnWrapAnswer;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.sc_answer)
    ScrollView scAnswer;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ln_1)
    LinearLayout ln1;
    @BindView(R.id.ln_2)
    LinearLayout ln2;
    @BindView(R.id.ln_3)
    LinearLayout ln3;
    @BindView(R.id.ln_4)
    LinearLayout ln4;
    @BindView(R.id.content)
    ConstraintLayout content;
    @BindView(R.id.rl_layout_view)
    RelativeLayout rlLayoutView;

    /**
     * 1-based position in questions. loadData reads questions.get(currentPos - 1), so the valid
     * range is 1 to questions.size().
     */
    private int currentPos = 1;
    /**
     * Counts countdown ticks since the last timer sync with the server. onTick resets it to zero
     * once it reaches 60.
     */
    private int countTimer60 = 0;
    /**
     * Seconds read from the intent. The default of -1 means the extra was absent, and setupTimer
     * then counts down the full exam length.
     */
    private int timeRemain = 0;
    private boolean isMute = false;
    /**
     * True when the question about to be shown has the same audio URL as the one just left.
     * loadData then keeps the current track playing instead of restarting it.
     */
    private boolean isSameGroup = false;
    /**
     * Index 0 to 3 of the checked option, or -1 when none is checked. While it is -1, submitAnswer
     * saves nothing for a MultiChoice question.
     */
    private int indexSelected = -1;
    private List<Question> questions = new ArrayList<>();
    /**
     * Stored answers passed in the intent. Only init reads them, and only when viewing results or
     * continuing an exam.
     */
    List<Answer> answers = new ArrayList<>();
    /**
     * Maps question id to answer: the typed text for ShortAnswer, or the option index as a decimal
     * string for MultiChoice. loadData restores input from it, and it is the whole payload of
     * submitRequestAnswer.
     */
    HashMap<String, String> hashMap = new HashMap<>();
    private boolean isView;
    private boolean isContinue;

    String sessionId;
    /**
     * One request object reused for the final submit. setAnswers replaces its list on each call.
     */
    SubmitRequest request = new SubmitRequest();
    String examId;
    /**
     * Stays null in view mode, because setupTimer never creates it there; hence the null checks
     * before cancel.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_exercise_wbook);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        examId = intent.getStringExtra("type");
        isView = intent.getBooleanExtra("flag_view_result", false);
        isContinue = intent.getBooleanExtra("flag_continue", false);
        sessionId = intent.getStringExtra("session_id");
        timeRemain = intent.getIntExtra("time_remain", -1);
        // The cast is unchecked, so the serialized list must hold Answer objects.
        answers = (List<Answer>) intent.getExtras().getSerializable("exam_array");
        // init must run after answers is read, because it copies them into hashMap. It also runs
        // before any question loads, since loadData restores selections from that map.
        init();

        // A known session id means an exam already in progress, so its questions are fetched
        // directly. Otherwise a session is started first, and its id is then used for the fetch.
        if (sessionId != null) {
            rqGetQuestions(sessionId);
        } else {
            rqStartExam(examId);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the audio is paused here; the countdown keeps running while the activity is in the
        // background.
        MusicHandle.pauseMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views or sending requests after the
        // activity is gone.
        if (timer != null) timer.cancel();
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation. Only the positive button releases the player and closes the
        // screen, and nothing is submitted on this path.
        DialogUtil.showMessage(DetailExerciseWBookActivity.this, new DialogUtil.OnClickListener() {
            @Override
            public void onClickPositive(Dialog dialog) {
                MusicHandle.clearMusic();
                DetailExerciseWBookActivity.this.finish();
            }
        });
    }

    private void init() {
        // In view mode the answer container is disabled and the text field hidden, so stored
        // answers can only be looked at.
        if (isView) {
            lnContainer.setEnabled(false);
            edtAnswerWrite.setVisibility(View.GONE);
        }

        // Seeds the answer map from stored answers, skipping entries with a null answer, so
        // resumed or reviewed questions show their earlier choice.
        if (isView || isContinue) {
            for (int i = 0; i < answers.size(); i++) {
                if (answers.get(i).getAnswer() != null) {
                    hashMap.put(answers.get(i).getQuestionId(), answers.get(i).getAnswer());
                }
            }
        }

        // Each option listener acts only on becoming checked: it records its index and then clears
        // the other three, so at most one option stays checked.
        rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    indexSelected = 0;
                    unCheckRadioButton(rb1);
                }
            }
        });

        rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    indexSelected = 1;
                    unCheckRadioButton(rb2);
                }
            }
        });

        rb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    indexSelected = 2;
                    unCheckRadioButton(rb3);
                }
            }
        });

        rb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    indexSelected = 3;
                    unCheckRadioButton(rb4);
                }
            }
        });
    }

    /**
     * Clears all four options, then checks rb again. CompoundButton does not re-notify a listener
     * that is still running, so this call from inside rb's own listener does not loop. The other
     * buttons' listeners fire with false and do nothing.
     */
    private void unCheckRadioButton(RadioButton rb) {
        rb1.setChecked(false);
        rb2.setChecked(false);
        rb3.setChecked(false);
        rb4.setChecked(false);
        rb.setChecked(true);
    }

    private void rqStartExam(String examId) {
        // Keeps the new session id in the field, because every later call (answer updates, timer
        // sync and final submit) sends it.
        NetworkModule.getService().startExam(AppUtil.getToken(this), examId).enqueue(new RetrofitCallBack<StartExamResponse>(this, new RetrofitCallBack.Listener<StartExamResponse>() {
            @Override
            public void onResponse(Call<StartExamResponse> call, Response<StartExamResponse> response) {
                sessionId = response.body().getSessionId();
                rqGetQuestions(sessionId);
            }
        }));
    }

    private void rqGetQuestions(String sessionId) {
        NetworkModule.getService().getQuestions(AppUtil.getToken(this), sessionId).enqueue(new RetrofitCallBack<ExamQuestionResponse>(this, new RetrofitCallBack.Listener<ExamQuestionResponse>() {
            @Override
            public void onResponse(Call<ExamQuestionResponse> call, Response<ExamQuestionResponse> response) {
                // The exam in the body drives all further setup: title, question list, progress
                // bar and timer.
                setupQuestions(response.body().getExam());
            }
        }));
    }

    private void setupQuestions(Exam exam) {
        tvTitle.setText(exam.getTitle());
        // With no question groups, nothing is shown and no timer starts. With groups but zero
        // questions, the timer still starts, but no question is loaded.
        if (exam.getQuestionGroups() != null) {
            getListQuestions(exam);
            // The progress bar runs from 1 to the flattened question count, matching currentPos.
            pbProcess.setMax(questions.size());
            if (questions.size() > 0) {
                loadData();
            }
            setupTimer(exam.getLength());
        }
    }

    /**
     * When time_remain was passed in, it is subtracted from the full length. For a 30-minute exam
     * with 600 passed in, the countdown is 1800 - 600 = 1200 seconds; without the extra it is
     * 1800.
     */
    private void setupTimer(Integer length) {
        if (!isView) {
            int lengthSec;
            if (timeRemain != -1) {
                lengthSec = length * 60 - timeRemain;
            } else {
                lengthSec = length * 60;
            }

            // Ticks every 1000 ms for lengthSec seconds. Each tick redraws the clock and advances
            // the sync counter.
            timer = new CountDownTimer(lengthSec * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.d(TAG, "onTick: " + millisUntilFinished / 1000);
                    // Shows minutes and seconds within the current hour. For example, 754000 ms
                    // gives 12 minutes and 754 - 720 = 34 seconds, so "12:34". Whole hours are
                    // dropped, so 65 minutes shows "05:00".
                    String hms = String.format("%02d:%02d",

                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),

                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    tvTimer.setText(hms);
                    countTimer60++;
                    // Sync the remaining time with the server about once a minute
                    if (countTimer60 >= 60) {
                        countTimer60 = 0;
                        // Type 2 only tells the server to update the timer; the current answer is
                        // not saved by this call.
                        submitAnswer(currentPos, 2);
                    }
                }

                @Override
                public void onFinish() {
                    MusicHandle.clearMusic();
                    submitAnswer(currentPos, 1);
                    submitRequestAnswer();
                }
            }.start();
        } else {
            // In view mode no countdown runs, and the clock shows the full length; for example, 45
            // gives "45:00".
            tvTimer.setText(length + ":00");
        }
    }

    /**
     * Flattens groups in order into questions, so currentPos indexes across all groups.
     */
    private void getListQuestions(Exam exam) {
        List<QuestionGroup> questionGroups = exam.getQuestionGroups();
        for (int i = 0; i < questionGroups.size(); i++) {
            // A single-question group contributes its question unchanged; the group's audio, image
            // and content are not copied onto it.
            if (questionGroups.get(i).getQuestions().size() == 1) {
                questions.add(questionGroups.get(i).getQuestions().get(0));
            } else {
                // Copying the group's audio, image and content onto each question lets loadData
                // show any question on its own. The shared audio URL is also what prev/next
                // compare to set isSameGroup.
                for (Question q : questionGroups.get(i).getQuestions()) {
                    if (questionGroups.get(i).getAudioUrl() != null) {
                        q.setAudioUrl(questionGroups.get(i).getAudioUrl());
                    }
                    if (questionGroups.get(i).getImgUrl() != null) {
                        q.setImgUrl(questionGroups.get(i).getImgUrl());
                    }
                    if (questionGroups.get(i).getContent() != null) {
                        q.setContentGroup(questionGroups.get(i).getContent());
                    }
                    questions.add(q);
                }
            }
        }
    }

    private void loadData() {
        // Resets every part of the screen that an earlier question could have changed before
        // filling in the new one. Without the reset, text, scroll position, check marks or colours
        // would carry over.
        AppUtil.hideSoftKeyboard(this);
        Question question = questions.get(currentPos - 1);
        Log.d(TAG, "loadData: " + question);
        isMute = false;
        webView.clearCache(true);
        wv1.clearCache(true);
        wv2.clearCache(true);
        wv3.clearCache(true);
        wv4.clearCache(true);
        scrollWrite.setScrollY(0);
        scAnswer.setScrollY(0);
        tvTitleWrite.setText("");
        edtAnswerWrite.setText("");
        tvTitleChoose.setText("");
        // Cleared before options are rebuilt, so the previous question's choice cannot be saved
        // against this one.
        indexSelected = -1;
        // All options are hidden first. setTextRadio reveals only as many as the question has, so
        // a question with two answers shows just A and B.
        ln1.setVisibility(View.INVISIBLE);
        ln2.setVisibility(View.INVISIBLE);
        ln3.setVisibility(View.INVISIBLE);
        ln4.setVisibility(View.INVISIBLE);
        resetRadioButton(ln1, wv1, rb1);
        resetRadioButton(ln2, wv2, rb2);
        resetRadioButton(ln3, wv3, rb3);
        resetRadioButton(ln4, wv4, rb4);

        // currentPos is 1-based, so the first question shows "1/N" and fills one step of the bar.
        pbProcess.setProgress(currentPos);
        tvCount.setText(currentPos + "/" + questions.size());

        if (question.getAudioUrl() != null) {
            clLayoutPlaySound.setVisibility(View.VISIBLE);
            tvTimeStart.setText("00:00");
            ivPlayPause.setImageResource(R.drawable.ic_play);
            // Questions of the same group share one audio track, so keep it playing
            if (!isSameGroup) {
                // Builds the full audio URL from a fixed host plus the question's relative path.
                MusicHandle.playSong(DetailExerciseWBookActivity.this, "https://cdn.example" + question.getAudioUrl(), tvTimeEnd);
                MusicHandle.updateRealtimeUI(sbMain, ivPlayPause, tvTimeStart);
            }
        } else {
            clLayoutPlaySound.setVisibility(View.INVISIBLE);
        }
        // The image string stays empty when there is no image, which makes displayWebview leave
        // out the img tag.
        String image = "";
        if (question.getImgUrl() != null) {
            image = "https://cdn.example";
            image += question.getImgUrl();
        }
        // For a grouped question, the main web view shows the shared group content, and the
        // question's own text moves to the title above the answer area.
        if (question.getContentGroup() != null) {
            displayWebview(question.getContentGroup(), image);
        } else {
            displayWebview(question.getContent(), image);
        }

        // Only "ShortAnswer" and "MultiChoice" switch answer layouts. Any other type leaves both
        // layouts as the last question set them.
        if (question.getType().equals("ShortAnswer")) {
            rlLayoutAnswerChoose.setVisibility(View.INVISIBLE);
            rlLayoutAnswerWrite.setVisibility(View.VISIBLE);
            if (question.getContentGroup() != null) {
                tvTitleWrite.setText(StringUtil.formatHtml(question.getContent()));
            } else {
                tvTitleWrite.setText("");
            }
        } else if (question.getType().equals("MultiChoice")) {
            rlLayoutAnswerChoose.setVisibility(View.VISIBLE);
            rlLayoutAnswerWrite.setVisibility(View.INVISIBLE);
            if (question.getContentGroup() != null) {
                tvTitleChoose.setText(StringUtil.formatHtml(question.getContent()));
            } else {
                tvTitleChoose.setText("");
            }
            // Options beyond the fourth fall outside the switch and are not shown.
            for (int j = 0; j < question.getAnswers().size(); j++) {
                switch (j) {
                    case 0:
                        setTextRadio(ln1, wv1, rb1, question.getAnswers().get(j), "A");
                        break;
                    case 1:
                        setTextRadio(ln2, wv2, rb2, question.getAnswers().get(j), "B");
                        break;
                    case 2:
                        setTextRadio(ln3, wv3, rb3, question.getAnswers().get(j), "C");
                        break;
                    case 3:
                        setTextRadio(ln4, wv4, rb4, question.getAnswers().get(j), "D");
                        break;
                }
            }
        }

        // Stays empty when the map has no entry for this question, and every branch below treats
        // that as unanswered.
        String currentAnswer = "";
        if (hashMap.containsKey(question.getId())) {
            currentAnswer = hashMap.get(question.getId());
        }
        Log.d(TAG, "loadData: " + currentAnswer + "/" + question.getRight());
        // Answering mode restores any earlier answer. Checking the radio fires its listener, which
        // also sets indexSelected, so leaving the question untouched re-saves the same choice.
        if (!isView) {
            if (!currentAnswer.isEmpty()) {
                if (question.getType().equals("ShortAnswer")) {
                    edtAnswerWrite.setText(currentAnswer);
                } else if (question.getType().equals("MultiChoice")) {
                    setCheckRadioButton(Integer.parseInt(currentAnswer));
                }
            }
        } else {
            if (!currentAnswer.isEmpty()) {
                if (question.getType().equals("ShortAnswer")) {
                    lnWrapAnswer.setVisibility(View.VISIBLE);
                    // Typed answers are compared with the right answer ignoring case: green if
                    // they match, red otherwise.
                    if (currentAnswer.equalsIgnoreCase(question.getRight())) {
                        lnWrapAnswer.setBackgroundColor(getResources().getColor(R.color.green));
                    } else {
                        lnWrapAnswer.setBackgroundColor(getResources().getColor(R.color.red));
                    }
                    tvYourAnswer.setText("C\u00e2u tra\u0309 l\u01a1\u0300i cu\u0309a ba\u0323n: " + StringUtil.formatHtml(currentAnswer));
                    tvRightAnswer.setText("C\u00e2u tra\u0309 l\u01a1\u0300i \u0111u\u0301ng: " + StringUtil.formatHtml(question.getRight()));
                } else if (question.getType().equals("MultiChoice")) {
                    // The user's pick is coloured red first, then the right option green. When
                    // they match, the green overwrites the red; for example, a pick of 1 with
                    // right answer 3 shows B red and D green.
                    setCheckRadioButton(Integer.parseInt(currentAnswer));
                    setBackGround(Integer.parseInt(currentAnswer), false);
                    setBackGround(Integer.parseInt(question.getRight()), true);
                }
            } else {
                // For an unanswered question, review shows the correct option checked and green,
                // or for a typed question an orange box with an empty user answer.
                if (question.getType().equals("MultiChoice")) {
                    setCheckRadioButton(Integer.parseInt(question.getRight()));
                    setBackGround(Integer.parseInt(question.getRight()), true);
                } else if (question.getType().equals("ShortAnswer")) {
                    lnWrapAnswer.setVisibility(View.VISIBLE);
                    lnWrapAnswer.setBackgroundColor(getResources().getColor(R.color.orange));
                    tvYourAnswer.setText("C\u00e2u tra\u0309 l\u01a1\u0300i cu\u0309a ba\u0323n: ");
                    tvRightAnswer.setText("C\u00e2u tra\u0309 l\u01a1\u0300i \u0111u\u0301ng: " + StringUtil.formatHtml(question.getRight()));
                }
            }
        }
    }

    /**
     * bol chooses green for the right option and red for the user's pick. Indexes outside 0 to 3
     * change nothing.
     */
    private void setBackGround(int i, boolean bol) {
        if (bol) {
            switch (i) {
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
            switch (i) {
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

    private void setBackGroundAll(LinearLayout linearLayout, WebView wv, int color) {
        // The row and its web view are coloured together, so the option reads as one block.
        linearLayout.setBackgroundColor(color);
        wv.setBackgroundColor(color);
    }

    /**
     * Checking a button here goes through its listener, which sets indexSelected and clears the
     * others. Positions outside 0 to 3 are ignored.
     */
    private void setCheckRadioButton(int position) {
        switch (position) {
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
     * Removes the check mark and any review colour left by the previous question.
     */
    private void resetRadioButton(LinearLayout lnAnswer, WebView wv, RadioButton radioButton) {
        radioButton.setChecked(false);
        lnAnswer.setBackgroundColor(getResources().getColor(R.color.transparent));
        wv.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Shows the row, renders the answer HTML in its web view, and labels the radio; for example,
     * "A" becomes "A. ".
     */
    private void setTextRadio(LinearLayout lnAns, WebView wv, RadioButton rb, String answer, String abcd) {
        lnAns.setVisibility(View.VISIBLE);
        displayWebview(wv, answer);
        rb.setText(abcd + ". ");
    }

    /**
     * Wraps an HTML fragment in a minimal page and loads it into the given web view with
     * JavaScript turned off. The base URL is null, so any image URLs in the content must be
     * absolute.
     */
    private void displayWebview(WebView webView, String content) {
        final String mime = "text/html";
        final String encoding = "UTF-8";

        String html = "<!DOCTYPE html>" +
                "\n" +
                "<html>" +
                "\n" +
                "<head>" +
                "\n" +
                "<title>Page Title</title>" +
                "\n" +
                "</head>" +
                "\n" +
                "<body>" +
                "\n\n" +
                content +
                "</body>" +
                "\n" +
                "</html>";

        try {
            webView.getSettings().setJavaScriptEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "displayWebview: " + html);
        webView.loadDataWithBaseURL(null, html, mime, encoding, null);
    }

    /**
     * Renders into the main question view. A non-empty image puts a full-width img tag above the
     * content; an empty one leaves the page as plain content.
     */
    private void displayWebview(String content, String image) {
        final String mime = "text/html";
        final String encoding = "UTF-8";
        String html;

        if (image.isEmpty()) {
            html = "<!DOCTYPE html>" +
                    "\n" +
                    "<html>" +
                    "\n" +
                    "<head>" +
                    "\n" +
                    "<title>Page Title</title>" +
                    "\n" +
                    "</head>" +
                    "\n" +
                    "<body>" +
                    "\n\n" +
                    content +
                    "</body>" +
                    "\n" +
                    "</html>";
        } else {
            html = "<!DOCTYPE html>" +
                    "\n" +
                    "<html>" +
                    "\n" +
                    "<head>" +
                    "\n" +
                    "<title>Page Title</title>" +
                    "\n" +
                    "</head>" +
                    "\n" +
                    "<body>" +
                    "\n" +
                    "<img src=\"" + image + "\" style=\"border: none; " +
                    "width: 100%;\" alt=\"California Nature\" />" +
                    "\n" +
                    content +
                    "</body>" +
                    "\n" +
                    "</html>";
        }

        try {
            webView.getSettings().setJavaScriptEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "displayWebview: " + html);
        webView.loadDataWithBaseURL(null, html, mime, encoding, null);
    }

    /**
     * The switch below dispatches on the clicked view's id, so each id listed here needs a
     * matching case there.
     */
    @OnClick({2131362299, 2131362317, 2131362350, 2131362205, 2131362922, 2131362319, 2131362311, 2131362626})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_layout_answer_write:
            case R.id.ln_wrap:
            case R.id.tv_title_write:
                // Tapping around the written-answer area dismisses the keyboard.
                AppUtil.hideSoftKeyboard(this);
                break;
            case R.id.iv_volumn:
                // Flips the mute flag and passes it to the player. loadData sets the flag back to
                // false on every question.
                isMute = !isMute;
                MusicHandle.setMute(isMute);
                break;
            case R.id.iv_play_pause:
                MusicHandle.playPause();
                break;
            case R.id.iv_left:
                DialogUtil.showMessage(DetailExerciseWBookActivity.this, new DialogUtil.OnClickListener() {
                    @Override
                    public void onClickPositive(Dialog dialog) {
                        MusicHandle.clearMusic();
                        DetailExerciseWBookActivity.this.finish();
                    }
                });
                break;
            case R.id.iv_pre:
                // Leaves the first question untouched. The open answer is saved before moving,
                // except in view mode.
                if (currentPos > 1) {
                    if (!isView) {
                        submitAnswer(currentPos, 1);
                    }
                    Question q1 = questions.get(currentPos - 2);
                    Question q2 = questions.get(currentPos - 1);
                    // Keeps the track only when both questions have the same non-null audio URL.
                    // For example, going from question 4 back to 3 of one listening group keeps
                    // the audio playing; otherwise the player is released and loadData starts the
                    // new track.
                    if (q1.getAudioUrl() != null && q2.getAudioUrl() != null && q1.getAudioUrl().equals(q2.getAudioUrl())) {
                        isSameGroup = true;
                    } else {
                        MusicHandle.clearMusic();
                        isSameGroup = false;
                    }
                    currentPos--;
                    loadData();
                }
                break;
            case R.id.iv_next:
                // Same as prev, but compares the current question with the next one at index
                // currentPos.
                if (currentPos < questions.size()) {
                    if (!isView) {
                        submitAnswer(currentPos, 1);
                    }
                    Question q1 = questions.get(currentPos);
                    Question q2 = questions.get(currentPos - 1);
                    if (q1.getAudioUrl() != null && q2.getAudioUrl() != null && q1.getAudioUrl().equals(q2.getAudioUrl())) {
                        isSameGroup = true;
                    } else {
                        MusicHandle.clearMusic();
                        isSameGroup = false;
                    }
                    currentPos++;
                    loadData();
                } else {
                    // On the last question, "next" instead asks to submit. In view mode it does
                    // nothing.
                    if (!isView) {
                        DialogUtil.showDialogAskSubmit(DetailExerciseWBookActivity.this, new DialogUtil.OnClickListener() {
                            @Override
                            public void onClickPositive(Dialog dialog) {
                                MusicHandle.clearMusic();
                                submitAnswer(currentPos, 1);
                                submitRequestAnswer();
                            }
                        });
                    }
                }
                break;
            case R.id.tv_submit:
            case R.id.ib_submit:
                // Submitting asks for confirmation first. The open answer is saved into the map
                // before the map is sent.
                if (!isView) {
                    DialogUtil.showDialogAskSubmit(DetailExerciseWBookActivity.this, new DialogUtil.OnClickListener() {
                        @Override
                        public void onClickPositive(Dialog dialog) {
                            MusicHandle.clearMusic();
                            submitAnswer(currentPos, 1);
                            submitRequestAnswer();
                        }
                    });
                }
                break;
        }
    }

    private void submitRequestAnswer() {
        // Turns every entry of the answer map into one SubmitAnswer. This includes answers seeded
        // from the intent and those saved in this session, in HashMap iteration order.
        List<SubmitAnswer> submitAnswers = new ArrayList<>();
        Log.d(TAG, "onViewClicked: " + hashMap);
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            submitAnswers.add(new SubmitAnswer(key, value));
        }
        Log.d(TAG, "submitRequestAnswer: " + submitAnswers);
        request.setAnswers(submitAnswers);
        NetworkModule.getService().submitAnswers(AppUtil.getToken(this), sessionId, request).enqueue(new RetrofitCallBack<ResultResponse>(this, new RetrofitCallBack.Listener<ResultResponse>() {
            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                // On a response, the result fragment replaces the content, and the audio and
                // countdown are stopped so no later tick can resubmit.
                showResults(response.body().getResult(), response.body().getRank());
                MusicHandle.clearMusic();
                if (timer != null) timer.cancel();
            }
        }));
    }

    private void showResults(Result result, int rank) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", result);
        bundle.putInt("rank", rank);
        // The flattened question list goes with the result, so the fragment sees questions in the
        // same order as this screen.
        bundle.putSerializable("question_array", (Serializable) questions);
        bundle.putString("exam_id", examId);
        ResultExerciseFragment resultFragment = new ResultExerciseFragment();
        resultFragment.setArguments(bundle);
        AppUtil.openFragment(getSupportFragmentManager(), R.id.content, resultFragment);
    }

    // type 1 saves the current answer, type 2 only updates the timer on the server
    private void submitAnswer(int currentPos, int type) {
        // Uses the same 1-based index as loadData. Any exception, such as an out-of-range index
        // when the list is empty, is logged only as "submitAnswer: error" and otherwise ignored.
        try {
            Question q1 = questions.get(currentPos - 1);
            if (q1.getType().equals("ShortAnswer")) {
                // An empty field saves nothing, so an earlier value for this question stays in the
                // map.
                String currentAnswer = edtAnswerWrite.getText().toString();
                switch (type) {
                    case 1:
                        if (!currentAnswer.isEmpty()) {
                            // The map is updated before the request is sent, so the final submit
                            // carries this answer even if this update call fails.
                            hashMap.put(q1.getId(), currentAnswer);
                            NetworkModule.getService().updateAnswer(AppUtil.getToken(this), sessionId, q1.getId(), currentAnswer).enqueue(new RetrofitCallBack<Success>(this, new RetrofitCallBack.Listener<Success>() {
                                @Override
                                public void onResponse(Call<Success> call, Response<Success> response) {
                                }
                            }));
                        }
                        break;
                    case 2:
                        // Type 2 sends only a timer sync for the session, whatever the question
                        // type.
                        NetworkModule.getService().updateTimer(AppUtil.getToken(this), sessionId).enqueue(new RetrofitCallBack<Success>(this, new RetrofitCallBack.Listener<Success>() {
                            @Override
                            public void onResponse(Call<Success> call, Response<Success> response) {
                            }
                        }));
                        break;
                }
            } else if (q1.getType().equals("MultiChoice")) {
                int currentAnswer = indexSelected;
                switch (type) {
                    case 1:
                        if (currentAnswer != -1) {
                            // Stored as a decimal string; for example, option C becomes "2", which
                            // loadData parses back with Integer.parseInt.
                            hashMap.put(q1.getId(), String.valueOf(currentAnswer));
                            NetworkModule.getService().updateAnswer(AppUtil.getToken(this), sessionId, q1.getId(), String.valueOf(currentAnswer)).enqueue(new RetrofitCallBack<Success>(this, new RetrofitCallBack.Listener<Success>() {
                                @Override
                                public void onResponse(Call<Success> call, Response<Success> response) {

                                }
                            }));
                        }
                        break;
                    case 2:
                        NetworkModule.getService().updateTimer(AppUtil.getToken(this), sessionId).enqueue(new RetrofitCallBack<Success>(this, new RetrofitCallBack.Listener<Success>() {
                            @Override
                            public void onResponse(Call<Success> call, Response<Success> response) {
                            }
                        }));
                        break;
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "submitAnswer: error");
        }

    }

}
