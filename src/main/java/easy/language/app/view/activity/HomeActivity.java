/*
 * Runs the app's main screen: a drawer, a bottom navigation bar and one content container whose
 * fragment is swapped by switchScreen, with a toolbar whose left icon toggles between opening the
 * drawer and stepping back. initilize wires the views and listeners first, then picks the first
 * screen from the intent's "type" and "is_notification" extras or from whether a book is saved in
 * PrefUtil. Each onResume refetches the unseen-notification badge, the drawer header and the topic
 * and exercise progress counters for the saved book. The fields mCurrentFragment, tag and
 * isFirstScreen hold the navigation state. switchScreen, checkFragment, onBackPressed and the
 * left-icon listener read and rewrite them and must keep them consistent. EventBus NotifyEvents
 * redraw the drawer header while the activity is started.
 */
package easy.language.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;
import com.squareup.picasso.Picasso;

import easy.language.app.R;
import easy.language.app.base.BaseActivity;
import easy.language.app.inteface.NotifyEvent;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.learnonline.Course;
import easy.language.app.model.learnonline.CourseResponse;
import easy.language.app.model.learnonline.Lesson;
import easy.language.app.model.learnonline.listening.Topic;
import easy.language.app.model.membership.MembershipLevel;
import easy.language.app.model.notification.Notification;
import easy.language.app.model.notification.NotificationResponse;
import easy.language.app.model.notused.AccountResponse;
import easy.language.app.model.notused.Book;
import easy.language.app.model.notused.Exercise;
import easy.language.app.model.notused.Message;
import easy.language.app.model.notused.Profile;
import easy.language.app.model.notused.Rank;
import easy.language.app.model.notused.TopicExercise;
import easy.language.app.model.notused.TopicExerciseResponse;
import easy.language.app.model.notused.TopicResponse;
import easy.language.app.model.notused.User;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.MenuFragment;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.util.StringUtil;
import easy.language.app.util.sheet.FullScreenRankingFragment;
import easy.language.app.view.adapter.CourseAdapter;
import easy.language.app.view.fragment.dictionary.DictionaryEVFragment;
import easy.language.app.view.fragment.dictionary.DictionaryFragment;
import easy.language.app.view.fragment.dictionary.DictionaryTransFragment;
import easy.language.app.view.fragment.dictionary.DictionaryVEFragment;
import easy.language.app.view.fragment.exercise.ExerciseFragment;
import easy.language.app.view.fragment.home.ChangeProfileFragment;
import easy.language.app.view.fragment.home.ChooseBookFragment;
import easy.language.app.view.fragment.home.HomeFragment;
import easy.language.app.view.fragment.home.NotificationDetailFragment;
import easy.language.app.view.fragment.home.NotificationFragment;
import easy.language.app.view.fragment.home.RecentLearnFragment;
import easy.language.app.view.fragment.learnonline.ChooseListeningFragment;
import easy.language.app.view.fragment.learnonline.ListeningFragment;
import easy.language.app.view.fragment.profile.LearningGiftFragment;
import easy.language.app.view.fragment.profile.ProfileFragment;
import easy.language.app.view.fragment.profile.RankingDetailFragment;
import easy.language.app.view.fragment.profile.RankingFragment;
import easy.language.app.view.fragment.speak.SpeakFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Most screens are built in switchScreen, but the home, choose-book, profile, notification-detail
 * and listening fragments are kept in fields. initFragment reuses any instance the FragmentManager
 * restored, so the listeners set there are attached to the fragment that is actually shown.
 */
public class HomeActivity extends BaseActivity {

    private BottomNavigationView bnvMenu;
    private DrawerLayout drawerLayout;
    /**
     * The fragment switchScreen last chose. It is set before the transaction that shows it, so it
     * can differ from findFragmentById after a back-stack pop.
     */
    private Fragment mCurrentFragment;
    /**
     * Listening topic stored by the listeningFragment click listener. The audio case of
     * switchScreen reads it, so it must be set before that screen is opened.
     */
    private Topic topic;
    /**
     * Ranking entry stored by the RankingFragment item listener just before switchScreen opens the
     * ranking detail, which passes it on as the "user" argument.
     */
    User user;
    /**
     * Notification chosen in the list. The notification-detail case of switchScreen sends it as
     * the "notification" argument.
     */
    Notification notification;
    // create fragment
    ProfileFragment profileFragment;
    HomeFragment homeFragment;
    ChooseBookFragment chooseBookFragment;
    NotificationDetailFragment notificationDetailFragment;
    ListeningFragment listeningFragment;
    ChooseListeningFragment chooseListeningFragment;

    private static final String TAG = "HomeActivity";
    public GoogleSignInClient mGoogleSignInClient;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Tag of the screen being shown, always built as "FRAGMENT_" plus a MenuFragment constant.
     * switchScreen compares it with the container fragment's tag to skip replacing a screen with
     * itself.
     */
    String tag = "";
    /**
     * True on top-level screens, where the left icon shows the menu drawable and opens the drawer.
     * False on nested screens, where it shows the close drawable and pops the back stack.
     */
    boolean isFirstScreen = true;

    CardView cvRanking;
    TextView tvNumberExercise;
    TextView tvNumberLearn;
    RecyclerView rcvCourse;

    /**
     * Lists the courses from the shared AppUtil.courses cache. A click starts LearnOnlineActivity
     * and finishes this one.
     */
    CourseAdapter adapter;

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the badge, drawer header and counters pick up
        // changes made in other activities.
        super.onResume();
        rqGetNotiNotSeen();
        initNavigation();
        // The progress counters are only requested when a book has been chosen. Otherwise the two
        // text views keep whatever they last showed.
        if (PrefUtil.getBook(this) != null) {
            String bookid = PrefUtil.getBook(this).getId();
            String token = PrefUtil.getString(this, "token");
            rqGetTopics(token, bookid);
            rqGetExercises(token, bookid);
        }
    }

    /**
     * Fills tvNumberLearn with "done/total" topics for the book. A topic counts as done when its
     * completed count equals its total, so 4 topics of which 3 are full give "3/4".
     */
    private void rqGetTopics(String token, String bookid) {
        NetworkModule.getService().getListTopic(token, bookid).enqueue(new RetrofitCallBack<TopicResponse>(this, new RetrofitCallBack.Listener<TopicResponse>() {
            @Override
            public void onResponse(Call<TopicResponse> call, Response<TopicResponse> response) {
                List<easy.language.app.model.notused.Topic> topics = response.body().getTopics();
                int count = topics.size();
                int totalDone = 0;
                for (easy.language.app.model.notused.Topic topic : topics) {
                    // Exact equality is required. A topic at 9 of 10 is not counted, and an empty
                    // list shows "0/0".
                    if (topic.getCompleted() == topic.getTotal()) {
                        totalDone++;
                    }
                }
                tvNumberLearn.setText(totalDone + "/" + count);
            }
        }));
    }

    /**
     * Fills tvNumberExercise with the number of exercises worth full points over a total assumed
     * to be four per topic exercise.
     */
    private void rqGetExercises(String token, String bookid) {
        NetworkModule.getService().getTopicExercise(token, bookid).enqueue(new RetrofitCallBack<TopicExerciseResponse>(this, new RetrofitCallBack.Listener<TopicExerciseResponse>() {
            @Override
            public void onResponse(Call<TopicExerciseResponse> call, Response<TopicExerciseResponse> response) {
                List<TopicExercise> topicExercises = response.body().getTopicExercises();
                // The denominator ignores how many exercises each topic actually holds. Three
                // topic exercises give 12, and five exercises with full points then show "5/12".
                int count = topicExercises.size() * 4;
                int totalDone = 0;
                for (TopicExercise topic : topicExercises) {
                    List<Exercise> exercises = topic.getExercises();
                    for (Exercise exercise : exercises) {
                        // Only an exercise whose points are exactly 1000 counts as done. A score
                        // of 999 does not.
                        if (exercise.getPts() == 1000) {
                            totalDone++;
                        }
                    }
                }
                tvNumberExercise.setText(totalDone + "/" + count);
            }
        }));
    }

    /**
     * Counts notifications whose seen flag is false and shows the badge only when there is at
     * least one. Two unseen notifications show "2", and none hides the badge with GONE so it takes
     * no space.
     */
    private void rqGetNotiNotSeen() {
        NetworkModule.getService().getNotifications(PrefUtil.getString(this, "token")).enqueue(new RetrofitCallBack<NotificationResponse>(this, new RetrofitCallBack.Listener<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                List<Notification> notifications = response.body().getNotifications();
                int count = 0;
                for (Notification n : notifications) {
                    if (!n.getSeen()) {
                        count++;
                    }
                }
                if (count > 0) {
                    rlNumberNoti.setVisibility(View.VISIBLE);
                    tvNumberNoti.setText(count + "");
                } else {
                    rlNumberNoti.setVisibility(View.GONE);
                }
            }
        }));
    }

    /**
     * Redraws the drawer header from the Profile cached by PrefUtil. With no cached profile it
     * fetches one, and rqGetProfileUser calls back here once the profile is saved. onResume and
     * NotifyEvent also call it.
     */
    private void initNavigation() {
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvRanking = findViewById(R.id.tv_ranking);
        TextView tvRankingPrize = findViewById(R.id.tv_ranking_prize);
        TextView tvRankingCount = findViewById(R.id.tv_ranking_count);
        TextView tvRankingCount1 = findViewById(R.id.tv_ranking_count_1);
        TextView tvStatus = findViewById(R.id.tv_status);

        ImageView ivAva = findViewById(R.id.iv_ava);
        ImageView ivCurrentRank = findViewById(R.id.iv_current_rank);
        ImageView ivNextRank = findViewById(R.id.iv_next_rank);
        RoundCornerProgressBar pbProcess = findViewById(R.id.pb_process);
        // cvRanking is looked up again on each call because the click listener below is attached
        // whether or not a profile is cached.
        cvRanking = findViewById(R.id.cv_ranking);

        Profile user = PrefUtil.getDataUser(this);
        if (user != null) {
            // Every header field depends on nested objects such as the membership level, its
            // condition list and the rank. Any exception is caught and printed, leaving the fields
            // set before it in place and skipping the rest, including the rank-icon click
            // listeners.
            try {
                // load info
                tvName.setText(user.getDisplayName());
                tvRankingPrize.setText("Ha\u0323ng: " + user.getMembershipLevel().getTitle());
                MembershipLevel rank = user.getMembershipLevel();
                tvRankingCount.setText(StringUtil.formatLocaleNumber(user.getMembershipPoints()));
                // The second entry of the membership level's condition list is the goal shown
                // after the slash and used as the progress maximum below. With 350 points and a
                // goal of 1000, the bar is about a third full and the count text holds the two
                // numbers formatted by StringUtil.
                tvRankingCount1.setText("/" + StringUtil.formatLocaleNumber(rank.getCondition().get(1)));
                Rank place = user.getRank();
                tvRanking.setText(StringUtil.formatLocaleNumber(place.getIndex()) + "/" + StringUtil.formatLocaleNumber(place.getTotal()));

                // The avatar is only loaded when a URL is present, otherwise the image view keeps
                // whatever it already shows.
                if (user.getAvatar() != null) {
                    Picasso.get().load(user.getAvatar()).placeholder(R.drawable.ic_default_ava).into(ivAva);
                }

                AppUtil.loadImagewPH(ivCurrentRank, user.getMembershipLevel().getIconUrl());
                AppUtil.loadImagewPH(ivNextRank, user.getNextMembershipLevel().getIconUrl());
                pbProcess.setMax(rank.getCondition().get(1));
                pbProcess.setProgress(user.getMembershipPoints());

                // The status text and the current-rank icon both open the same full-screen ranking
                // sheet under one fragment tag.
                tvStatus.setOnClickListener(v -> new FullScreenRankingFragment().show(getSupportFragmentManager(), "fullScreenRankingFragment"));
                ivCurrentRank.setOnClickListener(v -> new FullScreenRankingFragment().show(getSupportFragmentManager(), "fullScreenRankingFragment"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            rqGetProfileUser();
        }
        // Set outside the profile check, so the ranking card opens the learning-gift screen even
        // before the profile has loaded.
        cvRanking.setOnClickListener(v -> {
            switchScreen(MenuFragment.FRAGMENT_LEARNING_GIFT);
        });
    }

    /**
     * Fetches the profile, stores its membership points under "point" with null stored as 0,
     * caches the whole profile and then redraws the header from that cache.
     */
    private void rqGetProfileUser() {
        NetworkModule.getService().getProfileUser(AppUtil.getToken(this)).enqueue(new RetrofitCallBack<AccountResponse>(this, new RetrofitCallBack.Listener<AccountResponse>() {
            @Override
            public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                Profile user = response.body().getProfile();
                PrefUtil.saveInt(HomeActivity.this, "point", user.getMembershipPoints() == null ? 0 : user.getMembershipPoints());
                PrefUtil.saveDataUser(response.body().getProfile(), HomeActivity.this);
                // If the profile could not be cached, initNavigation would find it missing again
                // and send another request.
                initNavigation();
            }
        }));
    }

    /**
     * ButterKnife calls onViewClicked for the views listed in this annotation, and the switch on
     * getId routes each one. Drawer entries close the drawer before switching screens and also
     * select the matching bottom tab. Some entries start another activity instead, and some of
     * those also finish this one.
     */
    @OnClick({2131361953, 2131361944, 2131361961, 2131361941, 2131361986, 2131361964, 2131361969, 2131361965,
            2131361952, 2131361975, 2131361985, 2131361970, 2131361966, 2131361974, 2131361922, 2131361971, 2131361967,
            2131361977, 2131361933, 2131361934, 2131361963, 2131361972})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_home:
                drawerLayout.closeDrawer(Gravity.START);
                // Home falls back to the choose-book screen while no book is saved, matching the
                // rule in the bottom navigation listener.
                if (PrefUtil.getBook(this) == null) {
                    switchScreen(MenuFragment.FRAGMENT_CHOOSE_BOOK);
                } else {
                    switchScreen(MenuFragment.FRAGMENT_HOME);
                }
                bnvMenu.setSelectedItemId(R.id.nav_home);
                break;
            case R.id.cl_listening:
                drawerLayout.closeDrawer(Gravity.START);
                // Listening and exercise need a saved book. Without one only a toast is shown and
                // the screen does not change.
                if (PrefUtil.getBook(this) == null) {
                    Toast.makeText(this, "Vui l\u00f2ng m\u1edf kho\u00e1 s\u00e1ch tr\u01b0\u1edbc khi s\u1eed d\u1ee5ng t\u00ednh n\u0103ng n\u00e0y!", Toast.LENGTH_SHORT).show();
                } else {
                    switchScreen(MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING);
                    bnvMenu.setSelectedItemId(R.id.nav_listening);
                }
                break;
            case R.id.cl_speak:
                drawerLayout.closeDrawer(Gravity.START);
                switchScreen(MenuFragment.FRAGMENT_SPEAK);
                bnvMenu.setSelectedItemId(R.id.nav_speak);
                break;
            case R.id.cl_personal:
                // Profile and chat replace this activity rather than stacking on it, so Back from
                // them does not return here.
                AppUtil.startActivity(this, ProfileActivity.class);
                finish();
                break;
            case R.id.cl_chat_bot:
                AppUtil.startActivity(this, ChatManagerActivity.class);
                finish();
                break;
            case R.id.cl_change_book:
                drawerLayout.closeDrawer(Gravity.START);
                switchScreen(MenuFragment.FRAGMENT_CHOOSE_BOOK);
                break;
            case R.id.cl_exercise:
                drawerLayout.closeDrawer(Gravity.START);
                if (PrefUtil.getBook(this) == null) {
                    Toast.makeText(this, "Vui l\u00f2ng m\u1edf kho\u00e1 s\u00e1ch tr\u01b0\u1edbc khi s\u1eed d\u1ee5ng t\u00ednh n\u0103ng n\u00e0y!", Toast.LENGTH_SHORT).show();
                } else {
                    switchScreen(MenuFragment.FRAGMENT_EXERCISE);
                    bnvMenu.setSelectedItemId(R.id.nav_exercise);
                }
                break;
            case R.id.cl_dictionary:
                drawerLayout.closeDrawer(Gravity.START);
                switchScreen(MenuFragment.FRAGMENT_DICTIONARY);
                bnvMenu.setSelectedItemId(R.id.nav_dictionary);
                break;
            case R.id.cl_menu_exercise:
                AppUtil.startActivity(this, ExerciseManagerActivity.class, MenuFragment.FRAGMENT_EXERCISE_CHOOSE);
                break;
            case R.id.cl_menu_video:
                AppUtil.startActivity(this, VideoManagerActivity.class, MenuFragment.FRAGMENT_VIDEO_MENU);
                break;
            // Both entries show the same toast and open nothing.
            case R.id.cl_menu_0:
            case R.id.cl_menu_drop_5:
                Toast.makeText(this, "Ch\u1ee9c n\u0103ng \u0111ang trong qu\u00e1 tr\u00ecnh ph\u00e1t tri\u1ec3n!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_hight_light_video:
                AppUtil.startActivity(this, VideoManagerActivity.class, MenuFragment.FRAGMENT_VIDEO_HIGHT_LIGHT);
                break;
            case R.id.cl_seen_video:
                AppUtil.startActivity(this, VideoManagerActivity.class, MenuFragment.FRAGMENT_VIDEO_SEEN);
                break;
            case R.id.cl_analysts_exercise:
                AppUtil.startActivity(this, ExerciseManagerActivity.class, MenuFragment.FRAGMENT_EXERCISE_ANALYSTS);
                break;
            default:
                break;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Binds the two progress counters and the course list. This must run before onResume fills the
     * counters and before the courses are set in initilize.
     */
    private void init() {
        tvNumberLearn = findViewById(R.id.tv_number_learn);
        tvNumberExercise = findViewById(R.id.tv_number_exercise);
        adapter = new CourseAdapter(this);
        adapter.setListener(new OnClickListenerWithType<Course>() {
            @Override
            public void onClick(Course item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("value", item);
                AppUtil.startActivity(HomeActivity.this, LearnOnlineActivity.class, bundle);
                finish();
            }
        });
        rcvCourse = findViewById(R.id.rcv_course);
        rcvCourse.setAdapter(adapter);
    }

    @Override
    protected void getExtraData(Intent intent) {
    }

    /**
     * Layout resource this activity supplies through the BaseActivity override.
     */
    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_home;
    }

    @Override
    protected void initilize() {
        init();
        initBottomNav();
        initDrawerLayout();
        initFragment();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The sign-in client requests email, profile and an ID token for the server client id held
        // in resources. It is public so other code can reach it.
        mGoogleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope(Scopes.EMAIL), new Scope(Scopes.PROFILE))
                .requestIdToken(getResources().getString(R.string.server_client_id)).requestEmail().build());// Add other APIs and scopes if needed.
        // On a top-level screen the left icon opens the drawer. Elsewhere it pops one back-stack
        // entry, or opens the start screen when none is left, and checkFragment then resyncs the
        // icon and the selected tab with what is now shown.
        getIvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFirstScreen) {
                    drawerLayout.openDrawer(Gravity.START);
                } else {
                    if (!getSupportFragmentManager().popBackStackImmediate()) {
                        switchScreen(PrefUtil.getBook(HomeActivity.this) == null ? MenuFragment.FRAGMENT_CHOOSE_BOOK : MenuFragment.FRAGMENT_HOME);
                    }
                    checkFragment();
                }
            }
        });
        getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchScreen(MenuFragment.FRAGMENT_NOTIFICATION);
            }
        });

        // The "type" extra is a MenuFragment screen constant, and -1 means none was given.
        int type = getIntent().getIntExtra("type", -1);
        // 1: exercise
        // 2: dictionary
        // 9: choose book
        Log.d(TAG, "onCreate: " + type);

        // Chooses the first screen for an explicit type. Home falls back to choose-book without a
        // saved book. Exercise and listening show a toast and open choose-book when no book is
        // saved. Any other type is passed to switchScreen unchanged.
        if (type != -1) {
            if (type == MenuFragment.FRAGMENT_HOME) {
                if (PrefUtil.getBook(this) == null) {
                    switchScreen(MenuFragment.FRAGMENT_CHOOSE_BOOK);
                } else {
                    switchScreen(MenuFragment.FRAGMENT_HOME);
                }
            } else if (type == MenuFragment.FRAGMENT_EXERCISE || type == MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING) {
                if (PrefUtil.getBook(this) == null) {
                    Toast.makeText(this, "Vui l\u00f2ng m\u1edf kho\u00e1 s\u00e1ch tr\u01b0\u1edbc khi s\u1eed d\u1ee5ng t\u00ednh n\u0103ng n\u00e0y!", Toast.LENGTH_SHORT).show();
                    switchScreen(MenuFragment.FRAGMENT_CHOOSE_BOOK);
                } else {
                    switchScreen(type);
                }
            } else {
                switchScreen(type);
            }
        }

        // Selecting a tab also fires mOnNavigationItemSelectedListener, which calls switchScreen
        // again. That call does not replace the fragment when the tag already matches the one
        // shown.
        if (type != -1) {
            switch (type) {
                case MenuFragment.FRAGMENT_HOME:
                    bnvMenu.setSelectedItemId(R.id.nav_home);
                    break;
                case MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING:
                    bnvMenu.setSelectedItemId(R.id.nav_listening);
                    break;
                case MenuFragment.FRAGMENT_DICTIONARY:
                    bnvMenu.setSelectedItemId(R.id.nav_dictionary);
                    break;
                case MenuFragment.FRAGMENT_SPEAK:
                    bnvMenu.setSelectedItemId(R.id.nav_speak);
                    break;
                case MenuFragment.FRAGMENT_EXERCISE:
                    bnvMenu.setSelectedItemId(R.id.nav_exercise);
                    break;
            }
        }
        updateOneSign();
        Bundle bundle = this.getIntent().getExtras();
        // A launch from a notification opens the detail screen directly with all intent extras as
        // its arguments, and the close icon steps back from it. It uses its own
        // NotificationDetailFragment instance with the same listener behaviour as the field built
        // in initFragment.
        if (bundle != null && bundle.getBoolean("is_notification", false)) {
            tag = "FRAGMENT_" + MenuFragment.FRAGMENT_NOTIFICATION_DETAIL;
            isFirstScreen = false;
            getIvLeft().setImageResource(R.drawable.ic_close);
            NotificationDetailFragment notificationDetailFragment = NotificationDetailFragment.newInstance();
            notificationDetailFragment.setListener(new NotificationDetailFragment.Listener() {
                @Override
                public void onLearning() {
                    if (PrefUtil.getBook(HomeActivity.this) != null) {
                        bnvMenu.setSelectedItemId(R.id.nav_home);
                        switchScreen(MenuFragment.FRAGMENT_HOME);
                    }
                }

                @Override
                public void onExercise() {
                    if (PrefUtil.getBook(HomeActivity.this) != null) {
                        bnvMenu.setSelectedItemId(R.id.nav_exercise);
                        switchScreen(MenuFragment.FRAGMENT_EXERCISE);
                    }
                }
            });
            mCurrentFragment = notificationDetailFragment;
            mCurrentFragment.setArguments(bundle);
            setToolbarTitle("Th\u00f4ng ba\u0301o");
            AppUtil.openFragment(getSupportFragmentManager(), R.id.content, mCurrentFragment, tag);

        } else {
            // With neither a type nor a notification flag, the start screen is choose-book, with
            // bottom items 1 and 2 disabled, when no book is saved, and home otherwise.
            if (type == -1) {
                if (PrefUtil.getBook(this) == null) {
                    tag = "FRAGMENT_" + MenuFragment.FRAGMENT_CHOOSE_BOOK;
                    enableBottomBar(false);
                    mCurrentFragment = chooseBookFragment;
                    setToolbarTitle("Cho\u0323n sa\u0301ch");
                    AppUtil.openFragment(getSupportFragmentManager(), R.id.content, mCurrentFragment, tag);
                } else {
                    tag = "FRAGMENT_" + MenuFragment.FRAGMENT_HOME;
                    mCurrentFragment = homeFragment;
                    if (PrefUtil.getBook(this) != null) {
                        setToolbarTitle(PrefUtil.getBook(this).getTitle());
                    }
                    AppUtil.openFragment(getSupportFragmentManager(), R.id.content, mCurrentFragment, tag);
                }
            }
        }
        // AppUtil.courses is a shared cache. It is only requested when empty, so later launches
        // reuse the first list fetched.
        if (AppUtil.courses.isEmpty()) {
            rqGetCourses();
        } else {
            adapter.setItems(AppUtil.courses);
        }
    }

    /**
     * Replaces the shared cache with the fetched list and hands the same list to the adapter.
     */
    private void rqGetCourses() {
        NetworkModule.getServiceV3().getCourses(AppUtil.getToken(this)).enqueue(new RetrofitCallBack<CourseResponse>(this, new RetrofitCallBack.Listener<CourseResponse>() {
            @Override
            public void onResponse(Call<CourseResponse> call, Response<CourseResponse> response) {
                AppUtil.courses.clear();
                AppUtil.courses.addAll(response.body().getCourses());
                adapter.setItems(response.body().getCourses());
            }
        }));
    }

    /**
     * Puts the navigation state on the choose-book screen without running a transaction. Callers
     * must show the fragment themselves, as switchScreen does after its switch.
     */
    public void initListenerWhenChooseBook() {
        tag = "FRAGMENT_" + MenuFragment.FRAGMENT_CHOOSE_BOOK;
        enableBottomBar(false);
        mCurrentFragment = chooseBookFragment;
        setToolbarTitle("Cho\u0323n sa\u0301ch");
    }

    /**
     * Sends the OneSignal subscription user id to the server with the saved token. The response is
     * ignored.
     */
    private void updateOneSign() {
        String id = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
        Log.d(TAG, "updateOneSign: " + id);
        NetworkModule.getService().updateAccount(PrefUtil.getString(this, "token"), id).enqueue(new RetrofitCallBack<Message>(this, new RetrofitCallBack.Listener<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {
            }
        }));
    }

    /**
     * Enables or disables the bottom menu items at positions 1 and 2, which choose-book turns off
     * and home turns back on.
     */
    private void enableBottomBar(boolean enable) {
        bnvMenu.getMenu().getItem(1).setEnabled(enable);
        bnvMenu.getMenu().getItem(2).setEnabled(enable);
    }

    /**
     * Each fragment is looked up by the same "FRAGMENT_" tag switchScreen gives it. After the
     * activity is recreated, the listeners therefore go to the restored instance instead of a new
     * one that is never shown.
     */
    private void initFragment() {
        Fragment restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_" + MenuFragment.FRAGMENT_HOME);
        homeFragment = restored instanceof HomeFragment ? (HomeFragment) restored : HomeFragment.getInstance();
        homeFragment.setListener(new HomeFragment.Listener() {
            @Override
            public void onRecentLearnClick() {
                switchScreen(MenuFragment.FRAGMENT_RECENT_LEARN);
            }

            @Override
            public void onGift() {
                switchScreen(MenuFragment.FRAGMENT_LEARNING_GIFT);
            }
        });
        restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_" + MenuFragment.FRAGMENT_CHOOSE_BOOK);
        chooseBookFragment = restored instanceof ChooseBookFragment ? (ChooseBookFragment) restored : ChooseBookFragment.getInstance();
        chooseBookFragment.setListener(new ChooseBookFragment.OnChooseBook() {
            @Override
            public void onChooseOnlineCourse(Book book) {
                // The picked book is wrapped as a Course built from its id, title and thumbnail,
                // which is the form LearnOnlineActivity receives under "value".
                Bundle bundle = new Bundle();
                bundle.putSerializable("value", new Course(book.getId(), book.getTitle(), book.getThumbnail()));
                AppUtil.startActivity(HomeActivity.this, LearnOnlineActivity.class, bundle);
                finish();
            }

            @Override
            public void onChooseBook() {
                if (PrefUtil.getBook(HomeActivity.this) != null) {
                    String bookid = PrefUtil.getBook(HomeActivity.this).getId();
                    String token = PrefUtil.getString(HomeActivity.this, "token");
                    rqGetTopics(token, bookid);
                    rqGetExercises(token, bookid);
                }
                enableBottomBar(true);
                switchScreen(MenuFragment.FRAGMENT_HOME);
            }
        });
        restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_" + MenuFragment.FRAGMENT_PROFILE);
        profileFragment = restored instanceof ProfileFragment ? (ProfileFragment) restored : ProfileFragment.getInstance();
        profileFragment.setListener(new ProfileFragment.Listener() {
            @Override
            public void onProfile() {
                switchScreen(MenuFragment.FRAGMENT_CHANGE_PROFILE);
            }

            @Override
            public void onRanking() {
                switchScreen(MenuFragment.FRAGMENT_RANKING);
            }

            @Override
            public void onActiveBook() {
                bnvMenu.setSelectedItemId(R.id.nav_home);
                switchScreen(MenuFragment.FRAGMENT_CHOOSE_BOOK);
            }
        });
        restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_" + MenuFragment.FRAGMENT_NOTIFICATION_DETAIL);
        notificationDetailFragment = restored instanceof NotificationDetailFragment ? (NotificationDetailFragment) restored : NotificationDetailFragment.newInstance();
        notificationDetailFragment.setListener(new NotificationDetailFragment.Listener() {
            @Override
            public void onLearning() {
                if (PrefUtil.getBook(HomeActivity.this) != null) {
                    bnvMenu.setSelectedItemId(R.id.nav_home);
                    switchScreen(MenuFragment.FRAGMENT_HOME);
                }
            }

            @Override
            public void onExercise() {
                if (PrefUtil.getBook(HomeActivity.this) != null) {
                    bnvMenu.setSelectedItemId(R.id.nav_exercise);
                    switchScreen(MenuFragment.FRAGMENT_EXERCISE);
                }
            }
        });

        restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_" + MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING);
        listeningFragment = restored instanceof ListeningFragment ? (ListeningFragment) restored : new ListeningFragment();
        listeningFragment.setListener(new OnClickListenerWithType<Topic>() {
            @Override
            public void onClick(Topic item) {
                // The topic must be stored before switchScreen, because the audio case reads its
                // id and book flag from this field.
                topic = item;
                switchScreen(MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING_AUDIO);
            }
        });
        restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_" + MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING_AUDIO);
        chooseListeningFragment = restored instanceof ChooseListeningFragment ? (ChooseListeningFragment) restored : new ChooseListeningFragment();
        chooseListeningFragment.setListener(new OnClickListenerWithType<Lesson>() {
            @Override
            public void onClick(Lesson item) {
                // A lesson opens DetailListeningActivity on top of this one without finishing it,
                // so Back returns to the listening list.
                Bundle bundle = new Bundle();
                bundle.putSerializable("lesson", item);
                AppUtil.startActivity(HomeActivity.this, DetailListeningActivity.class, bundle);
            }
        });
    }

    /**
     * Looks up the drawer that the left icon, onViewClicked and onBackPressed open and close.
     */
    private void initDrawerLayout() {
        drawerLayout = findViewById(R.id.drawerLayout);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    private void initBottomNav() {
        bnvMenu = findViewById(R.id.bottom_navigation);
        bnvMenu.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    /**
     * Every item returns true, so the tab shows as selected even when no book is saved and
     * exercise or listening do not switch screens.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.nav_exercise:
                    if (PrefUtil.getBook(HomeActivity.this) != null) {
                        switchScreen(MenuFragment.FRAGMENT_EXERCISE);
                    }
                    return true;
                case R.id.nav_home:
                    if (PrefUtil.getBook(HomeActivity.this) == null) {
                        switchScreen(MenuFragment.FRAGMENT_CHOOSE_BOOK);
                    } else {
                        switchScreen(MenuFragment.FRAGMENT_HOME);
                    }
                    return true;
                case R.id.nav_dictionary:
                    switchScreen(MenuFragment.FRAGMENT_DICTIONARY);
                    return true;
                case R.id.nav_speak:
                    switchScreen(MenuFragment.FRAGMENT_SPEAK);
                    return true;
                case R.id.nav_listening:
                    if (PrefUtil.getBook(HomeActivity.this) != null) {
                        switchScreen(MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING);
                    }
                    return true;
            }
            return false;
        }
    };

    /**
     * Shows the screen for a MenuFragment constant. It first defaults to a nested screen, with the
     * close icon and isFirstScreen false, and only the top-level cases switch back to the menu
     * icon. After the switch, the chosen fragment is opened into an empty container, or replaces a
     * different one with a back-stack entry.
     */
    private void switchScreen(int pos) {
        tag = "FRAGMENT_" + pos;
        Log.d(TAG, "switchScreen: " + tag);
        getIvLeft().setVisibility(View.VISIBLE);
        getIvLeft().setImageResource(R.drawable.ic_close);
        isFirstScreen = false;
        switch (pos) {
            case MenuFragment.FRAGMENT_EXERCISE:
                isFirstScreen = true;
                getIvLeft().setImageResource(R.drawable.ic_menu);
                mCurrentFragment = ExerciseFragment.getInstance();
                setToolbarTitle("Ba\u0300i t\u00e2\u0323p");
                break;
            case MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING_AUDIO:
                // Needs topic to be set. The listeningFragment listener stores it right before
                // calling here.
                Bundle bundle = new Bundle();
                bundle.putString("topic_id", topic.getId());
                bundle.putBoolean("is_with_book", topic.isWithBook());
                mCurrentFragment = chooseListeningFragment;
                mCurrentFragment.setArguments(bundle);
                tvTitle.setText(getResources().getString(R.string.txt_listening));
                break;
            case MenuFragment.FRAGMENT_HOME:
                isFirstScreen = true;
                getIvLeft().setImageResource(R.drawable.ic_menu);
                enableBottomBar(true);
                mCurrentFragment = homeFragment;
                // The toolbar title becomes the saved book's title. Without a book the title is
                // left unchanged.
                if (PrefUtil.getBook(this) != null) {
                    setToolbarTitle(PrefUtil.getBook(this).getTitle());
                }
                break;
            case MenuFragment.FRAGMENT_CHOOSE_BOOK:
                isFirstScreen = true;
                getIvLeft().setImageResource(R.drawable.ic_menu);
                // initListenerWhenChooseBook sets the choose-book fragment and also disables
                // bottom items 1 and 2 until home (case 0) enables them again.
                initListenerWhenChooseBook();
                break;
            case MenuFragment.FRAGMENT_DICTIONARY:
                isFirstScreen = true;
                getIvLeft().setImageResource(R.drawable.ic_menu);
                DictionaryFragment fragment = DictionaryFragment.getInstance();
                // A fresh listener is attached each time the dictionary opens, so its three
                // actions lead to the translate, English-Vietnamese and Vietnamese-English
                // screens.
                fragment.setListener(new DictionaryFragment.Listener() {
                    @Override
                    public void onClick() {
                        switchScreen(MenuFragment.FRAGMENT_DICTIONARY_DETAIL);
                    }

                    @Override
                    public void transEV() {
                        switchScreen(MenuFragment.FRAGMENT_DICTIONARY_E_V);
                    }

                    @Override
                    public void transVE() {
                        switchScreen(MenuFragment.FRAGMENT_DICTIONARY_V_E);
                    }
                });
                mCurrentFragment = fragment;
                setToolbarTitle("T\u01b0\u0300 \u0111i\u00ea\u0309n");
                break;
            case MenuFragment.FRAGMENT_CHANGE_PROFILE:
                ChangeProfileFragment changeProfileFragment = ChangeProfileFragment.getInstance();
                changeProfileFragment.setListener(new ChangeProfileFragment.Listener() {
                    @Override
                    public void onSaveandExit() {
                        // Saving the profile pops this screen off the back stack, returning to
                        // whatever was shown before it.
                        getSupportFragmentManager().popBackStack();
                    }
                });
                mCurrentFragment = changeProfileFragment;
                break;
            case MenuFragment.FRAGMENT_PROFILE:
                mCurrentFragment = profileFragment;
                setToolbarTitle("Ca\u0301 nh\u00e2n");
                break;
            case MenuFragment.FRAGMENT_RECENT_LEARN:
                mCurrentFragment = new RecentLearnFragment();
                setToolbarTitle("Ba\u0300i ho\u0323c g\u00e2\u0300n \u0111\u00e2y");
                break;
            case MenuFragment.FRAGMENT_RANKING:
                RankingFragment rankingFragment = new RankingFragment();
                rankingFragment.setListener(new RankingFragment.Listener() {
                    @Override
                    public void onItemClick(User clickedUser) {
                        // The clicked user is stored before switching, because the ranking-detail
                        // case reads it into its "user" argument.
                        user = clickedUser;
                        switchScreen(MenuFragment.FRAGMENT_RANKING_DETAIL);
                    }

                    @Override
                    public void onLearningGift() {
                        switchScreen(MenuFragment.FRAGMENT_LEARNING_GIFT);
                    }
                });
                mCurrentFragment = rankingFragment;
                setToolbarTitle("X\u00ea\u0301p ha\u0323ng");
                break;
            case MenuFragment.FRAGMENT_RANKING_DETAIL:
                RankingDetailFragment rankingDetailFragment = RankingDetailFragment.getInstance();
                Bundle userArgs = new Bundle();
                userArgs.putSerializable("user", user);
                mCurrentFragment = rankingDetailFragment;
                mCurrentFragment.setArguments(userArgs);
                break;
            case MenuFragment.FRAGMENT_LEARNING_GIFT:
                mCurrentFragment = new LearningGiftFragment();
                setToolbarTitle("Qua\u0300 t\u0103\u0323ng ho\u0323c t\u00e2\u0323p");
                break;
            case MenuFragment.FRAGMENT_SPEAK:
                isFirstScreen = true;
                getIvLeft().setImageResource(R.drawable.ic_menu);
                mCurrentFragment = new SpeakFragment();
                setToolbarTitle("Luy\u00ea\u0323n \u00e2m");
                break;
            case MenuFragment.FRAGMENT_DICTIONARY_DETAIL:
                mCurrentFragment = new DictionaryTransFragment();
                setToolbarTitle("Di\u0323ch \u0111oa\u0323n v\u0103n");
                break;
            case MenuFragment.FRAGMENT_DICTIONARY_E_V:
                mCurrentFragment = new DictionaryEVFragment();
                setToolbarTitle("T\u1eeb \u0111i\u1ec3n Anh- Vi\u1ec7t");
                break;
            case MenuFragment.FRAGMENT_DICTIONARY_V_E:
                mCurrentFragment = new DictionaryVEFragment();
                setToolbarTitle("T\u1eeb \u0111i\u1ec3n Vi\u1ec7t Anh");
                break;
            case MenuFragment.FRAGMENT_NOTIFICATION:
                NotificationFragment notificationFragment = new NotificationFragment();
                notificationFragment.setListener(new NotificationFragment.Listener() {
                    @Override
                    public void onItemClick(Notification item) {
                        notification = item;
                        switchScreen(MenuFragment.FRAGMENT_NOTIFICATION_DETAIL);
                    }
                });
                mCurrentFragment = notificationFragment;
                setToolbarTitle("Th\u00f4ng ba\u0301o");
                break;
            case MenuFragment.FRAGMENT_NOTIFICATION_DETAIL:
                Bundle notificationArgs = new Bundle();
                notificationArgs.putSerializable("notification", notification);
                mCurrentFragment = notificationDetailFragment;
                mCurrentFragment.setArguments(notificationArgs);
                setToolbarTitle("Th\u00f4ng ba\u0301o");
                break;
            case MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING:
                isFirstScreen = true;
                getIvLeft().setImageResource(R.drawable.ic_menu);
                Bundle listeningArgs = new Bundle();
                // Reads the saved book's id, so this case assumes a book is saved. Every caller in
                // this class checks that first.
                listeningArgs.putString("book_id", PrefUtil.getBook(this).getId());
                mCurrentFragment = listeningFragment;
                mCurrentFragment.setArguments(listeningArgs);
                tvTitle.setText(getResources().getString(R.string.txt_listening));
                break;
        }
        // An empty container, on first launch, gets the fragment through AppUtil.openFragment
        // without a back-stack entry.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            AppUtil.openFragment(getSupportFragmentManager(), R.id.content, mCurrentFragment, tag);
        } else {
            // Replacing only when the tags differ means reselecting the current screen is a no-op.
            // Each real change adds a back-stack entry that Back and the close icon pop.
            // commitAllowingStateLoss lets the commit go through even after the activity state has
            // been saved.
            if (getSupportFragmentManager().findFragmentById(R.id.content) != null && !tag.equals(getSupportFragmentManager().findFragmentById(R.id.content).getTag())) {
                getSupportFragmentManager().beginTransaction().replace(R.id.content, mCurrentFragment, tag)
                        .addToBackStack(null).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
            }
        }
        // Runs the transaction now, so findFragmentById and checkFragment see the new fragment as
        // soon as this returns.
        getSupportFragmentManager().executePendingTransactions();
        AppUtil.hideSoftKeyboard(HomeActivity.this);
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        DrawerLayout drawer = findViewById(R.id.drawerLayout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (currentFragment instanceof HomeFragment || currentFragment instanceof ChooseBookFragment) {
                finish();
            } else if (currentFragment instanceof ExerciseFragment || currentFragment instanceof DictionaryFragment || currentFragment instanceof SpeakFragment || currentFragment instanceof ProfileFragment) {
                // Selecting the home tab also runs the navigation listener's switchScreen before
                // openFragment puts the start screen into the container here.
                tag = "FRAGMENT_" + MenuFragment.FRAGMENT_HOME;
                bnvMenu.setSelectedItemId(R.id.nav_home);
                if (PrefUtil.getBook(this) != null) {
                    mCurrentFragment = homeFragment;
                    setToolbarTitle(PrefUtil.getBook(this).getTitle());
                } else {
                    mCurrentFragment = chooseBookFragment;
                    setToolbarTitle("Cho\u0323n sa\u0301ch");
                }
                AppUtil.openFragment(getSupportFragmentManager(), R.id.content, mCurrentFragment, tag);
            } else {
                // Nested screens pop one entry, or open the start screen when none is left, then the
                // icon and tab are resynced.
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    switchScreen(PrefUtil.getBook(this) == null ? MenuFragment.FRAGMENT_CHOOSE_BOOK : MenuFragment.FRAGMENT_HOME);
                }
                checkFragment();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        currentFragment.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppUtil.DO_EXERCISE && resultCode == AppUtil.DO_EXERCISE) {
            switchScreen(MenuFragment.FRAGMENT_EXERCISE);
            bnvMenu.setSelectedItemId(R.id.nav_exercise);
        }
    }

    /**
     * Resyncs the left icon, isFirstScreen and the bottom tab with the fragment actually in the
     * container after a pop. Home, choose-book, exercise, listening, dictionary and speak count as
     * top-level. Every other fragment gets the close icon and leaves the tab selection unchanged.
     */
    private void checkFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        Log.d(TAG, "checkFragment: " + fragment.getTag());
        if (fragment instanceof HomeFragment || fragment instanceof ChooseBookFragment
                || fragment instanceof ExerciseFragment || fragment instanceof ListeningFragment
                || fragment instanceof DictionaryFragment || fragment instanceof SpeakFragment) {
            isFirstScreen = true;
            getIvLeft().setImageResource(R.drawable.ic_menu);
        } else {
            isFirstScreen = false;
            getIvLeft().setImageResource(R.drawable.ic_close);
        }
        if (fragment instanceof HomeFragment) {
            bnvMenu.setSelectedItemId(R.id.nav_home);
        } else if (fragment instanceof ChooseBookFragment) {
            bnvMenu.setSelectedItemId(R.id.nav_home);
        } else if (fragment instanceof ExerciseFragment) {
            bnvMenu.setSelectedItemId(R.id.nav_exercise);
        } else if (fragment instanceof ListeningFragment) {
            bnvMenu.setSelectedItemId(R.id.nav_listening);
        } else if (fragment instanceof DictionaryFragment) {
            bnvMenu.setSelectedItemId(R.id.nav_dictionary);
        } else if (fragment instanceof SpeakFragment) {
            bnvMenu.setSelectedItemId(R.id.nav_speak);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the ButterKnife click handlers declared on onViewClicked to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart to onStop, so NotifyEvents only reach the activity while it is
        // started. Events posted while it is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyEvent event) {
        initNavigation();
    }
}
