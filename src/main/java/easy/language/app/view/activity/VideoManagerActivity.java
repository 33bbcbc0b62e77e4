/*
 * Hosts the video section: one content container whose fragment is swapped by switchScreen
 * according to an integer screen type, a bottom bar for the three top-level screens, and a side
 * drawer with profile, ranking, a course list and links to other activities. Fragment callbacks
 * first store the chosen category or subCategory in shared fields, then call switchScreen, which
 * reads them to build the arguments of the detail screens. isFirstScreen and the left icon record
 * whether a top-level screen is shown, and after a back-stack pop checkFragment brings them and
 * the bottom bar back in line. Video taps from every fragment end in startVideo, and a NotifyEvent
 * received between onStart and onStop rebuilds the drawer.
 */
package easy.language.app.view.activity;

import android.content.Context;
import android.content.Intent;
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
import easy.language.app.model.learnonline.Course;
import easy.language.app.model.membership.MembershipLevel;
import easy.language.app.model.notused.Profile;
import easy.language.app.model.notused.Rank;
import easy.language.app.model.video.Category;
import easy.language.app.model.video.SubCategory;
import easy.language.app.model.video.Video;
import easy.language.app.util.AppUtil;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.StringUtil;
import easy.language.app.util.sheet.FullScreenRankingFragment;
import easy.language.app.view.adapter.CourseAdapter;
import easy.language.app.view.fragment.video.HighlightFragment;
import easy.language.app.view.fragment.video.MenuFragment;
import easy.language.app.view.fragment.video.SelectMenuFragment;
import easy.language.app.view.fragment.video.ViewMoreFragment;
import easy.language.app.view.fragment.video.WatchFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class VideoManagerActivity extends EasyLanguageActivity {

	private static final String TAG = "VideoManagerActivity";
	/**
	 * Fragment picked by the last switchScreen call; for a type outside 30 to 35, such as -1 when
	 * the intent has no "type" extra, it keeps its previous value, which is null on the first
	 * call.
	 */
	private Fragment mCurrentFragment;

	/**
	 * Rebuilt on every switch to types 33, 34 and 35, so it only holds the arguments of the most
	 * recent detail screen.
	 */
	Bundle bundle;

	@BindView(R.id.drawerLayout)
	DrawerLayout drawerLayout;
	@BindView(R.id.rl_icon_noti)
	RelativeLayout rlIconNoti;
	@BindView(R.id.rl_number_noti)
	RelativeLayout rlNumberNoti;
	@BindView(R.id.tv_number_noti)
	TextView tvNumberNoti;
	@BindView(R.id.tv_number_learn)
	TextView tvNumberLearn;
	@BindView(R.id.tv_number_exercise)
	TextView tvNumberExercise;
	@BindView(R.id.iv_ava)
	CircleImageView ivAva;
	@BindView(R.id.navigationView)
	NavigationView navigationView;
	@BindView(R.id.content)
	RelativeLayout content;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_left)
	ImageView ivLeft;
	@BindView(R.id.iv_right)
	ImageView ivRight;
	@BindView(R.id.bottom_navigation)
	BottomNavigationView bnvMenu;

	/**
	 * The first four are created or restored in initFragments; viewMoreFragment is replaced by a
	 * new instance on each switch to type 34 or 35.
	 */
	HighlightFragment highlightFragment;
	SelectMenuFragment selectMenuFragment;
	WatchFragment watchFragment;
	MenuFragment menuFragment;
	ViewMoreFragment viewMoreFragment;


	/**
	 * Holds "FRAGMENT_" plus the last screen type, for example "FRAGMENT_31"; initFragments looks
	 * up the same strings to find fragments that were restored.
	 */
	String tag = "";

	/**
	 * Both are written by a callback right before switchScreen(33), (34) or (35) reads them, so
	 * the field has to be set before the switch is made.
	 */
	private Category category;
	private SubCategory subCategory;

	/**
	 * Screen types: 30 highlight, 31 menu, 32 seen videos, 33 menu detail,
	 * 34 view more of a category, 35 view more of a sub category.
	 */
	private void switchScreen(int type) {
		tag = "FRAGMENT_" + type;
		// The close icon and a false isFirstScreen are the defaults; only types 30, 31 and 32 set
		// them back to the menu icon, which makes the left button open the drawer.
		ivLeft.setImageResource(R.drawable.ic_close);
		isFirstScreen = false;
		switch (type) {
			case 30:
				isFirstScreen = true;
				ivLeft.setImageResource(R.drawable.ic_menu);
				mCurrentFragment = highlightFragment;
				tvTitle.setText(getResources().getString(R.string.txt_high_light));
				break;
			case 31:
				isFirstScreen = true;
				ivLeft.setImageResource(R.drawable.ic_menu);
				mCurrentFragment = selectMenuFragment;
				tvTitle.setText(getResources().getString(R.string.txt_category));
				break;
			case 32:
				isFirstScreen = true;
				ivLeft.setImageResource(R.drawable.ic_menu);
				tvTitle.setText(getResources().getString(R.string.txt_have_seen));
				mCurrentFragment = watchFragment;
				break;
			case 33:
				bundle = new Bundle();
				bundle.putSerializable("category", category);
				mCurrentFragment = menuFragment;
				mCurrentFragment.setArguments(bundle);
				tvTitle.setText(getResources().getString(R.string.txt_category));
				break;
			case 34:
				bundle = new Bundle();
				bundle.putSerializable("category", category);
				// A new instance for each view-more screen gives every one its own arguments and
				// its own back-stack entry; its listener sends tapped videos to startVideo.
				viewMoreFragment = new ViewMoreFragment();
				viewMoreFragment.setListener(new OnClickListenerWithType<Video>() {
					@Override
					public void onClick(Video video) {
						startVideo(video);
					}
				});
				mCurrentFragment = viewMoreFragment;
				mCurrentFragment.setArguments(bundle);
				// A category whose id is "1" gets the highlight title, and every other category
				// gets the category title.
				if (category.getId().equals("1")) {
					tvTitle.setText(getResources().getString(R.string.txt_high_light));
				} else {
					tvTitle.setText(getResources().getString(R.string.txt_category));
				}
				break;
			case 35:
				bundle = new Bundle();
				bundle.putSerializable("sub_category", subCategory);
				viewMoreFragment = new ViewMoreFragment();
				viewMoreFragment.setListener(new OnClickListenerWithType<Video>() {
					@Override
					public void onClick(Video video) {
						startVideo(video);
					}
				});
				mCurrentFragment = viewMoreFragment;
				mCurrentFragment.setArguments(bundle);
				tvTitle.setText(getResources().getString(R.string.txt_category));
				break;
			default:
				break;
		}
		// On the first call from onCreate the container is empty, so AppUtil.openFragment fills
		// it. Later calls replace the fragment only when the new tag differs from the tag of the
		// fragment on screen; switching to the tag already shown leaves the container as it is,
		// and only the title and icon are set again.
		if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
			AppUtil.openFragment((getSupportFragmentManager()), R.id.content, mCurrentFragment, tag);
		} else if (getSupportFragmentManager().findFragmentById(R.id.content) != null
				&& !tag.equals(getSupportFragmentManager().findFragmentById(R.id.content).getTag())) {
			// The replace goes on the back stack, so Back or the close icon returns to the screen
			// before it; executePendingTransactions applies it at once, so a findFragmentById
			// right after sees the new fragment.
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content, mCurrentFragment, tag)
					.addToBackStack(null).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
					.commit();
			getSupportFragmentManager().executePendingTransactions();
		}
	}

	@Override
	protected void attachBaseContext(Context context) {
		// Wrapping the base context with Calligraphy lets its font handling reach every view this
		// activity inflates.
		super.attachBaseContext(CalligraphyContextWrapper.wrap(context));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_manager);

		// Binding has to come first because switchScreen writes to ivLeft and tvTitle.
		ButterKnife.bind(this);
		// Must run before switchScreen so that the fragment fields it assigns are not null.
		initFragments();
		ivRight.setVisibility(View.GONE);
		int fragmentType = getIntent().getIntExtra("type", -1);
		Log.d(TAG, "onCreate: " + fragmentType);
		switchScreen(fragmentType);
		// The bottom-bar listener is attached only at the end of onCreate, so selecting an item
		// here marks it without starting a second switchScreen.
		switch (fragmentType) {
			case 30:
				bnvMenu.setSelectedItemId(R.id.nav_high_light);
				break;
			case 31:
				bnvMenu.setSelectedItemId(R.id.nav_menu);
				break;
			case 32:
				bnvMenu.setSelectedItemId(R.id.nav_watch);
				break;
			default:
				break;
		}
		// The drawer course list comes from AppUtil.courses; a tap opens LearnOnlineActivity with
		// the course under "value" and finishes this activity.
		adapter = new CourseAdapter(this, AppUtil.courses);
		adapter.setListener(new OnClickListenerWithType<Course>() {
			@Override
			public void onClick(Course course) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("value", course);
				AppUtil.startActivity(VideoManagerActivity.this, LearnOnlineActivity.class, bundle);
				finish();
			}
		});
		rcvCourse = findViewById(R.id.rcv_course);
		rcvCourse.setAdapter(adapter);
		initNavigation();
		// From here on, the setSelectedItemId calls in onBackPressed, onViewClicked and
		// checkFragment can pass through this listener into switchScreen; because the tag then
		// matches the fragment on screen, no second transaction is made.
		bnvMenu.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
	}

	/**
	 * Fills the drawer header from the profile saved by PrefUtil and does nothing when no profile
	 * is saved. The second entry of the membership condition list serves both as the text after
	 * "/" and as the progress maximum; for example, 1200 points against a condition of 2000 fill
	 * the bar 1200 of 2000. Since it runs again on each NotifyEvent, the two click listeners are
	 * simply replaced.
	 */
	private void initNavigation(){
		TextView tvName = findViewById(R.id.tv_name);
		TextView tvRanking = findViewById(R.id.tv_ranking);
		TextView tvRankingPrize = findViewById(R.id.tv_ranking_prize);
		TextView tvRankingCount = findViewById(R.id.tv_ranking_count);
		TextView tvRankingCount1 = findViewById(R.id.tv_ranking_count_1);
		TextView tvStatus = findViewById(R.id.tv_status);
		ImageView ivAvatar = findViewById(R.id.iv_ava);
		ImageView ivCurrentRank = findViewById(R.id.iv_current_rank);
		ImageView ivNextRank = findViewById(R.id.iv_next_rank);
		RoundCornerProgressBar pbProcess = findViewById(R.id.pb_process);

		Profile profile = PrefUtil.getDataUser(this);
		if(profile != null){
			tvName.setText(profile.getDisplayName());
			tvRankingPrize.setText("Ha\u0323ng: " + profile.getMembershipLevel().getTitle());
			MembershipLevel membershipLevel = profile.getMembershipLevel();
			tvRankingCount.setText(StringUtil.formatLocaleNumber(profile.getMembershipPoints()));
			tvRankingCount1.setText("/" + StringUtil.formatLocaleNumber(membershipLevel.getCondition().get(1)));
			Rank rank = profile.getRank();
			tvRanking.setText(StringUtil.formatLocaleNumber(rank.getIndex()) + "/" + StringUtil.formatLocaleNumber(rank.getTotal()));
			// The avatar is loaded only when a URL exists; otherwise the view keeps the image it
			// already shows.
			if(profile.getAvatar() != null)
				Picasso.get().load(profile.getAvatar())
						.placeholder(R.drawable.ic_default_ava)
						.into(ivAvatar);
			AppUtil.loadImagewPH(ivCurrentRank, profile.getMembershipLevel().getIconUrl());
			AppUtil.loadImagewPH(ivNextRank, profile.getNextMembershipLevel().getIconUrl());
			pbProcess.setMax(membershipLevel.getCondition().get(1));
			pbProcess.setProgress(profile.getMembershipPoints());

			// The status text and the current-rank icon both open the same full-screen ranking
			// dialog.
			tvStatus.setOnClickListener(v -> {
				FullScreenRankingFragment frag = new FullScreenRankingFragment();
				frag.show(getSupportFragmentManager(), "fullScreenRankingFragment");
			});
			ivCurrentRank.setOnClickListener(v -> {
				FullScreenRankingFragment frag = new FullScreenRankingFragment();
				frag.show(getSupportFragmentManager(), "fullScreenRankingFragment");
			});
		}
	}

	/**
	 * Each fragment is first looked up by the tag switchScreen gives it, so instances the fragment
	 * manager restored are reused instead of duplicated. Listeners are attached in both cases, so
	 * the fragments always call back into this activity instance.
	 */
	private void initFragments() {
		Fragment restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_30");
		highlightFragment = restored instanceof HighlightFragment ? (HighlightFragment) restored : new HighlightFragment();
		// A keyword tap opens the sub-category list (35), and a view-more tap opens the category
		// list (34).
		highlightFragment.setListener(new HighlightFragment.Listener() {
			@Override
			public void onKeyWord(SubCategory category) {
				subCategory = category;
				switchScreen(35);
			}

			@Override
			public void onVideo(Video video) {
				startVideo(video);
			}

			@Override
			public void onViewMore(Category category) {
				VideoManagerActivity.this.category = category;
				switchScreen(34);
			}
		});

		restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_31");
		selectMenuFragment = restored instanceof SelectMenuFragment ? (SelectMenuFragment) restored : new SelectMenuFragment();
		// A category tap opens the menu detail (33), and a sub-category tap opens the sub-category
		// list (35).
		selectMenuFragment.setCategoryOnClickListenerWithType(new OnClickListenerWithType<Category>() {
			@Override
			public void onClick(Category category) {
				VideoManagerActivity.this.category = category;
				switchScreen(33);
			}
		});
		selectMenuFragment.setSubCategoryOnClickListenerWithType(new OnClickListenerWithType<SubCategory>() {
			@Override
			public void onClick(SubCategory category) {
				subCategory = category;
				switchScreen(35);
			}
		});
		restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_32");
		watchFragment = restored instanceof WatchFragment ? (WatchFragment) restored : new WatchFragment();
		watchFragment.setListener(new OnClickListenerWithType<Video>() {
			@Override
			public void onClick(Video video) {
				startVideo(video);
			}
		});

		restored = getSupportFragmentManager().findFragmentByTag("FRAGMENT_33");
		menuFragment = restored instanceof MenuFragment ? (MenuFragment) restored : new MenuFragment();

		// menuFragment uses the HighlightFragment listener type; keyword taps are ignored here.
		menuFragment.setListener(new HighlightFragment.Listener() {
			@Override
			public void onKeyWord(SubCategory category) {

			}

			@Override
			public void onVideo(Video video) {
				startVideo(video);
			}

			@Override
			public void onViewMore(Category category) {
				// View more is turned into a sub-category screen: a SubCategory is built from the
				// category's sub-category id and title, and type 35 is opened.
				VideoManagerActivity.this.subCategory = new SubCategory(category.getSubCategoryId(), category.getTitle());
				switchScreen(35);
			}
		});
	}

	/**
	 * The video travels as the "video" extra; this activity stays underneath, so returning from
	 * the player lands on the same screen.
	 */
	private void startVideo(Video video) {
		Intent intent = new Intent(this, YoutubeActivity.class);
		intent.putExtra("video", video);
		startActivity(intent);
	}

	/**
	 * Checks happen in order: an open drawer is closed first; the highlight screen leaves the
	 * activity; the other two top-level screens go back to highlight; any detail screen pops one
	 * back-stack entry.
	 */
	@Override
	public void onBackPressed() {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
		DrawerLayout drawer = findViewById(R.id.drawerLayout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else if (fragment instanceof HighlightFragment) {
			finish();
		} else if (fragment instanceof SelectMenuFragment || fragment instanceof WatchFragment) {
			switchScreen(30);
			bnvMenu.setSelectedItemId(R.id.nav_high_light);
		} else {
			getSupportFragmentManager().popBackStackImmediate();
			checkFragment();
		}
	}

	/**
	 * Popping the back stack does not run switchScreen, so the icon, isFirstScreen and bottom-bar
	 * selection are worked out again from the fragment actually shown.
	 */
	private void checkFragment() {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
		if (fragment != null) {
			Log.d(TAG, "checkFragment: " + fragment.getTag());
		}
		boolean b = (fragment instanceof HighlightFragment) ||
				(fragment instanceof SelectMenuFragment) ||
				(fragment instanceof WatchFragment);
		if (b) {
			isFirstScreen = true;
			ivLeft.setImageResource(R.drawable.ic_menu);
		} else {
			isFirstScreen = false;
			ivLeft.setImageResource(R.drawable.ic_close);
		}
		if (fragment instanceof HighlightFragment) {
			bnvMenu.setSelectedItemId(R.id.nav_high_light);
		} else if (fragment instanceof SelectMenuFragment) {
			bnvMenu.setSelectedItemId(R.id.nav_menu);
		} else if (fragment instanceof WatchFragment) {
			bnvMenu.setSelectedItemId(R.id.nav_watch);
		}
	}

	/**
	 * Maps the three bottom items to screens 30, 31 and 32; returning true marks the item as
	 * selected, and any other id returns false and leaves the selection unchanged.
	 */
	private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
			= item -> {
		switch (item.getItemId()) {
			case R.id.nav_high_light:
				switchScreen(30);
				return true;
			case R.id.nav_menu:
				switchScreen(31);
				return true;
			case R.id.nav_watch:
				switchScreen(32);
				return true;
		}
		return false;
	};


	/**
	 * True while one of screens 30 to 32 is shown; it decides whether the left icon opens the
	 * drawer or pops back.
	 */
	private boolean isFirstScreen = true;

	/**
	 * Drawer entries either switch screens inside this activity, closing the drawer and syncing
	 * the bottom bar, or start another activity with or without an int argument; the profile and
	 * chat entries also finish this activity.
	 */
	@OnClick({2131362299, 2131362330, 2131361953, 2131361944, 2131361961, 2131361941, 2131361986, 2131361964,
			2131361969, 2131361965, 2131361952, 2131361975, 2131361985, 2131361970, 2131361966, 2131361974, 2131361922,
			2131361971, 2131361967, 2131361977, 2131361933, 2131361934, 2131361963, 2131361972})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_left:
				// On a top-level screen the left icon opens the drawer; on a detail screen it acts
				// like Back and then resyncs the state.
				if (isFirstScreen) {
					drawerLayout.openDrawer(GravityCompat.START);
				} else {
					getSupportFragmentManager().popBackStackImmediate();
					checkFragment();
				}
				break;
			case R.id.cl_analysts_exercise:
				AppUtil.startActivity(this, ExerciseManagerActivity.class, 24);
				break;
			case R.id.cl_personal:
				AppUtil.startActivity(this, ProfileActivity.class);
				finish();
				break;
			case R.id.cl_home:
				AppUtil.startActivity(this, HomeActivity.class, 0);
				break;
			case R.id.cl_change_book:
				AppUtil.startActivity(this, HomeActivity.class, 9);
				break;
			case R.id.cl_seen_video:
				drawerLayout.closeDrawer(GravityCompat.START);
				switchScreen(32);
				bnvMenu.setSelectedItemId(R.id.nav_watch);
				break;
			case R.id.cl_dictionary:
				AppUtil.startActivity(this, HomeActivity.class, 2);
				break;
			case R.id.cl_hight_light_video:
				drawerLayout.closeDrawer(GravityCompat.START);
				switchScreen(30);
				bnvMenu.setSelectedItemId(R.id.nav_high_light);
				break;
			// These two entries only show a short toast.
			case R.id.cl_menu_0:
			case R.id.cl_menu_drop_5:
				Toast.makeText(this, "Ch\u1ee9c n\u0103ng \u0111ang trong qu\u00e1 tr\u00ecnh ph\u00e1t tri\u1ec3n!", Toast.LENGTH_SHORT).show();
				break;
			case R.id.cl_listening:
				AppUtil.startActivity(this, HomeActivity.class, 37);
				break;
			case R.id.cl_speak:
				AppUtil.startActivity(this, HomeActivity.class, 20);
				break;
			case R.id.cl_exercise:
				AppUtil.startActivity(this, HomeActivity.class, 1);
				break;
			case R.id.cl_menu_exercise:
				AppUtil.startActivity(this, ExerciseManagerActivity.class, 25);
				break;
			case R.id.cl_menu_video:
				drawerLayout.closeDrawer(GravityCompat.START);
				switchScreen(31);
				bnvMenu.setSelectedItemId(R.id.nav_menu);
				break;
			case R.id.cl_chat_bot:
				AppUtil.startActivity(this, ChatManagerActivity.class);
				finish();
				break;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registered only while started, so a NotifyEvent posted while the activity is stopped
		// does not reach onNotifyEvent.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNotifyEvent(NotifyEvent notifyEvent) {
		initNavigation();
	}

	/**
	 * Both are assigned in onCreate; the adapter is built from AppUtil.courses at that moment.
	 */
	CourseAdapter adapter;
	RecyclerView rcvCourse;
}
