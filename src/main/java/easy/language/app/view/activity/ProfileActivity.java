/*
 * Hosts the profile area: a content container that swaps between the profile, missions, mission
 * detail, book choice and profile editing screens, a bottom bar for the two top-level screens, and
 * a side drawer with the user's membership summary and links to other activities. switchScreen is
 * the one path for showing a screen; it sets the title and left icon, then adds or replaces the
 * fragment tagged "FRAGMENT_" plus the screen id. Back presses, the left icon and child-fragment
 * callbacks pop the back stack and then call checkFragment, which rebuilds the left icon,
 * isFirstScreen and the selected bottom tab from the fragment now in the container. The drawer is
 * filled from saved user data at creation and filled again on each NotifyEvent received between
 * onStart and onStop.
 */
package easy.language.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import easy.language.app.R;
import easy.language.app.inteface.NotifyEvent;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.learnonline.Course;
import easy.language.app.model.membership.MembershipLevel;
import easy.language.app.model.membership.MissionGroup;
import easy.language.app.model.notused.Book;
import easy.language.app.model.notused.Profile;
import easy.language.app.model.notused.Rank;
import easy.language.app.util.AppUtil;
import easy.language.app.util.MenuFragment;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.StringUtil;
import easy.language.app.util.sheet.FullScreenRankingFragment;
import easy.language.app.view.adapter.CourseAdapter;
import easy.language.app.view.fragment.home.ChangeProfileFragment;
import easy.language.app.view.fragment.home.ChooseBookFragment;
import easy.language.app.view.fragment.profile.ConqerFragment;
import easy.language.app.view.fragment.profile.DetailConqerFragment;
import easy.language.app.view.fragment.profile.ProfileFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ProfileActivity extends AppCompatActivity {
  private static final String TAG = "ProfileActivity";
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.iv_left)
  ImageView ivLeft;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_ava)
  CircleImageView ivAva;
  @BindView(R.id.tv_number_noti)
  TextView tvNumberNoti;
  @BindView(R.id.rl_number_noti)
  RelativeLayout rlNumberNoti;
  @BindView(R.id.rl_icon_noti)
  RelativeLayout rlIconNoti;
  @BindView(R.id.tv_number_learn)
  TextView tvNumberLearn;
  @BindView(R.id.tv_number_exercise)
  TextView tvNumberExercise;
  @BindView(R.id.content)
  RelativeLayout content;
  @BindView(R.id.drawerLayout)
  DrawerLayout drawerLayout;
  @BindView(R.id.bottom_navigation)
  BottomNavigationView bnvMenu;
  @BindView(R.id.navigationView)
  NavigationView navigationView;
  ProfileFragment profileFragment;
  ConqerFragment conqerFragment;
  ChooseBookFragment chooseBookFragment;
  /**
   * Rebuilt for each mission detail screen, so every detail fragment gets its own arguments.
   */
  Bundle bundle;
  /**
   * Tag of the screen most recently requested in switchScreen; it is compared with the shown
   * fragment's tag so a screen is never replaced by itself.
   */
  String tag = "";
  /**
   * Set by the missions screen's click listener just before switchScreen opens the detail screen,
   * which reads its title from it.
   */
  MissionGroup missionGroup;
  CourseAdapter adapter;
  RecyclerView rcvCourse;
  /**
   * Only the profile and missions items are handled; returning true lets the bar mark the item as
   * selected, while any other item returns false and stays unselected.
   */
  private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
          = item -> {
    switch (item.getItemId()) {
      case R.id.nav_profile:
        switchScreen(MenuFragment.FRAGMENT_PROFILE);
        return true;
      case R.id.nav_conqer:
        switchScreen(MenuFragment.FRAGMENT_CONQER);
        return true;
    }
    return false;
  };
  /**
   * The fragment last chosen by switchScreen; after back stack pops it may differ from what is
   * shown, so checkFragment reads the container instead.
   */
  private Fragment mCurrentFragment;
  /**
   * True while a top-level screen is shown; it decides whether the left icon opens the drawer or
   * steps back.
   */
  private boolean isFirstScreen = true;

  // Screen ids: 3 profile, 9 choose book, 10 edit profile, 43 missions, 44 mission detail
  private void switchScreen(int id) {
    // For example, id 44 gives the tag "FRAGMENT_44", the same form initFragments uses to find
    // restored fragments.
    tag = "FRAGMENT_" + id;
    // Default to the close icon and a non-top-level screen; only the profile and missions cases
    // switch back to the menu icon.
    ivLeft.setImageResource(R.drawable.ic_close);
    isFirstScreen = false;
    switch (id) {
      case MenuFragment.FRAGMENT_PROFILE:
        isFirstScreen = true;
        ivLeft.setImageResource(R.drawable.ic_menu);
        mCurrentFragment = profileFragment;
        tvTitle.setText(getResources().getString(R.string.txt_profile));
        break;
      case MenuFragment.FRAGMENT_CHOOSE_BOOK:
        mCurrentFragment = chooseBookFragment;
        tvTitle.setText("Chọn sách");
        break;
      case MenuFragment.FRAGMENT_CHANGE_PROFILE:
        // A fresh instance each time; when the user saves, it pops itself off the stack and the
        // header is resynced.
        ChangeProfileFragment changeProfileFragment = new ChangeProfileFragment();
        changeProfileFragment.setListener(new ChangeProfileFragment.Listener() {
          @Override
          public void onSaveandExit() {
            getSupportFragmentManager().popBackStackImmediate();
            checkFragment();
          }
        });
        mCurrentFragment = changeProfileFragment;
        tvTitle.setText("Chỉnh sửa thông tin");
        break;
      case MenuFragment.FRAGMENT_CONQER:
        isFirstScreen = true;
        ivLeft.setImageResource(R.drawable.ic_menu);
        mCurrentFragment = conqerFragment;
        tvTitle.setText(getResources().getString(R.string.txt_conqer));
        break;
      case MenuFragment.FRAGMENT_CONQER_DETAIL:
        // The detail fragment receives the chosen group under the "mission_group" key.
        bundle = new Bundle();
        bundle.putSerializable("mission_group", missionGroup);

        DetailConqerFragment detailConqerFragment = new DetailConqerFragment();
        mCurrentFragment = detailConqerFragment;
        mCurrentFragment.setArguments(bundle);
        tvTitle.setText(missionGroup.getTitle());
        break;
    }
    // On the first call from onCreate the container is empty, so the fragment is handed to
    // AppUtil.openFragment; later calls replace it only when the tag differs. Choosing the tab
    // that is already shown therefore starts no transaction, though the title and icon above are
    // still set.
    if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
      AppUtil.openFragment(getSupportFragmentManager(), R.id.content, mCurrentFragment, tag);
    } else {
      if ((getSupportFragmentManager().findFragmentById(R.id.content) != null
              && !tag.equals(getSupportFragmentManager().findFragmentById(R.id.content).getTag()))) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each replacement goes on the back stack so a back step returns to the previous screen;
        // commitAllowingStateLoss lets it commit even after state is saved, but that change may be
        // lost if the activity is recreated.
        transaction.replace(R.id.content, mCurrentFragment, tag)
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commitAllowingStateLoss();
      }

    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the base context with Calligraphy so that views inflated in this activity get its font
    // handling.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile);
    // Views must be bound before initFragments and switchScreen, and the fragments must exist
    // before switchScreen reads profileFragment.
    ButterKnife.bind(this);
    initFragments();
    ivRight.setVisibility(View.GONE);
    switchScreen(MenuFragment.FRAGMENT_PROFILE);

    // The drawer's course list uses the shared AppUtil.courses; tapping a course opens
    // LearnOnlineActivity with the course under "value" and finishes this activity.
    adapter = new CourseAdapter(ProfileActivity.this, AppUtil.courses);
    adapter.setListener(new OnClickListenerWithType<Course>() {
      @Override
      public void onClick(Course course) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("value", course);
        AppUtil.startActivity(ProfileActivity.this, LearnOnlineActivity.class, bundle);
        finish();
      }
    });
    rcvCourse = findViewById(R.id.rcv_course);
    rcvCourse.setAdapter(adapter);
    initNavigation();

    bnvMenu.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
  }

  /**
   * Looks up the drawer views on every call because it runs again for each NotifyEvent; when no
   * saved profile exists, the views keep what they already show.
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

    Profile profile = PrefUtil.getDataUser(this);
    if (profile != null) {
      tvName.setText(profile.getDisplayName());
      tvRankingPrize.setText("Ha\u0323ng: " + profile.getMembershipLevel().getTitle());
      MembershipLevel membershipLevel = profile.getMembershipLevel();
      tvRankingCount.setText(StringUtil.formatLocaleNumber(profile.getMembershipPoints()));
      // The goal is the second entry of the level's condition list, which also serves as the bar's
      // maximum; with 350 points and a second entry of 1000, the text reads "350" and "/1000" and
      // the bar is 35% full.
      tvRankingCount1.setText("/"
              + StringUtil.formatLocaleNumber(membershipLevel.getCondition().get(1)));
      Rank rank = profile.getRank();
      // Shown as position over total, for example 12 of 340 reads "12/340".
      tvRanking.setText(StringUtil.formatLocaleNumber(rank.getIndex())+"/"+StringUtil.formatLocaleNumber(rank.getTotal()));
      // The avatar is loaded only when one is set; otherwise the image view keeps its current
      // picture.
      if (profile.getAvatar() != null) {
        Picasso.get().load(profile.getAvatar()).placeholder(R.drawable.ic_default_ava).into(ivAva);
      }
      AppUtil.loadImagewPH(ivCurrentRank, profile.getMembershipLevel().getIconUrl());
      AppUtil.loadImagewPH(ivNextRank, profile.getNextMembershipLevel().getIconUrl());

      pbProcess.setMax(membershipLevel.getCondition().get(1));
      pbProcess.setProgress(profile.getMembershipPoints());

      // Both the status text and the current rank icon open the same full-screen ranking sheet.
      tvStatus.setOnClickListener(v -> {
        new FullScreenRankingFragment().show(getSupportFragmentManager(), "fullScreenRankingFragment");
      });
      ivCurrentRank.setOnClickListener(v -> {
        new FullScreenRankingFragment().show(getSupportFragmentManager(), "fullScreenRankingFragment");
      });
    }
  }

  /**
   * Fragments that the FragmentManager restored under the same tags after a recreation are reused,
   * so the listeners attach to the instances actually on screen; listeners are set each time
   * because they are not restored with the fragment.
   */
  private void initFragments() {
    Fragment restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_" + MenuFragment.FRAGMENT_PROFILE);
    profileFragment = restored instanceof ProfileFragment ? (ProfileFragment) restored : new ProfileFragment();
    profileFragment.setListener(new ProfileFragment.Listener() {
      @Override
      public void onProfile() {
        switchScreen(MenuFragment.FRAGMENT_CHANGE_PROFILE);
      }

      @Override
      public void onActiveBook() {
        switchScreen(MenuFragment.FRAGMENT_CHOOSE_BOOK);
      }

      @Override
      public void onRanking() {

      }
    });

    restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_" + MenuFragment.FRAGMENT_CONQER);
    conqerFragment = restored instanceof ConqerFragment ? (ConqerFragment) restored : new ConqerFragment();
    conqerFragment.setListener(new OnClickListenerWithType<MissionGroup>() {
      @Override
      public void onClick(MissionGroup value) {
        // Stored before switching because the detail case of switchScreen reads it.
        missionGroup = value;
        switchScreen(MenuFragment.FRAGMENT_CONQER_DETAIL);
      }
    });

    restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_" + MenuFragment.FRAGMENT_CHOOSE_BOOK);
    chooseBookFragment = restored instanceof ChooseBookFragment ? (ChooseBookFragment) restored : new ChooseBookFragment();
    chooseBookFragment.setListener(new ChooseBookFragment.OnChooseBook() {
      @Override
      public void onChooseOnlineCourse(Book book) {
        Bundle bundle = new Bundle();
        // The book is turned into a Course from its id, title and thumbnail, so
        // LearnOnlineActivity gets the same "value" extra as a drawer course tap.
        bundle.putSerializable("value", new Course(book.getId(), book.getTitle(), book.getThumbnail()));
        AppUtil.startActivity(ProfileActivity.this, LearnOnlineActivity.class, bundle);
        finish();
      }

      @Override
      public void onChooseBook() {
        // Closing the book screen goes through a pop, which bypasses switchScreen, so the header
        // is resynced afterwards.
        getSupportFragmentManager().popBackStackImmediate();
        checkFragment();
      }
    });
  }

  /**
   * Order matters: an open drawer closes first. The profile screen exits the activity. On the
   * missions screen, the back stack is popped and resynced, or the activity exits when there is
   * nothing to pop. Anything else pops and resyncs.
   */
  @Override
  public void onBackPressed() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
    DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
    if (drawerLayout.isDrawerOpen(Gravity.START)) {
      drawerLayout.closeDrawer(Gravity.START);
    } else if (fragment instanceof ProfileFragment) {
      finish();
    } else if (fragment instanceof ConqerFragment) {
      if (getSupportFragmentManager().popBackStackImmediate()) {
        checkFragment();
      } else {
        finish();
      }
    } else {
      getSupportFragmentManager().popBackStackImmediate();
      checkFragment();
    }
  }

  /**
   * Needed after every pop, since pops do not pass through switchScreen. For example, popping from
   * mission detail back to missions sets the menu icon, sets isFirstScreen to true and selects the
   * missions tab.
   */
  private void checkFragment() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
    if (fragment != null) {
      Log.d(TAG, "checkFragment: " + fragment.getTag());
    }
    if (fragment instanceof ProfileFragment || fragment instanceof ConqerFragment) {
      isFirstScreen = true;
      ivLeft.setImageResource(R.drawable.ic_menu);
    } else {
      isFirstScreen = false;
      ivLeft.setImageResource(R.drawable.ic_close);
    }
    if (fragment instanceof ProfileFragment) {
      // setSelectedItemId fires the bottom bar's listener, so switchScreen runs again; the shown
      // fragment's tag already matches, so it only refreshes the title and icon and starts no
      // transaction.
      bnvMenu.setSelectedItemId(R.id.nav_profile);
    } else if (fragment instanceof ConqerFragment) {
      bnvMenu.setSelectedItemId(R.id.nav_conqer);
    }
  }

  /**
   * ButterKnife routes clicks on the listed views here; the switch picks an action by view id, and
   * an id with no case falls to the default and does nothing.
   */
  @OnClick({2131362299, 2131362330, 2131361953, 2131361944, 2131361961, 2131361941, 2131361986, 2131361964,
          2131361969, 2131361965, 2131361952, 2131361975, 2131361985, 2131361970, 2131361966, 2131361974, 2131361922,
          2131361971, 2131361967, 2131361977, 2131361933, 2131361934, 2131361963, 2131361972})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cl_home:
        // Most entries open another activity with a MenuFragment screen id through
        // AppUtil.startActivity and leave this activity running; the chat bot entry finishes it.
        AppUtil.startActivity(ProfileActivity.this, HomeActivity.class, MenuFragment.FRAGMENT_HOME);
        break;
      case R.id.cl_exercise:
        AppUtil.startActivity(ProfileActivity.this, HomeActivity.class, MenuFragment.FRAGMENT_EXERCISE);
        break;
      case R.id.cl_hight_light_video:
        AppUtil.startActivity(ProfileActivity.this, VideoManagerActivity.class, MenuFragment.FRAGMENT_VIDEO_HIGHT_LIGHT);
        break;
      case R.id.cl_dictionary:
        AppUtil.startActivity(ProfileActivity.this, HomeActivity.class, MenuFragment.FRAGMENT_DICTIONARY);
        break;
      case R.id.cl_analysts_exercise:
        AppUtil.startActivity(ProfileActivity.this, ExerciseManagerActivity.class, MenuFragment.FRAGMENT_EXERCISE_ANALYSTS);
        break;
      case R.id.cl_change_book:
        AppUtil.startActivity(ProfileActivity.this, HomeActivity.class, MenuFragment.FRAGMENT_CHOOSE_BOOK);
        break;
      case R.id.cl_seen_video:
        AppUtil.startActivity(ProfileActivity.this, VideoManagerActivity.class, MenuFragment.FRAGMENT_VIDEO_SEEN);
        break;
      case R.id.cl_speak:
        AppUtil.startActivity(ProfileActivity.this, HomeActivity.class, MenuFragment.FRAGMENT_SPEAK);
        break;

      case R.id.cl_menu_exercise:
        AppUtil.startActivity(this, ExerciseManagerActivity.class, MenuFragment.FRAGMENT_EXERCISE_CHOOSE);
        break;
      case R.id.cl_chat_bot:
        AppUtil.startActivity(this, ChatManagerActivity.class);
        finish();
        break;
      case R.id.cl_menu_video:
        AppUtil.startActivity(this, VideoManagerActivity.class, MenuFragment.FRAGMENT_VIDEO_MENU);
        break;
      case R.id.cl_listening:
        AppUtil.startActivity(ProfileActivity.this, HomeActivity.class, MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING);
        break;
      // These two entries open nothing and only show a short toast.
      case R.id.cl_menu_0:
      case R.id.cl_menu_drop_5:
        Toast.makeText(ProfileActivity.this,
                "Chức năng đang trong quá trình phát triển!", Toast.LENGTH_SHORT)
                .show();
        break;

      case R.id.iv_left:
        // On a top-level screen the icon opens the drawer; elsewhere it acts as one back step
        // followed by a resync.
        if (isFirstScreen) {
          drawerLayout.openDrawer(Gravity.START);
        } else {
          getSupportFragmentManager().popBackStackImmediate();
          checkFragment();
        }
        break;
      default:
        break;
    }
  }

  // The image picker answers this activity; the edit-profile screen reads the picked file.
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes the result to whichever fragment is in the container when the result arrives.
    getSupportFragmentManager().findFragmentById(R.id.content).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registration in onStart and removal in onStop keep drawer updates to the visible period; the
    // two calls must stay paired, because EventBus throws when the same subscriber registers
    // twice.
    EventBus.getDefault().register(this);
  }
  @Override
  public void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  /**
   * MAIN mode delivers the event on the UI thread, which initNavigation needs because it changes
   * views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNotifyEvent(NotifyEvent event) {
    initNavigation();
  }
}
