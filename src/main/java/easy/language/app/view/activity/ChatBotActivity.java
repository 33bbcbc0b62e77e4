/*
 * Runs a scripted conversation drill. It loads a list of question groups, either for a course
 * section (when the intent carries a section) or for a topic, and walks through them one by one.
 * For each group, loadData posts the bot's line to the chat list, offers the candidate replies in
 * a second list and speaks the bot line after a second. The learner answers by typing or by
 * speech; onViewClicked or onSpeechResult judge the answer, record it in the chat, and either
 * allow another attempt or call nextData. Shared fields tie this together: position picks the
 * group, timeSpeak counts attempts and point counts right answers. The delayed step in nextData
 * either loads the next group or submits point and shows the finish dialog, and in section mode a
 * one-second timer also reports time spent, one minute at a time.
 */
package easy.language.app.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import easy.language.app.R;
import easy.language.app.base.EasyLanguageActivity;
import easy.language.app.model.config.ConfigResponse;
import easy.language.app.model.conversation.ConversationResponse;
import easy.language.app.model.learnonline.Right;
import easy.language.app.model.learnonline.Section;
import easy.language.app.model.learnonline.SectionData;
import easy.language.app.model.learnonline.SectionList;
import easy.language.app.model.learnonline.SectionResponse;
import easy.language.app.model.learnonline.SectionSentence;
import easy.language.app.model.learnonline.StarResponse;
import easy.language.app.model.learnonline.Success;
import easy.language.app.model.learnonline.TimeSpent;
import easy.language.app.model.learnonline.listening.Topic;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.DialogUtil;
import easy.language.app.util.MusicHandle;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.util.sheet.SettingBottomSheet;
import easy.language.app.view.adapter.ChatAdapter;
import easy.language.app.view.adapter.ChatSelectAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.gotev.speech.GoogleVoiceTypingDisabledException;
import net.gotev.speech.Speech;
import net.gotev.speech.SpeechDelegate;
import net.gotev.speech.SpeechRecognitionNotAvailable;
import net.gotev.speech.SpeechUtil;
import net.gotev.speech.ui.SpeechProgressView;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import static android.Manifest.permission.RECORD_AUDIO;

/**
 * Acts as the SpeechDelegate for its own recognition sessions: onRecordAudioPermissionGranted
 * passes this to startListening, so recognition results come back to onSpeechResult.
 */
public class ChatBotActivity extends EasyLanguageActivity implements SpeechDelegate {
         private static final String TAG = "ChatBotActivity";
         /**
          * Request code sent with the RECORD_AUDIO permission request made from the submit
          * buttons.
          */
         private static final int PERMISSIONS_REQUEST = 1;
         /**
          * Set once in onCreate. True when a section extra is present, which selects the section
          * endpoints, the time-spent timer and submitAnswer at the end; false selects the topic
          * endpoints and submitHistories.
          */
         boolean isInLearnOnlineMode = false;
         /**
          * Question groups for the drill, replaced by setupQuestion when data arrives; position
          * indexes into it.
          */
         List<SectionList> sectionLists = new ArrayList<>();
         /**
          * Backing list handed to ChatAdapter. loadData, addSuggestBot and both answer paths
          * append to the chat through the adapter.
          */
         List<SectionSentence> chatList;
         /**
          * Candidate replies of the current group. loadData refills it and onSpeechResult scans it
          * to judge spoken answers.
          */
         List<SectionSentence> chatSelectList;
         ChatAdapter chatAdapter;
         ChatSelectAdapter chatSelectAdapter;
         /**
          * Set only in section mode; reused by updateTimer and by the final submitAnswer call.
          */
         String sectionId;
         @BindView(R.id.rcv_chat)
         RecyclerView rcvChat;
         @BindView(R.id.rcv_chat_select)
         RecyclerView rcvChatSelect;
         @BindView(R.id.edt_answer)
         EditText edtAnswer;
         @BindView(R.id.iv_left)
         ImageView ivLeft;
         @BindView(R.id.ib_type)
         ImageButton ibType;
         @BindView(R.id.tv_title)
         TextView tvTitle;
         @BindView(R.id.ib_submit)
         ImageButton button;
         /**
          * Number of groups answered right. It grows at most once per group, because a right
          * answer calls nextData, which sets timeSpeak to 4 and blocks further answers until the
          * next group loads.
          */
         private int point = 0;
         @BindView(R.id.progress)
         SpeechProgressView progress;
         @BindView(R.id.linearLayout)
         LinearLayout linearLayout;
         @BindView(R.id.layout_mic)
         LinearLayout layoutMic;
         @BindView(R.id.layout_write)
         ConstraintLayout layoutWrite;
         @BindView(R.id.layout_choose)
         ConstraintLayout layoutChoose;
         /**
          * True while the mic layout is shown; the ib_type button flips it. In write mode, a tap
          * on a candidate copies its phrase into edtAnswer.
          */
         private boolean isMicMode = true;
         /**
          * Index into sectionLists of the group on screen; only the delayed step in nextData
          * advances it.
          */
         private int position = 0;
         /**
          * Attempt number for the current question, from 1 to 3, or 4 once the question is done.
          * It is reset to 1 in loadData.
          */
         private int timeSpeak = 1;
         /**
          * Seconds counted by the timer task while not paused. Every multiple of 60 triggers one
          * updateTimer call, and onDestroy uses the remainder to decide whether to send one extra
          * minute.
          */
         int countTimer = 0;
         /**
          * Written on the main thread in onPause and onResume and read on the Timer thread, hence
          * volatile; while it is true the task skips counting.
          */
         volatile boolean isPaused = false;
         /**
          * Created only in section mode, so it stays null in topic mode and onDestroy checks for
          * that.
          */
         Timer timer;
         /**
          * Set only in topic mode; used for getConversation and submitHistories.
          */
         String topicId;
         /**
          * Wrong-answer reactions from the config response; addSuggestBot picks one at random. The
          * list stays empty until rqGetConfig's response arrives, and until then no reaction is
          * shown.
          */
         List<SectionSentence> suggests = new ArrayList<>();

         /**
          * Wraps the base context with CalligraphyContextWrapper so the calligraphy library can
          * apply its fonts to views inflated by this activity.
          */
         @Override
         protected void attachBaseContext(Context newBase) {
                  super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
         }

         @Override
         protected void onCreate(Bundle savedInstanceState) {
                  super.onCreate(savedInstanceState);
                  setContentView(R.layout.activity_chat_bot);
                  // Binding must come before initSpeech, which sets colors on the bound progress
                  // view.
                  ButterKnife.bind(this);
                  // Speech.init has to run before any Speech.getInstance() call in this class,
                  // such as the say, setLocale and startListening calls made later.
                  Speech.init(this, getPackageName());
                  initSpeech();
                  // A section extra selects section mode. Without one, the intent is expected to
                  // carry a topic, whose title and id are used instead.
                  Section section = (Section) getIntent().getSerializableExtra("section");
                  if (section != null) {
                           isInLearnOnlineMode = true;
                           sectionId = section.getId();
                           tvTitle.setText(section.getTitle());
                  } else {
                           isInLearnOnlineMode = false;
                           Topic topic = (Topic) getIntent().getSerializableExtra("topic");
                           tvTitle.setText(topic.getTitle());
                           topicId = topic.getId();
                  }

                  chatList = new ArrayList<>();
                  chatAdapter = new ChatAdapter(this, chatList);
                  // Tapping a bubble's speaker replays it through speech, which prefers the
                  // sentence's audio file over text to speech.
                  chatAdapter.setListener(new ChatAdapter.Listener() {
                           @Override
                           public void onVolumnClick(SectionSentence sentence) {
                                    speech(sentence);
                           }
                  });
                  rcvChat.setAdapter(chatAdapter);
                  rcvChat.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                           @Override
                           public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                                    // Only ACTION_UP is handled, and it always hides the keyboard.
                                    // Over a child the event is not intercepted, so the item still
                                    // receives its clicks.
                                    if (e.getAction() == MotionEvent.ACTION_UP) {
                                             View child = rv.findChildViewUnder(e.getX(), e.getY());
                                             if (child != null) {
                                                      AppUtil.hideSoftKeyboard(ChatBotActivity.this);
                                             } else {
                                                      // Touch on empty space: consume it after hiding the keyboard
                                                      AppUtil.hideSoftKeyboard(ChatBotActivity.this);
                                                      return true;
                                             }
                                    }
                                    return false;
                           }

                           @Override
                           public void onTouchEvent(RecyclerView rv, MotionEvent e) {


                           }

                           @Override
                           public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                           }
                  });
                  chatSelectList = new ArrayList<>();
                  chatSelectAdapter = new ChatSelectAdapter(this, chatSelectList);
                  chatSelectAdapter.setListener(new ChatSelectAdapter.Listener() {
                           @Override
                           public void onVolumnClick(SectionSentence sentence) {
                                    speech(sentence);
                           }

                           @Override
                           public void onContainerClick(SectionSentence sentence) {
                                    // Only in write mode does a tap copy the phrase into
                                    // edtAnswer, ready for iv_send; in mic mode this handler does
                                    // nothing.
                                    if (!isMicMode) {
                                             edtAnswer.setText(sentence.getPhrase());
                                    }
                           }
                  });
                  rcvChatSelect.setAdapter(chatSelectAdapter);
                  // The settings sheet in onViewClicked writes the same preference key, so the
                  // choice persists across launches; the default true shows meanings in both
                  // lists.
                  boolean isShowMean = PrefUtil.getBoolean(this, "is_show_vietnameses_mean", true);
                  chatAdapter.setShowVietnameseMean(isShowMean);
                  chatSelectAdapter.setShowVietnameseMean(isShowMean);
                  // Section mode fetches the section's conversation data and starts time tracking;
                  // topic mode only fetches the topic's conversation.
                  if (isInLearnOnlineMode) {
                           rqGetData(sectionId, "conversation");
                           // Report one more minute of time spent every 60 ticks
                           timer = new Timer();
                           // The first tick comes after one second, then one per second, on the
                           // Timer's own thread. Example: after 125 unpaused seconds countTimer is
                           // 125, and updateTimer has run twice, at 60 and at 120.
                           timer.scheduleAtFixedRate(new TimerTask() {
                                    @Override
                                    public void run() {
                                             if (isPaused) return;
                                             countTimer++;
                                             if (countTimer % 60 == 0) {
                                                      updateTimer();
                                             }
                                    }
                           }, 1000, 1000);
                  } else {
                           rqGetData(topicId);
                  }

                  // The config request runs alongside the data request; its wrong-answer reactions
                  // are needed only once a spoken answer is wrong.
                  rqGetConfig();
         }

         /**
          * Topic-mode loader. When RetrofitCallBack calls its listener, the groups of the first
          * conversation in the response go to setupQuestion.
          */
         private void rqGetData(String topicId) {
                  NetworkModule.getServiceV3().getConversation(AppUtil.getToken(this), topicId).enqueue(new RetrofitCallBack<>(this, new RetrofitCallBack.Listener<ConversationResponse>() {
                           @Override
                           public void onResponse(Call<ConversationResponse> call, Response<ConversationResponse> response) {
                                    // Only the first conversation of the response is used.
                                    SectionData sectionData = response.body().getConversation().get(0);
                                    setupQuestion(sectionData.getList());
                           }
                  }));
         }

         /**
          * Refreshes suggests from the online-course config. Clearing first keeps a repeated
          * response from adding duplicates.
          */
         private void rqGetConfig() {
                  NetworkModule.getService().getConfig().enqueue(new RetrofitCallBack<>(this, new RetrofitCallBack.Listener<ConfigResponse>() {
                           @Override
                           public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {
                                    suggests.clear();
                                    suggests.addAll(response.body().getConfig().getOnlineCourse().getConversationWrongReaction());
                           }
                  }));
         }

         /**
          * Plays one sentence. A non-empty audioUrl is joined to a fixed base address and played
          * as audio. Otherwise the phrase goes through text to speech if AppUtil reports it
          * available, or else a short toast appears. Used for bot lines, reactions and speaker
          * taps.
          */
         private void speech(SectionSentence sentence) {
                  if (sentence.getAudioUrl() != null && !sentence.getAudioUrl().isEmpty()) {
                           MusicHandle.playSongWhenPrepare(this, "https://media.example" + sentence.getAudioUrl());
                  } else if (AppUtil.getTTSAvailable(ChatBotActivity.this)) {
                           Speech.getInstance().say(sentence.getPhrase());
                  } else {
                           Toast.makeText(ChatBotActivity.this, "Text to Speech is not available in this device!", Toast.LENGTH_SHORT).show();
                  }
         }

         /**
          * Reports one minute of time spent for sectionId. TimeSpent(1) is the same single unit
          * whichever caller runs it, and the response is not used.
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
          * Sets the five bar colors of the recognition progress view; onCreate calls it after
          * binding.
          */
         private void initSpeech() {
                  int colors[] = {
                          ContextCompat.getColor(this, android.R.color.black),
                          ContextCompat.getColor(this, android.R.color.darker_gray),
                          ContextCompat.getColor(this, android.R.color.black),
                          ContextCompat.getColor(this, android.R.color.holo_orange_dark),
                          ContextCompat.getColor(this, android.R.color.holo_red_dark)
                  };
                  progress.setColors(colors);
         }

         /**
          * Setting isPaused stops the minute counter, so time spent while the activity is paused
          * is not counted.
          */
         @Override
         protected void onPause() {
                  super.onPause();
                  isPaused = true;
         }

         @Override
         protected void onResume() {
                  super.onResume();
                  isPaused = false;
         }

         /**
          * Sends one last minute when more than half of the current minute has passed. With
          * countTimer at 155 the remainder 35 exceeds 30, so one more updateTimer is sent; at 125
          * the remainder 5 does not. In topic mode countTimer stays 0. The timer is then
          * cancelled, and any exception from the speech shutdown is printed so it does not leave
          * onDestroy.
          */
         @Override
         public void onDestroy() {
                  super.onDestroy();
                  if (countTimer % 60 > 30) {
                           updateTimer();
                  }
                  if (timer != null) {
                           timer.cancel();
                  }
                  AppUtil.hideSoftKeyboard(this);
                  try {
                           Speech.getInstance().shutdown();
                  } catch (Exception e) {
                           e.printStackTrace();
                  }
         }

         /**
          * Section-mode loader. It asks for the section's data of the given type, which onCreate
          * passes as conversation, and hands the groups to setupQuestion.
          */
         private void rqGetData(String sectionId, String type) {
                  NetworkModule.getServiceV3().getSection(AppUtil.getToken(this), sectionId, type).enqueue(new RetrofitCallBack<>(this, new RetrofitCallBack.Listener<SectionResponse>() {
                           @Override
                           public void onResponse(Call<SectionResponse> call, Response<SectionResponse> response) {
                                    setupQuestion(response.body().getData().getList());
                           }
                  }));
         }

         /**
          * Entry point for fresh data from either loader. It replaces sectionLists and shows the
          * group at position, which is 0 on the first load. The locale is set just after, and the
          * bot line is spoken only after loadData's one-second delay, so it already uses US
          * English. The list must be non-empty, since loadData reads index position.
          */
         private void setupQuestion(List<SectionList> sectionLists) {
                  this.sectionLists = sectionLists;
                  loadData();
                  Speech.getInstance().setLocale(Locale.US);
         }

         /**
          * Shows one group: resets the attempt count, appends the first sentence of getA() as a
          * bot line, and loads getB() as the candidate replies.
          */
         private void loadData() {
                  SectionList section = sectionLists.get(position);
                  timeSpeak = 1;
                  // The bubble is added with type 3 and, one second later, switched to type 1 and
                  // spoken; addSuggestBot uses the same two-step pattern. How each type looks is
                  // up to the adapter.
                  int type = 3;
                  SectionSentence sectionSentence = section.getA().get(0);
                  sectionSentence.setType(type);
                  chatAdapter.addItem(sectionSentence);
                  // Scrolls so the newest bubble is visible; the same scroll follows each addItem
                  // in this class.
                  rcvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                  // chatSelectList is refilled for onSpeechResult's matching, and the adapter
                  // receives the same sentences through setItems for display and for checkAnswer.
                  chatSelectList.clear();
                  chatSelectList.addAll(section.getB());
                  chatSelectAdapter.setItems(section.getB());
                  // The delayed runnable reads the same first sentence again, changes the object
                  // already in the chat list, and asks the adapter to refresh it.
                  new Handler().postDelayed(new Runnable() {
                           @Override
                           public void run() {
                                    SectionSentence sectionSentence = section.getA().get(0);
                                    sectionSentence.setType(1);
                                    chatAdapter.updateItem(sectionSentence);
                                    speech(sectionSentence);
                           }
                  }, 1000);
         }

         /**
          * Back asks for confirmation through DialogUtil and finishes only on the positive button;
          * the iv_left case in onViewClicked does the same.
          */
         @Override
         public void onBackPressed() {
                  DialogUtil.showMessage(ChatBotActivity.this, new DialogUtil.OnClickListener() {
                           @Override
                           public void onClickPositive(Dialog dialog) {
                                    finish();
                           }
                  });
         }

         /**
          * One click handler for the toolbar and input controls bound by ButterKnife; the switch
          * dispatches on view id.
          */
         @OnClick({R.id.iv_send,
                  R.id.ib_submit, R.id.tv_submit, R.id.ib_type, R.id.iv_left, R.id.iv_right, R.id.layout_choose})
         public void onViewClicked(View view) {
                  switch (view.getId()) {
                           case R.id.iv_left:
                                    DialogUtil.showMessage(ChatBotActivity.this, new DialogUtil.OnClickListener() {
                                             @Override
                                             public void onClickPositive(Dialog dialog) {
                                                      finish();
                                             }
                                    });
                                    break;
                           case R.id.iv_right:
                                    // The sheet starts from the stored preference. A change
                                    // updates both adapters at once and saves the new value under
                                    // the key that onCreate reads.
                                    SettingBottomSheet sheet = new SettingBottomSheet();
                                    sheet.setCheck(PrefUtil.getBoolean(ChatBotActivity.this, "is_show_vietnameses_mean", true));
                                    sheet.setListenner(new SettingBottomSheet.CallBack() {
                                             @Override
                                             public void onCheckedChanged(boolean checked) {
                                                      chatAdapter.setShowVietnameseMean(checked);
                                                      chatSelectAdapter.setShowVietnameseMean(checked);
                                                      PrefUtil.saveBoolean(ChatBotActivity.this, "is_show_vietnameses_mean", checked);
                                             }
                                    });
                                    sheet.show(getSupportFragmentManager(), sheet.getTag());
                                    break;
                           case R.id.iv_send:
                                    // Typed answer path. Blank input only shows a toast. A
                                    // non-blank answer is judged only while timeSpeak is 3 or
                                    // less; once nextData sets it to 4, taps are ignored until
                                    // loadData resets it.
                                    String text = edtAnswer.getText().toString().trim();
                                    if (!text.isEmpty()) {
                                             if (timeSpeak <= 3) {
                                                      // The learner's bubble is built as type 2 with the
                                                      // typed text as its first two arguments, and
                                                      // ChatSelectAdapter.checkAnswer decides whether it
                                                      // is right.
                                                      SectionSentence sectionSentence = new SectionSentence(text, text, 2);
                                                      boolean isRight = chatSelectAdapter.checkAnswer(text);
                                                      sectionSentence.setRight(isRight);
                                                      sectionSentence.setPass(false);
                                                      sectionSentence.setFromMicro(false);
                                                      // checkAvaPrevious runs before each learner bubble
                                                      // is added, in both answer paths.
                                                      chatAdapter.checkAvaPrevious();
                                                      chatAdapter.addItem(sectionSentence);
                                                      rcvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                                                      // A right answer clears the field, adds a point,
                                                      // moves on through nextData and hides the keyboard.
                                                      if (isRight) {
                                                               MusicHandle.playMediaRight(ChatBotActivity.this);
                                                               edtAnswer.setText("");
                                                               point++;
                                                               nextData();
                                                               AppUtil.hideSoftKeyboard(this);
                                                      } else {
                                                               // Wrong-answer trace: at timeSpeak 1 and 2 the count
                                                               // rises, and at 3 a toast is shown and nextData
                                                               // moves on without a point. Unlike the spoken path,
                                                               // no bot reaction is added here.
                                                               if (timeSpeak == 1) {
                                                                        MusicHandle.playMediaWrong(ChatBotActivity.this);
                                                                        timeSpeak++;
                                                               } else {
                                                                        MusicHandle.playMediaWrong(ChatBotActivity.this);
                                                                        if (timeSpeak == 3) {
                                                                                 Toast.makeText(ChatBotActivity.this, "Bạn đã nhập sai quá 3 lần, tự động chuyển sang câu tiếp theo!", Toast.LENGTH_SHORT).show();
                                                                                 edtAnswer.setText("");
                                                                                 nextData();
                                                                        } else {
                                                                                 timeSpeak++;
                                                                        }
                                                               }

                                                      }

                                             }
                                    } else {
                                             Toast.makeText(ChatBotActivity.this, "Bạn cần nhập câu trả lời trước!", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                           // Both submit controls toggle recognition. A tap while listening stops
                           // it. Otherwise listening starts at once if RECORD_AUDIO is granted, or
                           // the permission is requested.
                           case R.id.ib_submit:
                           case R.id.tv_submit:
                                    if (Speech.getInstance().isListening()) {
                                             Speech.getInstance().stopListening();
                                    } else {
                                             if (ContextCompat.checkSelfPermission(this, RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                                                      onRecordAudioPermissionGranted();
                                             } else {
                                                      ActivityCompat.requestPermissions(this, new String[]{RECORD_AUDIO}, PERMISSIONS_REQUEST);
                                             }
                                    }
                                    break;
                           // Switches between mic and write input. The mic layout becomes
                           // INVISIBLE and keeps its space, while the write layout becomes GONE
                           // and collapses. The icon shows the mode the next tap would switch to.
                           case R.id.ib_type:
                                    if (isMicMode) {
                                             ibType.setImageResource(R.drawable.ic_mic_white_24dp);
                                             layoutMic.setVisibility(View.INVISIBLE);
                                             layoutWrite.setVisibility(View.VISIBLE);
                                    } else {
                                             ibType.setImageResource(R.drawable.ic_keyboard_black_24dp);
                                             layoutMic.setVisibility(View.VISIBLE);
                                             layoutWrite.setVisibility(View.GONE);
                                    }
                                    isMicMode = !isMicMode;
                                    break;
                           // Tapping the choice area only hides the keyboard.
                           case R.id.layout_choose:
                                    AppUtil.hideSoftKeyboard(ChatBotActivity.this);
                                    break;
                  }
         }

         /**
          * Swaps the submit button for the progress container while listening; onSpeechResult
          * swaps them back. Any text to speech still playing is stopped before listening begins.
          * Both catch blocks restore the button and show a dialog explaining why recognition could
          * not start.
          */
         private void onRecordAudioPermissionGranted() {
                  button.setVisibility(View.GONE);
                  linearLayout.setVisibility(View.VISIBLE);
                  try {
                           Speech.getInstance().stopTextToSpeech();
                           Speech.getInstance().startListening(progress, this);

                  } catch (SpeechRecognitionNotAvailable exc) {
                           button.setVisibility(View.VISIBLE);
                           linearLayout.setVisibility(View.GONE);
                           showSpeechNotSupportedDialog();

                  } catch (GoogleVoiceTypingDisabledException exc) {
                           button.setVisibility(View.VISIBLE);
                           linearLayout.setVisibility(View.GONE);
                           showEnableGoogleVoiceTyping();
                  }
         }

         /**
          * Non-cancelable prompt shown when voice typing is disabled; its single button closes it.
          */
         private void showEnableGoogleVoiceTyping() {
                  new AlertDialog.Builder(this)
                          .setMessage(R.string.enable_google_voice_typing)
                          .setCancelable(false)
                          .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                   @Override
                                   public void onClick(DialogInterface dialog, int which) {

                                   }
                          })
                          .show();
         }

         /**
          * The positive button opens the store page through SpeechUtil's redirect method, and the
          * negative one only closes the dialog. Setting it non-cancelable means only these buttons
          * can close it.
          */
         private void showSpeechNotSupportedDialog() {
                  DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                             case DialogInterface.BUTTON_POSITIVE:
                                                      SpeechUtil.redirectUserToGoogleAppOnPlayStore(ChatBotActivity.this);
                                                      break;

                                             case DialogInterface.BUTTON_NEGATIVE:
                                                      break;
                                    }
                           }
                  };

                  new AlertDialog.Builder(this)
                          .setMessage(R.string.speech_not_available)
                          .setCancelable(false)
                          .setPositiveButton(R.string.yes, clickListener)
                          .setNegativeButton(R.string.no, clickListener)
                          .show();
         }

         /**
          * Only onSpeechResult acts on recognition events; start of speech, level changes and
          * partial results are ignored.
          */
         @Override
         public void onStartOfSpeech() {
         }

         @Override
         public void onSpeechRmsChanged(float value) {
         }

         /**
          * Spoken answer path. The result counts as right when it matches any candidate in
          * chatSelectList under normalizedEquals. Example: the candidate "Hello, world!" and the
          * result "hello world" become "Hello world" and "hello world", which match ignoring case.
          */
         @Override
         public void onSpeechResult(String result) {
                  button.setVisibility(View.VISIBLE);
                  linearLayout.setVisibility(View.GONE);
                  // A result that arrives after the group is finished (timeSpeak 4) restores the
                  // button but is not recorded.
                  if (timeSpeak <= 3) {
                           SectionSentence section = new SectionSentence();
                           boolean isRight = false;
                           for (SectionSentence sectionSentence : chatSelectList) {
                                    if (normalizedEquals(sectionSentence.getPhrase(), result)) {
                                             isRight = true;
                                             break;
                                    }
                           }
                           section.setPhrase(result);
                           section.setRight(isRight);
                           section.setPass(false);
                           section.setType(2);
                           section.setFromMicro(true);
                           chatAdapter.checkAvaPrevious();
                           // A right answer adds a point and moves on through nextData, which also
                           // blocks any later result for this group.
                           if (isRight) {
                                    point++;
                                    chatAdapter.addItem(section);
                                    rcvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                                    MusicHandle.playMediaRight(ChatBotActivity.this);
                                    nextData();
                           } else {
                                    // The first and second wrong attempts each add the learner
                                    // bubble, bump timeSpeak and, half a second later, post a
                                    // random bot reaction through addSuggestBot. The third wrong
                                    // attempt shows a toast and moves on with no point.
                                    if (timeSpeak == 1) {
                                             chatAdapter.addItem(section);
                                             rcvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                                             MusicHandle.playMediaWrong(ChatBotActivity.this);
                                             timeSpeak++;
                                             new Handler().postDelayed(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                               addSuggestBot();
                                                      }
                                             }, 500);
                                    } else {
                                             chatAdapter.addItem(section);
                                             rcvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                                             MusicHandle.playMediaWrong(ChatBotActivity.this);
                                             if (timeSpeak == 3) {
                                                      Toast.makeText(this, "Bạn đã phát âm sai quá 3 lần, tự động chuyển sang câu tiếp theo!", Toast.LENGTH_SHORT).show();
                                                      nextData();
                                             } else {
                                                      timeSpeak++;
                                                      new Handler().postDelayed(new Runnable() {
                                                               @Override
                                                               public void run() {
                                                                        addSuggestBot();
                                                               }
                                                      }, 500);
                                             }

                                    }
                           }
                  }
                  Log.d(TAG, "onSpeechResult: " + result);

         }

         @Override
         public void onSpeechPartialResults(List<String> results) {
         }

         /**
          * Posts one random reaction from suggests as a bot line. A null mean is filled from
          * meaning, or from an empty string, so mean is non-null when the bubble is added. The
          * chosen object stays in suggests, so a later call may add and change the same instance
          * again. Like loadData, the bubble appears as type 3, then becomes type 1 and is spoken
          * after a second.
          */
         private void addSuggestBot() {
                  if (!suggests.isEmpty()) {
                           Random rand = new Random();
                           SectionSentence sectionSentence = suggests.get(rand.nextInt(suggests.size()));
                           if (sectionSentence.getMean() == null) {
                                    if (sectionSentence.getMeaning() != null) {
                                             sectionSentence.setMean(sectionSentence.getMeaning());
                                    } else {
                                             sectionSentence.setMean("");
                                    }

                           }
                           sectionSentence.setType(3);
                           chatAdapter.addItem(sectionSentence);
                           rcvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                           new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                             sectionSentence.setType(1);
                                             chatAdapter.updateItem(sectionSentence);
                                             speech(sectionSentence);
                                    }
                           }, 1000);
                  }

         }

         /**
          * Ends the current group. timeSpeak is set to 4 at once, closing both answer paths. After
          * one second, either the next group loads (which resets timeSpeak) or, after the last
          * group, the score is submitted. Example with three groups: at position 2 the test 2 < 2
          * fails, so point is sent and the finish dialog is shown, and timeSpeak stays 4.
          */
         private void nextData() {
                  timeSpeak = 4;
                  new Handler().postDelayed(new Runnable() {
                           @Override
                           public void run() {
                                    if (position < sectionLists.size() - 1) {
                                             position++;
                                             loadData();
                                    } else {
                                             // Section mode submits point as Right and shows the
                                             // points returned by the server. Topic mode submits
                                             // point to the topic history and shows the dialog
                                             // with the fixed value 1000. In both modes, choosing
                                             // the lesson list finishes the activity.
                                             if (isInLearnOnlineMode) {
                                                      Right right = new Right(point);
                                                      NetworkModule.getServiceV3().submitAnswer(AppUtil.getToken(ChatBotActivity.this), sectionId, "application/json", right).enqueue(new RetrofitCallBack<>(ChatBotActivity.this, new RetrofitCallBack.Listener<StarResponse>() {
                                                               @Override
                                                               public void onResponse(Call<StarResponse> call, Response<StarResponse> response) {
                                                                        DialogUtil.showDialogFinishChatbot(ChatBotActivity.this, response.body().getPts(), new DialogUtil.OnClickListenerFinishSection() {
                                                                                 @Override
                                                                                 public void onListLessonClick() {
                                                                                          finish();
                                                                                 }

                                                                                 @Override
                                                                                 public void onDoAgainClick() {

                                                                                 }
                                                                        });
                                                               }
                                                      }));
                                             } else {
                                                      NetworkModule.getServiceV3().submitHistories(AppUtil.getToken(ChatBotActivity.this), topicId, point).enqueue(new RetrofitCallBack<>(ChatBotActivity.this, new RetrofitCallBack.Listener<Success>() {
                                                               @Override
                                                               public void onResponse(Call<Success> call, Response<Success> response) {
                                                                        DialogUtil.showDialogFinishChatbot(ChatBotActivity.this, 1000, new DialogUtil.OnClickListenerFinishSection() {
                                                                                 @Override
                                                                                 public void onListLessonClick() {
                                                                                          finish();
                                                                                 }

                                                                                 @Override
                                                                                 public void onDoAgainClick() {

                                                                                 }
                                                                        });
                                                               }
                                                      }));
                                             }


                                    }
                           }
                  }, 1000);
         }

         /**
          * Replaces each character that is not a word character, digit or whitespace with a space.
          * Without a Unicode flag, \w covers only ASCII letters, digits and underscore, so
          * accented letters also become spaces, and "don't" becomes "don t".
          */
         public String normalize(String input) {
                  return input.replaceAll("[^\\w\\d\\s]", " ");
         }

         /**
          * Compares two non-null phrases after normalize, trimming, and collapsing runs of two or
          * more whitespace characters into one space, ignoring case. Example: "Hi,  there!"
          * becomes "Hi   there " and then "Hi there", which equals "hi there". "don't" gives "don
          * t", which does not equal "dont".
          */
         public boolean normalizedEquals(String s1, String s2) {
                  s1 = normalize(s1).trim().replaceAll("\\s{2,}", " ");
                  s2 = normalize(s2).trim().replaceAll("\\s{2,}", " ");
                  Log.d(TAG, "normalizedEquals: " + s1 + "/" + s2);
                  return s1.equalsIgnoreCase(s2);
         }


}
