/*
 * Hosts the online-learning area: a bottom bar that switches between study, listening and
 * statistic screens in the content container, a drawer with the course list and the user's profile
 * and rank, and a header button that either opens the drawer or steps back. switchScreen is the
 * single path for showing a screen. It sets the tag, header icon, title and arguments, then adds
 * or replaces the fragment in R.id.content. The shared fields course, course_id, lesson, topic and
 * section carry a choice from a listener callback into the next switchScreen call, so each must be
 * set before its case runs. Whether study or the book picker appears depends on whether the course
 * id is among the user's stored online courses.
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
import easy.language.app.inteface.IOnBackPressed;
import easy.language.app.inteface.NotifyEvent;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.learnonline.Course;
import easy.language.app.model.learnonline.CourseResponse;
import easy.language.app.model.learnonline.Lesson;
import easy.language.app.model.learnonline.Section;
import easy.language.app.model.learnonline.listening.Topic;
import easy.language.app.model.membership.MembershipLevel;
import easy.language.app.model.notification.Notification;
import easy.language.app.model.notused.Book;
import easy.language.app.model.notused.Profile;
import easy.language.app.model.notused.Rank;
import easy.language.app.model.notused.User;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.MenuFragment;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.util.StringUtil;
import easy.language.app.util.sheet.FullScreenRankingFragment;
import easy.language.app.view.adapter.CourseAdapter;
import easy.language.app.view.fragment.home.ChooseBookFragment;
import easy.language.app.view.fragment.learnonline.ChooseListeningFragment;
import easy.language.app.view.fragment.learnonline.ChooseStudyFragment;
import easy.language.app.view.fragment.learnonline.ListeningFragment;
import easy.language.app.view.fragment.learnonline.StatisticFragment;
import easy.language.app.view.fragment.learnonline.StudyFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LearnOnlineActivity extends EasyLanguageActivity {
    private static final String TAG = "LearnOnlineActivity";
    /**
     * Fragment instances are created or recovered once in initFragments and reused on every
     * switch, so switching back to a tab shows the same instance rather than a new one.
     */
    StudyFragment studyFragment;
    ChooseBookFragment chooseBookFragment;
    StatisticFragment statisticFragment;
    ListeningFragment listeningFragment;
    ChooseListeningFragment chooseListeningFragment;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    /**
     * Each switchScreen case overwrites this shared field with a new Bundle; a fragment that
     * already got an earlier Bundle through setArguments keeps that object.
     */
    Bundle bundle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    CourseAdapter adapter;
    RecyclerView rcvCourse;
    @BindView(R.id.iv_ava)
    CircleImageView ivAva;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * The fragment the last switchScreen case chose; the transaction at the end of switchScreen
     * adds or replaces exactly this instance.
     */
    private Fragment mCurrentFragment;

    /**
     * Always "FRAGMENT_" plus a MenuFragment id; initFragments looks fragments up with this same
     * format after recreation, so the two must stay in step.
     */
    String tag = "";
    private User user;

    private Section section;

    @BindView(R.id.content)
    RelativeLayout content;
    private Notification notification;
    /**
     * Mirrors course.getId(); every place that assigns course also assigns this, and study and
     * listening receive it as their "course_id" argument.
     */
    String course_id;
    private Topic topic;
    private Lesson lesson;
    private Course course;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bnvMenu;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.rl_icon_noti)
    RelativeLayout rlIconNoti;
    @BindView(R.id.tv_number_noti)
    TextView tvNumberNoti;
    @BindView(R.id.rl_number_noti)
    RelativeLayout rlNumberNoti;
    @BindView(R.id.tv_number_learn)
    TextView tvNumberLearn;
    @BindView(R.id.tv_number_exercise)
    TextView tvNumberExercise;

    /**
     * True while a top-level screen (study, listening, statistic or book picker) is shown; iv_left
     * then opens the drawer instead of going back, and its icon is kept in step (menu versus
     * close).
     */
    private boolean isFirstScreen = true;

    /**
     * The Study tab checks ownership each time, so an unowned course lands on the book picker;
     * returning true keeps the tapped item selected, and false for any other id leaves the
     * selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = item -> {
        switch (item.getItemId()) {
            case R.id.nav_study:
                if (checkCourseIsExists(course))
                    switchScreen(MenuFragment.FRAGMENT_LEARN_ONLINE_STUDY);
                else
                    switchScreen(MenuFragment.FRAGMENT_CHOOSE_BOOK);
                return true;
            case R.id.nav_listening:
                switchScreen(MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING);
                return true;
            case R.id.nav_statistic:
                switchScreen(MenuFragment.FRAGMENT_LEARN_ONLINE_STATISTIC);
                return true;
        }
        return false;
    };

    private void switchScreen(int i) {
        // The tag is computed before the switch; the book-picker case sets the same value again
        // inside initListenerWhenChooseBook.
        tag = "FRAGMENT_" + i;
        // Defaults assume a sub-screen (close icon, back behaviour); each top-level case below
        // restores the menu icon and isFirstScreen.
        ivLeft.setImageResource(R.drawable.ic_close);
        isFirstScreen = false;
        switch (i) {
            case MenuFragment.FRAGMENT_LEARN_ONLINE_STUDY:
                isFirstScreen = true;
                ivLeft.setImageResource(R.drawable.ic_menu);
                bundle = new Bundle();
                bundle.putString("course_id", course_id);
                mCurrentFragment = studyFragment;
                mCurrentFragment.setArguments(bundle);
                tvTitle.setText(getResources().getString(R.string.txt_study));
                break;
            // Depends on lesson having been set by the StudyFragment listener; a new
            // ChooseStudyFragment is built each time, so there is no instance to recover by tag.
            case MenuFragment.FRAGMENT_LEARN_ONLINE_CHOOSE_STUDY:
                bundle = new Bundle();
                bundle.putSerializable("lesson", lesson);
                ChooseStudyFragment fragment = new ChooseStudyFragment();
                // Section type picks the next activity: "exercise" opens DetailSectionActivity,
                // "conversation" opens ChatBotActivity, and any other type does nothing.
                fragment.setListener(new OnClickListenerWithType<Section>() {
                    @Override
                    public void onClick(Section section) {
                        LearnOnlineActivity.this.section = section;

                        switch (LearnOnlineActivity.this.section.getType()) {
                            case "exercise":
                                bundle = new Bundle();
                                bundle.putSerializable("section", LearnOnlineActivity.this.section);
                                AppUtil.startActivity(LearnOnlineActivity.this, DetailSectionActivity.class, bundle);
                                break;
                            case "conversation":
                                bundle = new Bundle();
                                bundle.putSerializable("section", LearnOnlineActivity.this.section);
                                AppUtil.startActivity(LearnOnlineActivity.this, ChatBotActivity.class, bundle);
                                break;
                        }
                    }
                });
                mCurrentFragment = fragment;
                mCurrentFragment.setArguments(bundle);
                tvTitle.setText(lesson.getTitle());
                break;
            case MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING:
                isFirstScreen = true;
                ivLeft.setImageResource(R.drawable.ic_menu);
                bundle = new Bundle();
                bundle.putString("course_id", course_id);
                mCurrentFragment = listeningFragment;
                mCurrentFragment.setArguments(bundle);
                tvTitle.setText(getResources().getString(R.string.txt_listening));
                break;
            // Depends on topic having been set by the ListeningFragment listener; the single
            // chooseListeningFragment instance is reused with the new topic id and with-book flag.
            case MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING_AUDIO:
                bundle = new Bundle();
                bundle.putString("topic_id", topic.getId());
                bundle.putBoolean("is_with_book", topic.isWithBook());
                mCurrentFragment = chooseListeningFragment;
                mCurrentFragment.setArguments(bundle);
                tvTitle.setText(getResources().getString(R.string.txt_listening));
                break;
            // Unlike study and listening, statistic receives the whole Course object rather than
            // only its id.
            case MenuFragment.FRAGMENT_LEARN_ONLINE_STATISTIC:
                isFirstScreen = true;
                ivLeft.setImageResource(R.drawable.ic_menu);
                bundle = new Bundle();
                bundle.putSerializable("course", course);
                mCurrentFragment = statisticFragment;
                mCurrentFragment.setArguments(bundle);
                tvTitle.setText(getResources().getString(R.string.txt_statistic));
                break;
            // Tag, fragment and title come from initListenerWhenChooseBook, which also turns off
            // the listening and statistic tabs.
            case MenuFragment.FRAGMENT_CHOOSE_BOOK:
                isFirstScreen = true;
                ivLeft.setImageResource(R.drawable.ic_menu);
                initListenerWhenChooseBook();
                break;
        }
        // The first call, from onCreate, finds the container empty and adds the fragment. Later
        // calls replace only when the tag differs and add a back-stack entry, so back or close can
        // pop to the previous screen. With the same tag no transaction runs. For example, if study
        // shows course A and the drawer picks owned course B, the tags match and study only gets
        // setCourseId(B).
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            AppUtil.openFragment(getSupportFragmentManager(), R.id.content, mCurrentFragment, tag);
        } else {
            if (getSupportFragmentManager().findFragmentById(R.id.content) != null) {
                if (!tag.equals(getSupportFragmentManager().findFragmentById(R.id.content).getTag())) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.content, mCurrentFragment, tag).addToBackStack(null).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
                } else {
                    if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof StudyFragment)
                        studyFragment.setCourseId(course_id);
                }

            }
        }
    }

    /**
     * Chooses the book picker without changing the back-stack logic in switchScreen, which then
     * adds or replaces it under its own tag.
     */
    private void initListenerWhenChooseBook() {
        tag = "FRAGMENT_" + MenuFragment.FRAGMENT_CHOOSE_BOOK;
        enableBottomBar(false);
        mCurrentFragment = chooseBookFragment;
        tvTitle.setText("Cho\u0323n sa\u0301ch");
    }

    /**
     * Turns the second and third bottom menu items on or off by position, so reordering the menu
     * changes which items are affected. They stay off until an online course is picked in the book
     * picker or a held course in the drawer.
     */
    private void enableBottomBar(boolean b) {
        bnvMenu.getMenu().getItem(1).setEnabled(b);
        bnvMenu.getMenu().getItem(2).setEnabled(b);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here lets Calligraphy apply its fonts to every view this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_online);
        // Views must be bound before switchScreen runs, and initFragments must run first too,
        // because switchScreen uses both the header views and the fragment fields.
        ButterKnife.bind(this);
        initFragments();
        ivRight.setVisibility(View.GONE);
        // The starting course comes from the "value" extra and must be present, since its id is
        // read immediately.
        course = (Course) getIntent().getSerializableExtra("value");
        course_id = course.getId();
        if (checkCourseIsExists(course)) {
            switchScreen(MenuFragment.FRAGMENT_LEARN_ONLINE_STUDY);
        } else switchScreen(MenuFragment.FRAGMENT_CHOOSE_BOOK);
        // The navigation listener is only attached at the end of onCreate, so this call only
        // highlights Study and does not trigger a second switchScreen.
        bnvMenu.setSelectedItemId(R.id.nav_study);

        // The adapter starts from the shared AppUtil.courses list, which rqGetCourses refreshes
        // once the request returns.
        adapter = new CourseAdapter(this, AppUtil.courses);
        // A drawer pick closes the drawer and replaces the shared course. An owned course turns
        // the bar on and shows study, which only updates the course id if study is already
        // showing; otherwise the book picker opens and turns the bar off.
        adapter.setListener(new OnClickListenerWithType<Course>() {
            @Override
            public void onClick(Course course) {
                drawerLayout.closeDrawer(GravityCompat.START);
                LearnOnlineActivity.this.course = course;
                LearnOnlineActivity.this.course_id = course.getId();
                if (checkCourseIsExists(LearnOnlineActivity.this.course)) {
                    enableBottomBar(true);
                    switchScreen(MenuFragment.FRAGMENT_LEARN_ONLINE_STUDY);
                } else switchScreen(MenuFragment.FRAGMENT_CHOOSE_BOOK);
            }
        });
        rcvCourse = findViewById(R.id.rcv_course);
        rcvCourse.setAdapter(adapter);

        initNavigation();
        ivRight.setVisibility(View.GONE);
        bnvMenu.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        rqGetCourses();
    }

    /**
     * Scans the stored profile's online course ids and returns true if any equals the course id,
     * reading PrefUtil on every call so it reflects the latest saved profile. For example, ids
     * ["a","b"] with course "b" give true.
     */
    private boolean checkCourseIsExists(Course course) {
        boolean result = false;
        List<String> onlineCourses = PrefUtil.getDataUser(this).getOnlineCourses();
        for (String id : onlineCourses) {
            if (id.equals(course.getId())) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Only the success path is handled here. The shared list is cleared and refilled in place, so
     * every holder of AppUtil.courses sees the new items, and the adapter is also given the
     * response list.
     */
    private void rqGetCourses() {
        NetworkModule.getServiceV3().getCourses(AppUtil.getToken(this)).enqueue(new RetrofitCallBack<>(this, new RetrofitCallBack.Listener<CourseResponse>() {
            @Override
            public void onResponse(Call<CourseResponse> call, Response<CourseResponse> response) {
                AppUtil.courses.clear();
                AppUtil.courses.addAll(response.body().getCourses());
                adapter.setItems(response.body().getCourses());
            }
        }));

    }

    /**
     * Views are looked up on every call because onNotifyEvent calls this again to refresh the
     * drawer; the local ivAva uses the same id as the bound field.
     */
    private void initNavigation() {
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvRank = findViewById(R.id.tv_ranking);
        TextView tvRankPrize = findViewById(R.id.tv_ranking_prize);
        TextView tvRankCount = findViewById(R.id.tv_ranking_count);
        TextView tvRankCount1 = findViewById(R.id.tv_ranking_count_1);
        TextView tvStatus = findViewById(R.id.tv_status);
        ImageView ivAva = findViewById(R.id.iv_ava);
        ImageView ivCurrentrank = findViewById(R.id.iv_current_rank);
        ImageView ivNextRank = findViewById(R.id.iv_next_rank);
        RoundCornerProgressBar pbProcess = findViewById(R.id.pb_process);
        Profile user = PrefUtil.getDataUser(this);
        // With no stored profile, the drawer header keeps whatever it showed before.
        if (user != null) {
            tvName.setText(user.getDisplayName());
            tvRankPrize.setText("Ha\u0323ng: " + user.getMembershipLevel().getTitle());
            MembershipLevel membershipLevel = user.getMembershipLevel();
            tvRankCount.setText(StringUtil.formatLocaleNumber(user.getMembershipPoints()));
            // The target is the second element of the membership level's condition list, and the
            // progress bar uses it as its max. For example, 350 points with condition [0, 1000]
            // shows "350" and "/1000" and fills the bar to 35%.
            tvRankCount1.setText("/" + StringUtil.formatLocaleNumber(membershipLevel.getCondition().get(1)));
            Rank rank = user.getRank();
            // Rank is shown as "index/total", each part formatted for the locale.
            tvRank.setText(StringUtil.formatLocaleNumber(rank.getIndex()) + "/" + StringUtil.formatLocaleNumber(rank.getTotal()));

            if (user.getAvatar() != null) {
                Picasso.get().load(user.getAvatar()).placeholder(R.drawable.ic_default_ava).into(ivAva);
            }
            AppUtil.loadImagewPH(ivCurrentrank, user.getMembershipLevel().getIconUrl());
            AppUtil.loadImagewPH(ivNextRank, user.getNextMembershipLevel().getIconUrl());

            pbProcess.setMax(membershipLevel.getCondition().get(1));
            pbProcess.setProgress(user.getMembershipPoints());
            // Each tap on the status text or the current-rank icon shows a fresh full-screen
            // ranking sheet; a refresh attaches new listeners that replace the old ones.
            tvStatus.setOnClickListener(v -> {
                FullScreenRankingFragment fullScreenRankingFragment = new FullScreenRankingFragment();
                fullScreenRankingFragment.show(getSupportFragmentManager(), "fullScreenRankingFragment");
            });

            ivCurrentrank.setOnClickListener(v -> {
                FullScreenRankingFragment fullScreenRankingFragment = new FullScreenRankingFragment();
                fullScreenRankingFragment.show(getSupportFragmentManager(), "fullScreenRankingFragment");
            });
        }
    }

    /**
     * After recreation the FragmentManager has already restored fragments under their tags, so
     * each field reuses that instance when found and creates one otherwise. Listeners are set
     * again on whichever instance ends up in the field.
     */
    private void initFragments() {
        Fragment restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_" + MenuFragment.FRAGMENT_CHOOSE_BOOK);
        chooseBookFragment = restored instanceof ChooseBookFragment ? (ChooseBookFragment) restored : ChooseBookFragment.getInstance();
        chooseBookFragment.setOpenDialog(2);
        chooseBookFragment.setListener(new ChooseBookFragment.OnChooseBook() {
            @Override
            public void onChooseOnlineCourse(Book book) {
                // Builds a Course from the chosen book's id, title and thumbnail and goes straight
                // to study with the bar turned on, without rechecking ownership.
                LearnOnlineActivity.this.course = new Course(book.getId(), book.getTitle(), book.getThumbnail());
                LearnOnlineActivity.this.course_id = book.getId();
                enableBottomBar(true);
                switchScreen(MenuFragment.FRAGMENT_LEARN_ONLINE_STUDY);
            }

            @Override
            public void onChooseBook() {
                // Any other book choice leaves for HomeActivity's home screen.
                AppUtil.startActivity(LearnOnlineActivity.this, HomeActivity.class, MenuFragment.FRAGMENT_HOME);
            }
        });
        restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_" + MenuFragment.FRAGMENT_LEARN_ONLINE_STUDY);
        studyFragment = restored instanceof StudyFragment ? (StudyFragment) restored : new StudyFragment();
        studyFragment.setListener(new StudyFragment.Listener() {
            @Override
            public void onLessonSelect(Lesson lesson) {
                LearnOnlineActivity.this.lesson = lesson;
                switchScreen(MenuFragment.FRAGMENT_LEARN_ONLINE_CHOOSE_STUDY);
            }
        });
        restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_" + MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING);
        listeningFragment = restored instanceof ListeningFragment ? (ListeningFragment) restored : new ListeningFragment();
        listeningFragment.setListener(new OnClickListenerWithType<Topic>() {
            @Override
            public void onClick(Topic topic) {
                LearnOnlineActivity.this.topic = topic;
                switchScreen(MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING_AUDIO);
            }
        });
        restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_" + MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING_AUDIO);
        chooseListeningFragment = restored instanceof ChooseListeningFragment ? (ChooseListeningFragment) restored : new ChooseListeningFragment();
        chooseListeningFragment.setListener(new OnClickListenerWithType<Lesson>() {
            @Override
            public void onClick(Lesson lesson) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("lesson", lesson);
                AppUtil.startActivity(LearnOnlineActivity.this, DetailListeningActivity.class, bundle);
            }
        });
        // Unlike the other fragments, statistic is always created anew and never looked up by tag.
        statisticFragment = new StatisticFragment();
    }

    /**
     * Click ids are listed as literal values, but the switch matches them by R.id name, so a
     * clicked id that matches no case does nothing.
     */
    @OnClick({2131362299, 2131362330, 2131361953, 2131361944, 2131361961, 2131361941, 2131361986, 2131361964,
            2131361969, 2131361965, 2131361952, 2131361975, 2131361985, 2131361970, 2131361966, 2131361974, 2131361922,
            2131361971, 2131361967, 2131361977, 2131361933, 2131361934, 2131361963, 2131361972})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_exercise:
                AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_EXERCISE);
                break;
            case R.id.cl_home:
                AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_HOME);
                break;
            case R.id.cl_dictionary:
                AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_DICTIONARY);
                break;
            case R.id.cl_change_book:
                AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_CHOOSE_BOOK);
                break;
            case R.id.cl_menu_drop_5:
            case R.id.cl_menu_0:
                Toast.makeText(this, "Chức năng đang trong quá trình phát triển!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.cl_personal:
                AppUtil.startActivity(this, ProfileActivity.class);
                // Finishing after opening the profile means back from the profile does not return
                // to this activity.
                finish();
                break;
            case R.id.cl_speak:
                AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_SPEAK);
                break;
            case R.id.cl_chat_bot:
                AppUtil.startActivity(this, ChatManagerActivity.class, 1);
                break;
            case R.id.cl_listening:
                AppUtil.startActivity(this, HomeActivity.class, MenuFragment.FRAGMENT_LEARN_ONLINE_LISTENING);
                break;

            case R.id.cl_menu_exercise:
                AppUtil.startActivity(this, ExerciseManagerActivity.class, MenuFragment.FRAGMENT_EXERCISE_CHOOSE);
                break;

            // On a top-level screen this opens the drawer. Otherwise the current fragment may
            // consume the event (a true result means it handled it); if not, the back stack is
            // popped and the header is resynced. Unlike onBackPressed, an empty back stack does
            // not finish the activity.
            case R.id.iv_left:
                if (isFirstScreen) {
                    drawerLayout.openDrawer(GravityCompat.START);
                } else {
                    Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
                    if (currentFragment instanceof IOnBackPressed) {
                        boolean result = ((IOnBackPressed) currentFragment).onBackPressed();
                        if (!result) {
                            // The immediate pop lets checkFragment see the fragment that is now in
                            // the container on the very next line.
                            getSupportFragmentManager().popBackStackImmediate();
                            checkFragment();
                        }
                    } else {
                        getSupportFragmentManager().popBackStackImmediate();
                        checkFragment();

                    }
                }
                break;
            case R.id.cl_menu_video:
                AppUtil.startActivity(this, VideoManagerActivity.class, MenuFragment.FRAGMENT_VIDEO_MENU);
                break;
            case R.id.cl_seen_video:
                AppUtil.startActivity(this, VideoManagerActivity.class, MenuFragment.FRAGMENT_VIDEO_SEEN);
                break;
            case R.id.cl_hight_light_video:
                AppUtil.startActivity(this, VideoManagerActivity.class, MenuFragment.FRAGMENT_VIDEO_HIGHT_LIGHT);
                break;
            case R.id.cl_analysts_exercise:
                AppUtil.startActivity(this, ExerciseManagerActivity.class, MenuFragment.FRAGMENT_EXERCISE_ANALYSTS);
                break;
        }
    }

    /**
     * After a pop, switchScreen has not run for the fragment now shown, so the header state and
     * bottom selection are derived from its type. Any fragment other than the three tab screens,
     * the book picker included, gets the close icon.
     */
    private void checkFragment() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (currentFragment != null) {
            Log.d(TAG, "checkFragment: "+ currentFragment.getTag());
        }
        if (currentFragment instanceof StudyFragment || currentFragment instanceof ListeningFragment || currentFragment instanceof StatisticFragment) {
            isFirstScreen = true;
            ivLeft.setImageResource(R.drawable.ic_menu);
        } else {
            isFirstScreen = false;
            ivLeft.setImageResource(R.drawable.ic_close);
        }

        // Selecting an item fires the navigation listener, which calls switchScreen with the same
        // tag. For example, popping back to listening selects nav_listening, and switchScreen then
        // finds matching tags and runs no transaction.
        if (currentFragment instanceof StudyFragment) {
            bnvMenu.setSelectedItemId(R.id.nav_study);
        } else if (currentFragment instanceof ListeningFragment) {
            bnvMenu.setSelectedItemId(R.id.nav_listening);
        } else if (currentFragment instanceof StatisticFragment) {
            bnvMenu.setSelectedItemId(R.id.nav_statistic);
        }
    }

    /**
     * Order matters: an open drawer is closed first. Study leaves the activity, while listening
     * and statistic return to study instead of popping. Other screens pop only if they don't
     * handle back themselves, and the activity finishes when nothing is left to pop.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        DrawerLayout drawer = findViewById(R.id.drawerLayout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (currentFragment instanceof StudyFragment) {
                finish();
            } else if (currentFragment instanceof ListeningFragment || currentFragment instanceof StatisticFragment) {
                // switchScreen replaces the screen with study and adds a back-stack entry, since
                // the tags differ; setChecked then only moves the highlight without firing the
                // listener.
                switchScreen(MenuFragment.FRAGMENT_LEARN_ONLINE_STUDY);
                bnvMenu.getMenu().findItem(R.id.nav_study).setChecked(true);
            } else {
                if (currentFragment instanceof IOnBackPressed) {
                    boolean result = ((IOnBackPressed) currentFragment).onBackPressed();
                    if (!result) {
                        // A false result means there was nothing to pop, so the activity finishes;
                        // checkFragment still runs afterwards.
                        if (!getSupportFragmentManager().popBackStackImmediate()) finish();
                        checkFragment();
                    }
                } else {
                    if (!getSupportFragmentManager().popBackStackImmediate()) finish();
                    checkFragment();

                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStart and onStop, so events posted while the activity is
        // stopped are not received and the drawer may stay stale until the next event.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyEvent notifyEvent) {
        // Runs on the main thread, so the drawer views can be rewritten directly with the latest
        // stored profile.
        initNavigation();
    }
}
