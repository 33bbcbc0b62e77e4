/*
 * Runs one exercise as a sequence of questions built from the words a network call returns, then
 * reports the score. getExercises fills listWord with three separately shuffled passes over those
 * words. loadData shows the question at currentPos in one of three layouts, chosen by which third
 * of listWord the position falls in: pick the heard word, spell it from letter tiles, or say it
 * for speech recognition. Answer checks add to point and lead to nextQuestion, which cancels
 * pending delayed steps, releases the replay player, and either loads the next position or submits
 * point and hands the returned value to onFinishExercise. Speech results arrive through the
 * listener installed in setupMicro.
 */
package easy.language.app.view.fragment.exercise;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;

import easy.language.app.R;
import easy.language.app.base.view.BaseFragmentBinding;
import easy.language.app.base.vm.BaseViewModel;
import easy.language.app.databinding.FragmentDoExerciseBinding;
import easy.language.app.model.notused.QuestionResponse;
import easy.language.app.model.notused.Star;
import easy.language.app.model.notused.Word;
import easy.language.app.network.NetworkModule;
import easy.language.app.service.RecordingService;
import easy.language.app.util.MusicHandle;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.activity.DetailLessonActivity;
import easy.language.app.view.adapter.CharacterAdapter;
import easy.language.app.view.adapter.CharacterPendingAdapter;
import easy.language.app.view.adapter.WordAdapter;
import easy.language.app.viewmodel.fragment.WordExerciseVM;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lifecycle order matters here: onAttach stores the host activity, and initView wires the
 * recognizer before it fetches questions, so every later step can use main and speechRecognizer.
 */
public class DoExerciseFragment extends BaseFragmentBinding {

    private static final String TAG = "DoExerciseFragment";
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult reacts only when the
     * same code comes back.
     */
    private static final int REQUEST_RECORD_AUDIO_PERMISSION_CODE = 12;
    /**
     * Assigned in setViewDataBinding and used for every view lookup, so it must be set before
     * initView runs.
     */
    private FragmentDoExerciseBinding binding;
    /**
     * Created once in setupMicro and shared by every speaking question; it is destroyed and nulled
     * in onDestroyView.
     */
    SpeechRecognizer speechRecognizer;
    /**
     * The host activity cast in onAttach; it serves as the Context for network calls, media,
     * permissions and services.
     */
    DetailLessonActivity main;
    TextView tvResult;
    ConstraintLayout clResult;
    ImageView ivRecord, ivResult;
    private WordExerciseVM viewModel;
    /**
     * Read from the fragment arguments in initView, then sent both with the question request and
     * with the final score.
     */
    String exercise_id;
    WordAdapter wordAdapter;
    CharacterAdapter characterAdapter;
    CharacterPendingAdapter characterPendingAdapter;
    RecognitionProgressView recognitionProgressView;
    TextView tv_description_character;
    /**
     * Counts wrong spoken attempts on the current speaking question; loadData resets it and
     * showResults advances after the third miss.
     */
    int countWrong = 0;

    /**
     * One-based position into listWord of the question on screen; loadData reads
     * listWord.get(currentPos - 1).
     */
    private int currentPos = 1;
    /**
     * Index into baseWord of the word the user tapped on a choose-the-word question; -1 means
     * nothing has been picked yet.
     */
    private int currentChooseWord = -1;

    /**
     * The words from the server response; it is reshuffled between the three passes that fill
     * listWord.
     */
    List<Word> list = new ArrayList<>();
    /**
     * The word strings offered as choices on every choose-the-word question, so each such question
     * shows all words of the exercise.
     */
    List<String> baseWord = new ArrayList<>();
    /**
     * The full question sequence: three passes over list, so its size is three times the word
     * count.
     */
    List<Word> listWord = new ArrayList<>();

    /**
     * Running score for the exercise, raised by one on each correct check and submitted when the
     * last question is passed.
     */
    private int point = 0;
    /**
     * Countdown of the current timed question; loadData drops the reference, so cancel calls from
     * later handlers see only the new question's timer.
     */
    CountDownTimer timer = null;

    /**
     * The expected text for the current speaking question, compared against the top recognition
     * match in showResults.
     */
    String right = "";
    /**
     * Whether the speaker icon of the current question has been switched to its active image.
     */
    boolean isPlay = false;
    /**
     * True until the first speaker tap of a question; that tap alone starts the audio and, when it
     * finishes, the countdown.
     */
    boolean isFirstTime = true;
    boolean isRecorder = false;

    /**
     * newInstance adds no keys, so a caller must put "exercise_id" into the arguments before the
     * view is created, or initView reads null.
     */
    public static DoExerciseFragment newInstance() {
        Bundle bundle = new Bundle();
        DoExerciseFragment fragment = new DoExerciseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private OnFinishExercise onFinishExercise;

    /**
     * The listener must be set before the last question is passed, because nextQuestion calls it
     * directly once the score is submitted.
     */
    public void setOnFinishExercise(OnFinishExercise onFinishExercise) {
        this.onFinishExercise = onFinishExercise;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a DetailLessonActivity; any other host makes this cast throw
        // ClassCastException.
        main = (DetailLessonActivity) context;
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new WordExerciseVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        this.binding = (FragmentDoExerciseBinding) binding;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_do_exercise;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // The progress view is taken from the binding before setupMicro, which attaches the
        // recognizer and listener to it.
        recognitionProgressView = binding.recognitionView;
        exercise_id = bundle.getString("exercise_id");
        setupMicro();
        getExercises(exercise_id);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees the replay player when the fragment pauses; nextQuestion and the replay handlers
        // already accept a null player and build a new one when needed.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Frees the recognizer before the view hierarchy is torn down; later recognition calls
        // would need a fresh setupMicro.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        super.onDestroyView();
    }

    /**
     * Fetches the words of this exercise with the stored token, builds the question sequence and
     * shows the first question.
     */
    private void getExercises(String exercise_id) {
        NetworkModule.getService()
                .getQuestion(PrefUtil.getString(main, "token"), exercise_id)
                .enqueue(new RetrofitCallBack<>(main, new RetrofitCallBack.Listener<QuestionResponse>() {
                    @Override
                    public void onResponse(Call<QuestionResponse> call, Response<QuestionResponse> response) {
                         // New words are appended to list, so each call adds to whatever list
                         // already holds.
                         list.addAll(response.body().getWords());
                        // One progress step per question: three passes of n words gives n * 3,
                        // matching the size listWord reaches below.
                        binding.pbProcess.setMax(list.size() * 3);
                        listWord.clear();
                        // Choices come from list in server order, before any shuffle; loadData
                        // shuffles them again for each question.
                        for (Word word : list) {
                            baseWord.add(word.getWord());
                        }
                        // Each pass is shuffled on its own, so the word order differs between the
                        // three rounds. The same Word objects are added in every pass, so a word
                        // appears once per round.
                        Collections.shuffle(list);
                        for (Word word : list) {
                            word.setType("audio_1");
                            listWord.add(word);
                        }
                        Collections.shuffle(list);
                        for (Word word : list) {
                            word.setType("audio_2");
                            listWord.add(word);
                        }
                        Collections.shuffle(list);
                        for (Word word : list) {
                            word.setType("record_1");
                            listWord.add(word);
                        }
                        // currentPos starts at 1, so the first call shows the first question of
                        // the first round.
                        loadData();
                    }
                }));
    }

    /**
     * Shows listWord at currentPos: it resets per-question state, hides all three layouts, then
     * fills and shows the one that matches the position.
     */
    private void loadData() {
        MusicHandle.clearMusic();
        // Per-question state is reset here, so any timer, pick or player flag from the previous question
        // no longer drives this one.
        timer = null;
        countWrong = 0;
        currentChooseWord = -1;
        isPlay = false;
        isFirstTime = true;
        Word item = listWord.get(currentPos - 1);
        binding.pbProcess.setProgress(currentPos);
        // Shows position over total, for example "5/12" when four words give twelve questions.
        binding.tvCount.setText(currentPos + "/" + listWord.size());
        binding.ivNextColumn.setVisibility(View.GONE);
        binding.layoutWord.setVisibility(View.GONE);
        binding.layoutCharacter.setVisibility(View.GONE);
        binding.layoutSpeak.setVisibility(View.GONE);

        // The choice order is reshuffled for each question. The check at timer end indexes
        // baseWord with the tapped position, so that order must stay the same until the check
        // runs.
        Collections.shuffle(baseWord);
        Log.d(TAG, "loadData: " + currentPos);
        // Integer thirds of listWord choose the layout: with 12 questions, positions 1 to 4 pick a
        // word, 5 to 8 spell it from tiles, and 9 to 12 ask the user to speak it.
        if (currentPos <= listWord.size() / 3) {
            binding.ivSpeakChoose.setImageResource(R.drawable.ic_volumn_un_active);
            binding.tvTimer.setText("5");
            binding.layoutWord.setVisibility(View.VISIBLE);
            wordAdapter = new WordAdapter(main, new ArrayList<>());
            // Only the last tap counts, since each tap overwrites currentChooseWord until the
            // countdown ends.
            wordAdapter.setListener(position -> {
                currentChooseWord = position;
            });
            binding.rcvWord.setAdapter(wordAdapter);
            wordAdapter.setData(baseWord);
            binding.ivSpeakChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap toggles playback through MusicHandle, but isFirstTime lets only
                    // the first tap load the word audio and arm the countdown.
                    MusicHandle.playPause();
                    if (!isPlay) {
                        binding.ivSpeakChoose.setImageResource(R.drawable.ic_volumn_active);
                    }
                    isPlay = true;
                    if (isFirstTime) {
                        isFirstTime = false;
                        MusicHandle.playSong(main,
                                "https://media.example" + item.getAudio(), new MusicHandle.OnFinish() {
                                    @Override
                                    public void onFinish() {
                                        // A 5-second countdown ticking every 200 ms starts only
                                        // after the word audio finishes, so listening time is not
                                        // counted.
                                        timer = new CountDownTimer(5000, 200) {
                                            @Override
                                            public void onTick(long l) {
                                                // Integer division shows whole seconds, for example
                                                // 4,800 ms remaining displays 4.
                                                long second = l / 1000;
                                                Log.d(TAG, "onTick: " + second);
                                                binding.tvTimer.setText(second + "");
                                            }

                                            @Override
                                            public void onFinish() {
                                                binding.tvTimer.setText("0");
                                                if (timer != null) {
                                                    timer.cancel();
                                                }
                                                // With no pick the question gives no point and no
                                                // sound, and still advances after the delay below.
                                                if (currentChooseWord != -1) {
                                                    // A pick is right when the tapped string equals the
                                                    // spoken word exactly.
                                                    if (baseWord.get(currentChooseWord).equals(item.getWord())) {
                                                        // getResources needs the fragment attached, so the
                                                        // feedback sound is skipped once it is detached.
                                                        if (isAdded()) {
                                                            int resId = getResources().getIdentifier("correct", "raw", main.getPackageName());
                                                            if (resId != -1) {
                                                                // Each feedback sound uses its own short-lived
                                                                // player that releases itself when playback
                                                                // completes.
                                                                MediaPlayer mediaPlayer = MediaPlayer.create(main, resId);
                                                                mediaPlayer.start();
                                                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                    @Override
                                                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                                                        mediaPlayer.release();
                                                                    }
                                                                });
                                                            }
                                                        }
                                                        point++;
                                                    } else {
                                                        if (isAdded()) {
                                                            int resId = getResources().getIdentifier("wrong", "raw", main.getPackageName());
                                                            if (resId != -1) {
                                                                MediaPlayer mediaPlayer = MediaPlayer.create(main, resId);
                                                                mediaPlayer.start();
                                                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                    @Override
                                                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                                                        mediaPlayer.release();
                                                                    }
                                                                });
                                                            }
                                                        }
                                                        wordAdapter.notify(currentChooseWord, 3);
                                                    }
                                                }
                                                // Advancing is posted to resultHandler so the
                                                // feedback can be seen for 2 seconds, and so
                                                // nextQuestion can drop this call when it runs
                                                // first.
                                                resultHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        nextQuestion();
                                                    }
                                                }, 2000);
                                            }
                                        };
                                        timer.start();
                                    }
                                });
                    }

                }
            });
        } else if (currentPos <= listWord.size() * 2 / 3) {
            // Spelling section: letter tiles of the word are moved into a pending row, with 15
            // seconds allowed after the audio ends.
            binding.layoutCharacter.setVisibility(View.VISIBLE);
            binding.ivSpeakChooseCharacter.setImageResource(R.drawable.ic_volumn_un_active);
            binding.tvTimerCharacter.setText("15");
            characterAdapter = new CharacterAdapter(main, new ArrayList<>());
            characterAdapter.setListener(new CharacterAdapter.OnItemClick() {
                @Override
                public void onBaseClick(int pos, easy.language.app.model.notused.Character characterModel) {
                    // firstEmptySlot() gives the index of a free pending slot, or -1 when the
                    // row is full. It is called twice, so both calls must return the same slot.
                    if (characterPendingAdapter.firstEmptySlot() != -1) {
                        // Passes the target slot, the letter and the tile's base position, so the
                        // letter can later return to where it came from.
                        characterPendingAdapter.notifyAdd(characterPendingAdapter.firstEmptySlot(), characterModel.getWord(), pos);
                    }
                }
            });
            // The pending adapter receives the target word, which checkAnswer uses to grade the
            // filled row.
            characterPendingAdapter = new CharacterPendingAdapter(main, new ArrayList<>(), item.getWord());
            characterPendingAdapter.setListener(new CharacterPendingAdapter.OnItemClick() {
                @Override
                public void onPendingClick(int pos, easy.language.app.model.notused.Character characterModel) {
                    // Tapping a pending tile sends its letter back to the base slot recorded when
                    // it was placed.
                    characterAdapter.notifyAdd(characterModel.getPrePos());
                }

                @Override
                public void onFullList() {
                    // The next arrow appears only once every pending slot is filled, and it lets
                    // the user move on whatever the result.
                    binding.ivNextColumn.setVisibility(View.VISIBLE);
                    binding.ivNextColumn.setOnClickListener(view -> {
                        if (timer != null) {
                            timer.cancel();
                        }
                        nextQuestion();
                    });
                    // A result of 0 from checkAnswer counts as correct: the sound plays, the
                    // countdown is cancelled so its onFinish cannot grade and advance a second
                    // time, and the next question loads at once.
                    if (characterPendingAdapter.checkAnswer() == 0) {
                        if (isAdded()) {
                            int resId = getResources().getIdentifier("correct", "raw", main.getPackageName());
                            if (resId != -1) {
                                MediaPlayer mediaPlayer = MediaPlayer.create(main, resId);
                                mediaPlayer.start();
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        mediaPlayer.release();
                                    }
                                });
                            }
                        }
                        if (timer != null) {
                            timer.cancel();
                        }
                        point++;
                        nextQuestion();
                    } else {
                        if (isAdded()) {
                            int resId = getResources().getIdentifier("wrong", "raw", main.getPackageName());
                            if (resId != -1) {
                                MediaPlayer mediaPlayer = MediaPlayer.create(main, resId);
                                mediaPlayer.start();
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        mediaPlayer.release();
                                    }
                                });
                            }
                        }
                    }
                }
            });
            GridLayoutManager baseCharacterLinearLayout, pendingLinearLayout;
            // Grid width follows the word length, capped at 6 columns: "cat" gives 3, while any
            // length above 5 gives 6.
            int columns = item.getWord().length();
            if (columns == 1) {
                baseCharacterLinearLayout = new GridLayoutManager(main, 1);
                pendingLinearLayout = new GridLayoutManager(main, 1);
            } else if (columns == 2) {
                baseCharacterLinearLayout = new GridLayoutManager(main, 2);
                pendingLinearLayout = new GridLayoutManager(main, 2);
            } else if (columns == 3) {
                baseCharacterLinearLayout = new GridLayoutManager(main, 3);
                pendingLinearLayout = new GridLayoutManager(main, 3);
            } else if (columns == 4) {
                baseCharacterLinearLayout = new GridLayoutManager(main, 4);
                pendingLinearLayout = new GridLayoutManager(main, 4);
            } else if (columns == 5) {
                baseCharacterLinearLayout = new GridLayoutManager(main, 5);
                pendingLinearLayout = new GridLayoutManager(main, 5);
            } else {
                baseCharacterLinearLayout = new GridLayoutManager(main, 6);
                pendingLinearLayout = new GridLayoutManager(main, 6);
            }
            binding.rcvBaseCharacter.setLayoutManager(baseCharacterLinearLayout);
            binding.rcvBaseCharacter.setAdapter(characterAdapter);
            binding.rcvPendingCharacter.setLayoutManager(pendingLinearLayout);
            binding.rcvPendingCharacter.setAdapter(characterPendingAdapter);
            // This local list of single letters shadows the baseWord field, so the choose-the-word
            // choices are left untouched.
            List<String> baseWord = new ArrayList<>();
            // Outer and inner spaces are removed before the word is split, so "ice cream" becomes
            // eight letter tiles.
            String word = item.getWord().trim().replace(" ", "");
            for (int i = 0; i < word.length(); i++) {
                baseWord.add(String.valueOf(word.charAt(i)));
            }
            Collections.shuffle(baseWord);
            characterAdapter.setData(baseWord);
            // Both adapters are given the same shuffled letters; the pending adapter receives them
            // along with the target word it grades against.
            characterPendingAdapter.setData(baseWord);
            binding.ivSpeakChooseCharacter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     MusicHandle.playPause();
                    if (!isPlay) {
                        binding.ivSpeakChooseCharacter.setImageDrawable(Objects.requireNonNull(main).getResources().getDrawable(R.drawable.ic_volumn_active));
                    }
                    isPlay = true;
                    if (isFirstTime) {
                        isFirstTime = false;
                        MusicHandle.playSong(main,
                                "https://media.example" + item.getAudio(), new MusicHandle.OnFinish() {
                                    @Override
                                    public void onFinish() {
                                        // Same scheme as the word-choice countdown but with 15
                                        // seconds; on timeout the current pending row is graded as
                                        // it stands.
                                        timer = new CountDownTimer(15000, 200) {
                                            @Override
                                            public void onTick(long l) {
                                                long second = l / 1000;
                                                Log.d(TAG, "onTick: 1 " + second);
                                                binding.tvTimerCharacter.setText(second + "");
                                            }

                                            @Override
                                            public void onFinish() {
                                                binding.tvTimerCharacter.setText("0");
                                                if (timer != null) {
                                                    timer.cancel();
                                                }
                                                // The row is graded on timeout whether or not it is
                                                // full, and the question advances after 2 seconds
                                                // either way.
                                                if (characterPendingAdapter.checkAnswer() == 0) {
                                                    if (isAdded()) {
                                                        int resId = getResources().getIdentifier("correct", "raw", main.getPackageName());
                                                        if (resId != -1) {
                                                            MediaPlayer mediaPlayer = MediaPlayer.create(main, resId);
                                                            mediaPlayer.start();
                                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                @Override
                                                                public void onCompletion(MediaPlayer mediaPlayer) {
                                                                    mediaPlayer.release();
                                                                }
                                                            });
                                                        }
                                                    }
                                                    point++;
                                                } else {
                                                    if (isAdded()) {
                                                        int resId = getResources().getIdentifier("wrong", "raw", main.getPackageName());
                                                        if (resId != -1) {
                                                            MediaPlayer mediaPlayer = MediaPlayer.create(main, resId);
                                                            mediaPlayer.start();
                                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                @Override
                                                                public void onCompletion(MediaPlayer mediaPlayer) {
                                                                    mediaPlayer.release();
                                                                }
                                                            });
                                                        }
                                                    }
                                                }
                                                resultHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        nextQuestion();
                                                    }
                                                }, 2000);

                                            }
                                        };
                                        timer.start();
                                    }
                                });
                    }
                }
            });
        } else {
            // Speaking section: the word is shown and played straight away, and the user records
            // it for recognition or skips it.
            binding.layoutSpeak.setVisibility(View.VISIBLE);
            binding.clResult.setVisibility(View.GONE);
            binding.tvWord.setText(item.getWord());
            ImageView ivSpeak = binding.ivSpeak;
            ivRecord = binding.ivRecord;
            clResult = binding.clResult;
            tvResult = binding.tvResult;
            ivResult = binding.ivResult;
            // Stored so showResults, which runs later from the recognizer callback, can compare
            // against the word on screen.
            right = item.getWord();
            MusicHandle.playSong(main,
                    "https://media.example" + item.getAudio());
            MusicHandle.updateRealtimeUI(ivSpeak);
            ivSpeak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MusicHandle.playPause();
                }
            });
            ivRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.ivReHear.setVisibility(View.GONE);
                    recognitionProgressView.play();
                    // Recognition starts only when RECORD_AUDIO is granted. Otherwise both
                    // permissions are requested, and onRequestPermissionsResult starts recognition
                    // if both are granted.
                    if ((ContextCompat.checkSelfPermission(main,
                            Manifest.permission.RECORD_AUDIO)
                            != PackageManager.PERMISSION_GRANTED)) {
                        requestPermission();
                    } else {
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
            });
            binding.ivReHear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A player is built only when none exists, so tapping during playback starts
                    // nothing new.
                    if (mMediaPlayer == null) {
                        mMediaPlayer = new MediaPlayer();
                        try {
                            // Plays a recording kept at a fixed path under external storage.
                            mMediaPlayer.setDataSource(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SoundRecorder/temp" + ".mp4");
                            mMediaPlayer.prepare();
                            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mMediaPlayer.start();
                                }
                            });
                        } catch (IOException e) {
                            // On a failed prepare the player is released and nulled, so the next
                            // tap tries again from scratch.
                            Log.e("LOG_TAG", "prepare() failed");
                            mMediaPlayer.release();
                            mMediaPlayer = null;
                            return;
                        }
                        // When playback completes, the player is released and nulled so the next
                        // tap builds a fresh one.
                        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                mMediaPlayer.stop();
                                mMediaPlayer.reset();
                                mMediaPlayer.release();
                                mMediaPlayer = null;
                            }
                        });
                    }
                }
            });
            // Skips the speaking question; no point is added unless showResults already counted
            // one.
            binding.ivNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nextQuestion();
                }
            });
        }
    }

    /**
     * Replay player for the user's recording; it is freed in onPause and nextQuestion and rebuilt
     * on demand.
     */
    private MediaPlayer mMediaPlayer = null;

    private void setupRecord() {
        isRecorder = true;
        File recorderFile = new File(Environment.getExternalStorageDirectory() + "/SoundRecorder");
        if (!recorderFile.exists()) {
            recorderFile.mkdir();
        }
        //Start Services
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //Start Service
                Intent intent = new Intent(main, RecordingService.class);
                main.startService(intent);
                main.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }, 400);
    }

    /**
     * Asks the shared recognizer for free-form English recognition. Results and errors arrive on
     * the listener installed in setupMicro, so setupMicro must have run first.
     */
    private void startRecognition() {
        Intent recognitionIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, main.getPackageName());
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                "en");
        speechRecognizer.startListening(recognitionIntent);
    }

    /**
     * Both permissions are asked for in one request, so grantResults comes back in this same
     * order.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(main, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_RECORD_AUDIO_PERMISSION_CODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION_CODE) {
            // Index 0 is RECORD_AUDIO and index 1 is WRITE_EXTERNAL_STORAGE, in request order;
            // recognition starts only when both are granted.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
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

    /**
     * Grades one recognition result against right and either repeats, retries or advances the
     * speaking question.
     */
    private void showResults(Bundle results) {
        ivRecord.setImageResource(R.drawable.ic_record);
        ArrayList<String> matches = results
                .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Without a match list the result is ignored, and the question stays as it was.
        if (matches != null) {
            ivRecord.setImageResource(R.drawable.ic_record);
            // Only the recognizer's first match is graded.
            String text = matches.get(0);
            clResult.setVisibility(View.VISIBLE);
            Log.d(TAG, "onActivityResult: " + text + "/" + right);
            // The comparison is exact and case-sensitive, so the spoken text must equal the stored
            // word character for character.
            if (!text.equals(right)) {
                // Three misses end the question without a point: the first and second raise
                // countWrong to 1 and 2, and the third finds it at 2, resets it and advances.
                if (countWrong >= 2) {
                    countWrong = 0;
                    nextQuestion();
                } else {
                    countWrong++;
                    ivResult.setImageResource(R.drawable.ic_wrong);
                    // Shows the wrong icon with a retry message while the question stays open.
                    tvResult.setText("Ba\u0323n ha\u0303y \u0111o\u0323c la\u0323i na\u0300o!");
                }
            } else {
                point++;
                ivResult.setImageResource(R.drawable.ic_right);
                tvResult.setText("\u0110a\u0323t chu\u00e2\u0309n!");
                // A correct answer advances after 3 seconds through resultHandler, so a skip tap
                // in between cancels this call.
                resultHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextQuestion();
                    }
                }, 3000);
            }
        }
    }

    private void stopRecord() {
        isRecorder = false;
        binding.ivReHear.setVisibility(View.VISIBLE);
        Intent intent = new Intent(main, RecordingService.class);
        main.stopService(intent);
        main.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Counts recognizer errors since the last result; the listener below resets it to 0.
     */
    private int mCount = 0;

    /**
     * Holds every delayed advance so nextQuestion can cancel them all with one
     * removeCallbacksAndMessages call.
     */
    private final Handler resultHandler = new Handler();

    private void setupMicro() {
        // Builds the recognizer and hands it to the progress view, which drives the animation and
        // forwards recognition events to the listener set below.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(main);
        recognitionProgressView.setSpeechRecognizer(speechRecognizer);
        recognitionProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onError(int error) {
                super.onError(error);
                // The first error only logs. The second consecutive error stops the animation,
                // restores the idle record icon and resets the count, for example error, error
                // gives one stop.
                mCount++;
                if (mCount == 2) {
                    recognitionProgressView.stop();
                    ivRecord.setImageResource(R.drawable.ic_record);
                    mCount = 0;
                }
                Log.d(TAG, "onErrorLogin: " + error);
            }

            @Override
            public void onResults(Bundle results) {
                Log.d(TAG, "onResults: ");
                // A result clears the error count, so earlier errors do not carry over to the next
                // attempt.
                mCount = 0;
                showResults(results);
            }
        });
    }

    /**
     * Single exit from every question: it cancels delayed advances and frees the replay player,
     * then either loads the next position or submits the score.
     */
    private void nextQuestion() {
        isRecorder = false;
        // Clears pending advances, so a question ended early by a tap is not advanced a second
        // time when its delay runs out.
        resultHandler.removeCallbacksAndMessages(null);
        binding.ivReHear.setVisibility(View.GONE);
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }
        mMediaPlayer = null;
        // With 12 questions, positions 1 to 11 load the next one; at position 12 the score is
        // submitted.
        if (currentPos < listWord.size()) {
            currentPos++;
            loadData();
        } else {
            // Sends the accumulated point for this exercise with the stored token.
            NetworkModule.getService()
                    .submitExerciseResult(PrefUtil.getString(main, "token"), exercise_id, point)
                    .enqueue(new RetrofitCallBack<>(main, new RetrofitCallBack.Listener<Star>() {
                        @Override
                        public void onResponse(Call<Star> call, Response<Star> response) {
                            MusicHandle.clearMusic();
                            // The value returned by the server, not point itself, is passed to the
                            // listener.
                            onFinishExercise.onFinish(response.body().getPts());
                        }
                    }));
        }
    }

    /**
     * Callback the host sets to receive the value returned after the score is submitted.
     */
    public interface OnFinishExercise {
        void onFinish(int star);
    }
}
