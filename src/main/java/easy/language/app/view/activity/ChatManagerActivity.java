/*
 * Hub screen that lists chatbot topics and courses, with a drawer showing the stored user profile,
 * rank and membership progress. onCreate binds views, attaches adapters whose listeners open other
 * screens, fills the drawer, then requests topics and courses over the network. Each response
 * fills its adapter. The course response also refills the shared AppUtil.courses list. Between
 * onStart and onStop the activity is registered on the default EventBus, and each NotifyEvent
 * rebuilds the drawer from the stored profile. Clicks on the menu views route to other activities
 * through one switch on the view id.
 */
package easy.language.app.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.squareup.picasso.Picasso;

import easy.language.app.R;
import easy.language.app.base.EasyLanguageActivity;
import easy.language.app.inteface.NotifyEvent;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.learnonline.Course;
import easy.language.app.model.learnonline.CourseResponse;
import easy.language.app.model.learnonline.listening.Topic;
import easy.language.app.model.learnonline.listening.TopicResponse;
import easy.language.app.model.membership.MembershipLevel;
import easy.language.app.model.notused.Profile;
import easy.language.app.model.notused.Rank;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.MenuFragment;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.util.StringUtil;
import easy.language.app.util.sheet.FullScreenRankingFragment;
import easy.language.app.view.adapter.CourseAdapter;
import easy.language.app.view.adapter.LessonChatBotAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ChatManagerActivity extends EasyLanguageActivity {

  private static final String TAG = "ChatManagerActivity";
  @BindView(R.id.rcv_topic)
  RecyclerView rcvTopic;
  @BindView(R.id.navigationView)
  NavigationView navigationView;
  @BindView(R.id.drawerLayout)
  DrawerLayout drawerLayout;
  LessonChatBotAdapter adapter;
  CourseAdapter courseAdapter;
  /**
   * Not bound by annotation. It is looked up with findViewById in onCreate, before the course
   * adapter is attached.
   */
  RecyclerView rcvCourse;

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the base context with Calligraphy so that library can apply its font handling to views
    // this activity inflates.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chat_manager);
    ButterKnife.bind(this);
    init();
    adapter = new LessonChatBotAdapter(this);
    adapter.setListener(
        new LessonChatBotAdapter.Listener() {
          @Override
          public void onViewHistory(Topic data) {
            // Opens the history screen for the tapped topic, passing that topic's id.
            AppUtil.startActivity(ChatManagerActivity.this, ChatHistoryActivity.class, data.getId());
          }

          @Override
          public void onClickItemView(Topic data) {
            Bundle bundle = new Bundle();
            // The whole Topic object is passed serialized under "topic" to the chatbot screen.
            bundle.putSerializable("topic", data);
            AppUtil.startActivity(ChatManagerActivity.this, ChatBotActivity.class, bundle);
          }
        });
    rcvTopic.setAdapter(adapter);
    courseAdapter =
        new CourseAdapter(this);
    courseAdapter.setListener(
        new OnClickListenerWithType<Course>() {
          @Override
          public void onClick(Course type) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("value", type);
            AppUtil.startActivity(ChatManagerActivity.this, LearnOnlineActivity.class, bundle);
            // Calls finish so this screen is closed after the course screen is opened.
            finish();
          }
        });
    rcvCourse = findViewById(R.id.rcv_course);
    rcvCourse.setAdapter(courseAdapter);
    initNavigation();
    rqGetTopics();
    rqGetCourses();
  }

  private void initNavigation() {
    TextView tvName = findViewById(R.id.tv_name);
    TextView tvRank = findViewById(R.id.tv_ranking);
    TextView tvRankStatus = findViewById(R.id.tv_ranking_prize);
    TextView tvRankingCount = findViewById(R.id.tv_ranking_count);
    TextView tvRankingCount1 = findViewById(R.id.tv_ranking_count_1);
    TextView tvRankStatusStatus = findViewById(R.id.tv_status);
    ImageView ivAva = findViewById(R.id.iv_ava);
    ImageView ivRank = findViewById(R.id.iv_current_rank);
    ImageView ivRankNext = findViewById(R.id.iv_next_rank);
    RoundCornerProgressBar pb = findViewById(R.id.pb_process);
    // With no stored profile, every drawer view keeps its layout defaults and no tap listeners are
    // set.
    Profile profile = PrefUtil.getDataUser(this);
    if (profile != null) {
      tvName.setText(profile.getDisplayName());
      tvRankStatus.setText("Ha\u0323ng: " + profile.getMembershipLevel().getTitle());
      MembershipLevel currentRank = profile.getMembershipLevel();
      tvRankingCount.setText(StringUtil.formatLocaleNumber(profile.getMembershipPoints()));
      // Element 1 of the current level's condition list is used as the point target. It is shown
      // after the slash and set as the bar's maximum below. For example, 1200 points with a target
      // of 2000 fills the bar to 1200 of 2000.
      tvRankingCount1.setText("/" + StringUtil.formatLocaleNumber(currentRank.getCondition().get(1)));
      Rank rank = profile.getRank();
      tvRank.setText(
          StringUtil.formatLocaleNumber(rank.getIndex())
              + "/"
              + StringUtil.formatLocaleNumber(rank.getTotal()));
      // The avatar is loaded only when a URL exists. The default avatar shows while it loads.
      if (profile.getAvatar() != null) {
        Picasso.get()
            .load(profile.getAvatar())
            .placeholder(R.drawable.ic_default_ava)
            .into(ivAva);
      }
      AppUtil.loadImagewPH(ivRank, profile.getMembershipLevel().getIconUrl());
      AppUtil.loadImagewPH(ivRankNext, profile.getNextMembershipLevel().getIconUrl());
      pb.setMax(currentRank.getCondition().get(1));
      pb.setProgress(profile.getMembershipPoints());
      // The status text and the current-rank icon open the same full-screen ranking sheet. A new
      // fragment is created on each tap.
      tvRankStatusStatus.setOnClickListener(
          v -> new FullScreenRankingFragment().show(getSupportFragmentManager(), "fullScreenRankingFragment"));
      ivRank.setOnClickListener(
          v -> new FullScreenRankingFragment().show(getSupportFragmentManager(), "fullScreenRankingFragment"));
    }
  }

  private void rqGetCourses() {
    NetworkModule.getServiceV3()
        .getCourses(AppUtil.getToken(this))
        .enqueue(
            new RetrofitCallBack<>(
                this,
                new RetrofitCallBack.Listener<CourseResponse>() {
                  @Override
                  public void onResponse(
                      Call<CourseResponse> call, Response<CourseResponse> response) {
                    // Clears the shared course list before adding the new courses, so it matches
                    // the latest response instead of growing on each call.
                    AppUtil.courses.clear();
                    AppUtil.courses.addAll(response.body().getCourses());
                    courseAdapter.setItems(response.body().getCourses());
                  }
                }));
  }

  /**
   * Adds a drawer listener whose callbacks all do nothing.
   */
  private void init() {
    drawerLayout.addDrawerListener(
        new DrawerLayout.DrawerListener() {
          @Override
          public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {}

          @Override
          public void onDrawerOpened(@NonNull View drawerView) {}

          @Override
          public void onDrawerClosed(@NonNull View drawerView) {}

          @Override
          public void onDrawerStateChanged(int newState) {}
        });
  }

  private void rqGetTopics() {
    NetworkModule.getServiceV3()
        .getTopicsChatBot(AppUtil.getToken(this))
        .enqueue(
            new RetrofitCallBack<>(
                this,
                new RetrofitCallBack.Listener<TopicResponse>() {
                  @Override
                  public void onResponse(Call<TopicResponse> call, Response<TopicResponse> response) {
                    // Replaces the topic list with the server's topics on each successful
                    // response.
                    adapter.setItems(response.body().getTopics());
                  }
                }));
  }

  /**
   * The click ids are listed as raw integers. The switch below matches views by their R.id
   * constants, and any listed id it does not name is ignored.
   */
  @OnClick({
    2131362299, 2131361953, 2131361944, 2131361961, 2131361941, 2131361986, 2131361964, 2131361969,
    2131361965, 2131361952, 2131361975, 2131361985, 2131361970, 2131361966, 2131361974, 2131361922,
    2131361971, 2131361967, 2131361977, 2131361933, 2131361934, 2131361963, 2131361972
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The back-style left icon opens the navigation drawer from the start edge instead of
      // leaving the screen.
      case R.id.iv_left:
        drawerLayout.openDrawer(Gravity.START);
        break;
      case R.id.cl_analysts_exercise:
        AppUtil.startActivity(this, ExerciseManagerActivity.class, MenuFragment.FRAGMENT_EXERCISE_ANALYSTS);
        break;
      case R.id.cl_dictionary:
        AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_DICTIONARY);
        break;
      case R.id.cl_exercise:
        AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_EXERCISE);
        break;
      case R.id.cl_listening:
        AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING);
        break;
      case R.id.cl_hight_light_video:
        AppUtil.startActivity(this, VideoManagerActivity.class, MenuFragment.FRAGMENT_VIDEO_HIGHT_LIGHT);
        break;
      case R.id.cl_home:
        AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_HOME);
        break;
      case R.id.cl_seen_video:
        AppUtil.startActivity(this, VideoManagerActivity.class, MenuFragment.FRAGMENT_VIDEO_SEEN);
        break;
      case R.id.cl_speak:
        AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_SPEAK);
        break;
      case R.id.cl_change_book:
        AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_CHOOSE_BOOK);
        break;
      // These two entries only show a short toast saying the feature is still being developed.
      case R.id.cl_menu_0:
      case R.id.cl_menu_drop_5:
        Toast.makeText(this, "Chức năng đang trong quá trình phát triển!", Toast.LENGTH_SHORT).show();
        break;
      // The profile entry opens the profile screen and closes this one, unlike most entries, which
      // leave it open.
      case R.id.cl_personal:
        AppUtil.startActivity(this, ProfileActivity.class);
        finish();
        break;
      case R.id.cl_menu_exercise:
        AppUtil.startActivity(this, ExerciseManagerActivity.class, MenuFragment.FRAGMENT_EXERCISE_CHOOSE);
        break;
      case R.id.cl_menu_video:
        AppUtil.startActivity(this, VideoManagerActivity.class, MenuFragment.FRAGMENT_VIDEO_MENU);
        break;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registering in onStart and unregistering in onStop means NotifyEvent is received only while
    // the screen is visible.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNotifyEvent(NotifyEvent event) {
    // Runs on the main thread because initNavigation updates views. It rereads the stored profile,
    // so drawer changes show without recreating the activity.
    initNavigation();
  }
}
