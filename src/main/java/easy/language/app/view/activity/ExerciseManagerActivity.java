/*
 * Hosts the exercise section: one content container swaps among an exam chooser, a per-category
 * exercise screen, a statistics screen and two result screens. The bottom navigation, the side
 * drawer, the left toolbar icon and back presses drive these swaps. switchScreen is the single
 * place that picks the fragment, sets the title, the left icon and the isFirstScreen flag, then
 * adds or replaces the fragment under a tag built from the screen type. A "category_id" preference
 * decides whether the category tab opens the exercise screen or the chooser; onCreate clears it,
 * choosing an exam sets it, and leaving the exercise screen clears it again. The drawer header
 * shows the stored user's profile and rank, and is rebuilt on each NotifyEvent received while the
 * activity is started.
 */
package easy.language.app.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import easy.language.app.base.EasyLanguageActivity;
import easy.language.app.inteface.NotifyEvent;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.exercise.ExamCategory;
import easy.language.app.model.exercise.UserQuestion;
import easy.language.app.model.learnonline.Course;
import easy.language.app.model.membership.MembershipLevel;
import easy.language.app.model.notification.Notification;
import easy.language.app.model.notused.Profile;
import easy.language.app.model.notused.Rank;
import easy.language.app.model.notused.User;
import easy.language.app.util.AppUtil;
import easy.language.app.util.MenuFragment;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.StringUtil;
import easy.language.app.util.sheet.FullScreenRankingFragment;
import easy.language.app.view.adapter.CourseAdapter;
import easy.language.app.view.fragment.exercisewithbook.AnalystsFragment;
import easy.language.app.view.fragment.exercisewithbook.ChooseExerciseFragment;
import easy.language.app.view.fragment.exercisewithbook.MainExerciseFragment;
import easy.language.app.view.fragment.exercisewithbook.ViewResultHistoryFragment;
import easy.language.app.view.fragment.exercisewithbook.ViewResultWrongAnswerFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ExerciseManagerActivity extends EasyLanguageActivity {

    private static final String TAG = "ExerciseManagerActivity";

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bnvMenu;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.tv_number_noti)
    TextView tvNumberNoti;
    @BindView(R.id.rl_number_noti)
    RelativeLayout rlNumberNoti;
    @BindView(R.id.iv_ava)
    CircleImageView ivAva;
    @BindView(R.id.rl_icon_noti)
    RelativeLayout rlIconNoti;
    @BindView(R.id.tv_number_learn)
    TextView tvNumberLearn;
    @BindView(R.id.tv_number_exercise)
    TextView tvNumberExercise;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    /**
     * Fragment last picked by switchScreen; this is the instance added to or replaced in the
     * content container.
     */
    private Fragment mCurrentFragment;
    private Notification notification;
    private User user;
    /**
     * Reused by switchScreen to carry fragment arguments; a fresh Bundle is made for each screen
     * that needs one.
     */
    Bundle bundle;
    /**
     * Set by the statistics listener before switching to the wrong-answer screen, because
     * switchScreen reads its exam title at that point.
     */
    private UserQuestion userQuestion;
    /**
     * Category picked in the chooser, passed to the exercise screen under "exam_category".
     */
    ExamCategory itemExamCategory;
    ChooseExerciseFragment chooseExerciseFragment;
    AnalystsFragment analystsFragment;
    MainExerciseFragment mainExerciseFragment;
    /**
     * Tag of the latest switch, "FRAGMENT_" plus the screen type; compared with the shown
     * fragment's tag so a screen is never replaced by itself.
     */
    String tag = "";

    /**
     * Category tab: a non-empty category_id means an exam was already chosen, so it goes straight
     * to the exercise screen, otherwise to the chooser. Returning true marks the tab selected;
     * unknown ids return false and leave the selection as it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.nav_category:
                if (!PrefUtil.getString(this, "category_id").isEmpty()) {
                    switchScreen(MenuFragment.FRAGMENT_EXERCISE_MENU);
                } else {
                    switchScreen(MenuFragment.FRAGMENT_EXERCISE_CHOOSE);
                }
                return true;
            case R.id.nav_analysts:
                switchScreen(MenuFragment.FRAGMENT_EXERCISE_ANALYSTS);
                return true;
        }
        return false;
    };
    /**
     * True on top-level screens (chooser, statistics), where the left icon shows a menu and opens
     * the drawer; false on nested screens, where it shows a close icon and pops the back stack.
     */
    private boolean isFirstScreen = true;

    /**
     * Picks the fragment and toolbar state for a screen type, then shows it. The defaults set here
     * (close icon, not first screen) hold for nested screens; the chooser and statistics cases
     * override them.
     */
    private void switchScreen(int type) {
        tag = "FRAGMENT_" + type;
        ivLeft.setImageResource(R.drawable.ic_close);
        isFirstScreen = false;
        switch (type) {
            case MenuFragment.FRAGMENT_EXERCISE_MENU:
                bundle = new Bundle();
                bundle.putSerializable("exam_category", itemExamCategory);
                mCurrentFragment = mainExerciseFragment;
                mCurrentFragment.setArguments(bundle);
                tvTitle.setText("Danh mục");
                break;
            case MenuFragment.FRAGMENT_EXERCISE_ANALYSTS:
                isFirstScreen = true;
                ivLeft.setImageResource(R.drawable.ic_menu);
                mCurrentFragment = analystsFragment;
                tvTitle.setText("Thống kê");
                break;
            case MenuFragment.FRAGMENT_EXERCISE_CHOOSE:
                isFirstScreen = true;
                ivLeft.setImageResource(R.drawable.ic_menu);
                mCurrentFragment = chooseExerciseFragment;
                tvTitle.setText("Đề thi");
                break;
            // The history screen sets no title, so the previous title stays visible.
            case MenuFragment.FRAGMENT_EXERCISE_VIEW_HISTORY:
                mCurrentFragment = new ViewResultHistoryFragment();
                break;
            case MenuFragment.FRAGMENT_EXERCISE_VIEW_WRONG_ANSWER:
                bundle = new Bundle();
                bundle.putSerializable("user_question", userQuestion);
                mCurrentFragment = new ViewResultWrongAnswerFragment();
                mCurrentFragment.setArguments(bundle);
                // userQuestion must already hold the selected question with its exam, or this
                // title lookup cannot run.
                tvTitle.setText("Câu hỏi hay sai: " + userQuestion.getExam().getTitle());
                break;
        }
        // An empty container gets the first screen through AppUtil.openFragment. Later screens are
        // replaced only when the tag differs. For example, tapping the statistics tab while
        // statistics is shown gives equal tags, so no transaction is made and only the title and
        // icon are reset.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            AppUtil.openFragment(getSupportFragmentManager(), R.id.content, mCurrentFragment, tag);
        } else if (getSupportFragmentManager().findFragmentById(R.id.content) != null && !tag.equals(getSupportFragmentManager().findFragmentById(R.id.content).getTag())) {
            // addToBackStack lets the back press and the close icon return to the previous screen.
            // executePendingTransactions runs the commit at once, so findFragmentById reflects the
            // new screen for any code that reads it right after.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, mCurrentFragment, tag).addToBackStack(null).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context for the Calligraphy font library so its fonts apply to this
        // activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_manager);
        ButterKnife.bind(this);
        // Clears the chosen category on each creation, so the category tab starts from the chooser
        // until an exam is picked.
        PrefUtil.saveString(this, "category_id", null);
        // Must run before switchScreen, which reads the fragment fields created here.
        initFragments();
        ivRight.setVisibility(View.GONE);
        // The "type" extra picks the opening screen.
        int type = getIntent().getIntExtra("type", -1);
        Log.d(TAG, "onCreate: " + type);
        switchScreen(type);
        // Syncs the bottom tab with the opening screen. The tab listener is attached only at the
        // end of onCreate, so these calls mark the tab without running switchScreen a second time.
        switch (type) {
            case MenuFragment.FRAGMENT_EXERCISE_ANALYSTS:
                bnvMenu.setSelectedItemId(R.id.nav_analysts);
                break;
            case MenuFragment.FRAGMENT_EXERCISE_CHOOSE:
                bnvMenu.setSelectedItemId(R.id.nav_category);
                break;
        }
        // Course list bound to AppUtil.courses; tapping a course opens LearnOnlineActivity with
        // the course under "value" and closes this activity.
        adapter = new CourseAdapter(this, AppUtil.courses);
        adapter.setListener(new OnClickListenerWithType<Course>() {
            @Override
            public void onClick(Course item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("value", item);
                AppUtil.startActivity(ExerciseManagerActivity.this, LearnOnlineActivity.class, bundle);
                finish();
            }
        });

        rcvCourse = findViewById(R.id.rcv_course);
        rcvCourse.setAdapter(adapter);

        initNavigation();

        bnvMenu.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    /**
     * After recreation, reuses the chooser and statistics fragments that the FragmentManager
     * restored under the same tags, so the listeners set here attach to the instances actually on
     * screen. The exercise fragment is always created new.
     */
    private void initFragments() {
        Fragment restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_" + MenuFragment.FRAGMENT_EXERCISE_CHOOSE);
        chooseExerciseFragment = restored instanceof ChooseExerciseFragment ? (ChooseExerciseFragment) restored : new ChooseExerciseFragment();
        // Choosing an exam stores its id in preferences and keeps the category, so the category
        // tab and back handling later return to the exercise screen.
        chooseExerciseFragment.setListener(examCategory -> {
            PrefUtil.saveString(ExerciseManagerActivity.this, "category_id", examCategory.getId());
            itemExamCategory = examCategory;
            switchScreen(MenuFragment.FRAGMENT_EXERCISE_MENU);
        });
        mainExerciseFragment = new MainExerciseFragment();
        restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_" + MenuFragment.FRAGMENT_EXERCISE_ANALYSTS);
        analystsFragment = restored instanceof AnalystsFragment ? (AnalystsFragment) restored : new AnalystsFragment();
        analystsFragment.setListener(new AnalystsFragment.Listener() {
            @Override
            public void onViewHistory() {
                switchScreen(MenuFragment.FRAGMENT_EXERCISE_VIEW_HISTORY);
            }

            @Override
            public void onViewWrongAnswer(UserQuestion userQuestion) {
                // Stored before the switch, because switchScreen builds the arguments and title
                // from this field.
                ExerciseManagerActivity.this.userQuestion = userQuestion;
                switchScreen(MenuFragment.FRAGMENT_EXERCISE_VIEW_WRONG_ANSWER);
            }
        });
    }

    /**
     * Fills the drawer header from the profile stored in preferences; with no stored profile, the
     * header views keep whatever they showed. Runs from onCreate and again on each NotifyEvent.
     */
    private void initNavigation() {
        TextView tvName, tvRanking, tvPrizeRanking, tvRankingCount, tvRankingHint, tvStatus;
        ImageView ivAva, ivRank2, ivRank;
        RoundCornerProgressBar rcvProgress;
        tvName = findViewById(R.id.tv_name);
        tvPrizeRanking = findViewById(R.id.tv_ranking_prize);
        tvRankingCount = findViewById(R.id.tv_ranking_count);
        tvRankingHint = findViewById(R.id.tv_ranking_count_1);
        tvRanking = findViewById(R.id.tv_ranking);
        tvStatus = findViewById(R.id.tv_status);
        ivAva = findViewById(R.id.iv_ava);
        ivRank = findViewById(R.id.iv_current_rank);
        ivRank2 = findViewById(R.id.iv_next_rank);
        rcvProgress = findViewById(R.id.pb_process);

        Profile user = PrefUtil.getDataUser(this);
        if (user != null) {
            tvName.setText(user.getDisplayName());
            tvPrizeRanking.setText("Hạng: " + user.getMembershipLevel().getTitle());
            MembershipLevel membershipLevel = user.getMembershipLevel();
            tvRankingCount.setText(StringUtil.formatLocaleNumber(user.getMembershipPoints()));
            // The second entry of the level's condition list is the points target. For example,
            // 1250 points against a target of 2000 shows the count over "/2000" and sets the
            // progress bar to 1250 of 2000.
            tvRankingHint.setText("/" + StringUtil.formatLocaleNumber(membershipLevel.getCondition().get(1)));
            Rank rank = user.getRank();
            tvRanking.setText(StringUtil.formatLocaleNumber(rank.getIndex()) + "/" + StringUtil.formatLocaleNumber(rank.getTotal()));
            // The avatar is only loaded when the profile has one; the placeholder shows while
            // Picasso loads it.
            if (user.getAvatar() != null) {
                Picasso.get().load(user.getAvatar())
                        .placeholder(R.drawable.ic_default_ava)
                        .into(ivAva);
            }
            AppUtil.loadImagewPH(ivRank, user.getMembershipLevel().getIconUrl());
            AppUtil.loadImagewPH(ivRank2, user.getNextMembershipLevel().getIconUrl());
            rcvProgress.setMax(membershipLevel.getCondition().get(1));
            rcvProgress.setProgress(user.getMembershipPoints());
            // The status text and the current rank icon both open the same full-screen ranking
            // sheet.
            tvStatus.setOnClickListener(v -> {
                FullScreenRankingFragment fullScreenRankingFragment = new FullScreenRankingFragment();
                fullScreenRankingFragment.show(getSupportFragmentManager(), "fullScreenRankingFragment");
            });
            ivRank.setOnClickListener(v -> {
                FullScreenRankingFragment fullScreenRankingFragment = new FullScreenRankingFragment();
                fullScreenRankingFragment.show(getSupportFragmentManager(), "fullScreenRankingFragment");
            });
        }
    }

    /**
     * Order matters: an open drawer is closed first. The chooser ends the activity, and statistics
     * jumps back to the category tab instead of popping. Any other screen pops one back-stack
     * entry.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        DrawerLayout drawer = findViewById(R.id.drawerLayout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (fragment instanceof ChooseExerciseFragment) {
            finish();
        } else if (fragment instanceof AnalystsFragment) {
            if (!PrefUtil.getString(this, "category_id").isEmpty()) {
                switchScreen(MenuFragment.FRAGMENT_EXERCISE_MENU);
            } else {
                switchScreen(MenuFragment.FRAGMENT_EXERCISE_CHOOSE);
            }
            // Uses setChecked rather than setSelectedItemId, so the tab listener does not run
            // switchScreen a second time.
            bnvMenu.getMenu().findItem(R.id.nav_category).setChecked(true);
        } else {
            // Runs before the pop so it sees the screen being left, not the one revealed.
            checkStateBook();
            getSupportFragmentManager().popBackStackImmediate();
            // Runs after the pop so the icon, flag and tab match the screen now visible.
            checkFragment();
        }
    }

    /**
     * Leaving the exercise screen clears the chosen category, so the category tab shows the
     * chooser next.
     */
    private void checkStateBook() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment instanceof MainExerciseFragment) {
            PrefUtil.saveString(this, "category_id", null);
        }
    }

    /**
     * Resets the left icon, isFirstScreen and the selected tab to fit the fragment now in the
     * container.
     */
    private void checkFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        Log.d(TAG, "checkFragment: " + fragment.getTag());
        if (fragment instanceof ChooseExerciseFragment || fragment instanceof AnalystsFragment) {
            isFirstScreen = true;
            ivLeft.setImageResource(R.drawable.ic_menu);
        } else if (fragment instanceof MainExerciseFragment) {
            PrefUtil.saveString(this, "category_id", null);
        } else {
            isFirstScreen = false;
            ivLeft.setImageResource(R.drawable.ic_close);
        }
        // Selecting a tab runs the tab listener, which calls switchScreen. When the resulting tag
        // matches the fragment already shown, that only refreshes title, icon and flag without a
        // new transaction.
        if (fragment instanceof ChooseExerciseFragment) {
            bnvMenu.setSelectedItemId(R.id.nav_category);
        } else if (fragment instanceof MainExerciseFragment) {
            bnvMenu.setSelectedItemId(R.id.nav_category);
        } else if (fragment instanceof AnalystsFragment) {
            bnvMenu.setSelectedItemId(R.id.nav_analysts);
        }
    }

    /**
     * One handler for the drawer entries and the left toolbar icon. Most entries start another
     * activity with a screen type, and only the chat bot and personal entries also finish this
     * one.
     */
    @OnClick({2131362299, 2131362330, 2131361953, 2131361944, 2131361961, 2131361941, 2131361986, 2131361964,
            2131361969, 2131361965, 2131361952, 2131361975, 2131361985, 2131361970, 2131361966, 2131361974, 2131361922,
            2131361971, 2131361967, 2131361977, 2131361933, 2131361934, 2131361963, 2131361972})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_home:
                //home
                AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_HOME);
                break;
            case R.id.cl_menu_exercise:
                // Closes the drawer, then applies the same category rule as the bottom tab.
                drawerLayout.closeDrawer(GravityCompat.START);
                if (!PrefUtil.getString(this, "category_id").isEmpty()) {
                    switchScreen(MenuFragment.FRAGMENT_EXERCISE_MENU);
                } else {
                    switchScreen(MenuFragment.FRAGMENT_EXERCISE_CHOOSE);
                }
                // The tab listener then calls switchScreen with the same tag, so no second
                // transaction is made.
                bnvMenu.setSelectedItemId(R.id.nav_category);
                break;
            case R.id.cl_menu_video:
                //video
                AppUtil.startActivity(this, VideoManagerActivity.class, MenuFragment.FRAGMENT_VIDEO_MENU);
                break;
            case R.id.cl_menu_0:
                Toast.makeText(this, "Chức năng đang trong quá trình phát triển!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_speak:
                //luyện nói
                AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_SPEAK);
                break;
            case R.id.cl_chat_bot:
                //chat bot
                AppUtil.startActivity(this, ChatManagerActivity.class);
                finish();
                break;
            case R.id.cl_exercise:
                //đề thi
                AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_EXERCISE);
                break;
            case R.id.cl_change_book:
                AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_CHOOSE_BOOK);
                break;
            case R.id.cl_menu_drop_5:
                Toast.makeText(this, "Chức năng đang trong quá trình phát triển!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_listening:
                //nghe
                AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING);
                break;
            // On top-level screens the icon opens the drawer. On nested screens it repeats the
            // last branch of onBackPressed: clear the category if leaving the exercise screen,
            // pop, then resync the toolbar and tab.
            case R.id.iv_left:
                if (isFirstScreen) {
                    drawerLayout.openDrawer(GravityCompat.START);
                } else {
                    checkStateBook();
                    getSupportFragmentManager().popBackStackImmediate();
                    checkFragment();
                }
                break;
            case R.id.cl_dictionary:
                AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_DICTIONARY);
                break;
            // Closes the drawer and shows statistics, then selects the statistics tab, whose
            // listener finds the same tag and makes no second transaction.
            case R.id.cl_analysts_exercise:
                drawerLayout.closeDrawer(GravityCompat.START);
                switchScreen(MenuFragment.FRAGMENT_EXERCISE_ANALYSTS);
                bnvMenu.setSelectedItemId(R.id.nav_analysts);
                break;
            case R.id.cl_hight_light_video:
                AppUtil.startActivity(this, VideoManagerActivity.class, MenuFragment.FRAGMENT_VIDEO_HIGHT_LIGHT);
                break;
            case R.id.cl_seen_video:
                AppUtil.startActivity(this, VideoManagerActivity.class, MenuFragment.FRAGMENT_VIDEO_SEEN);
                break;
            case R.id.cl_personal:
                AppUtil.startActivity(this, ProfileActivity.class);
                finish();
                break;
        }
    }

    /**
     * Adapter and list for the course entries, set up in onCreate.
     */
    CourseAdapter adapter;
    RecyclerView rcvCourse;

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so notify events update the header
        // only while the activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Delivered on the main thread because initNavigation touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyEvent notifyEvent) {
        initNavigation();
    }
}
