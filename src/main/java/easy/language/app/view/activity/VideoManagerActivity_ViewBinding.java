/*
 * Connects a VideoManagerActivity to its inflated layout with the same 13 view fields and 24 click
 * sources as ProfileActivity's binding, looked up in a different order. The constructor resolves
 * each id under the given root and assigns the fields. It gives every click source a debounced
 * listener that calls target.onViewClicked with the clicked view. The clicked views are also kept
 * in private fields, the state unbind uses to remove those listeners again. Binding happens once
 * in the constructor; unbind may follow once, and calling it again throws.
 */
package easy.language.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import easy.language.app.R;

/**
 * Binds the views of VideoManagerActivity's layout to its fields and sends the clicks of the
 * listed views (the toolbar icons and the drawer entries, given by their resource id values) to
 * onViewClicked.
 */
public class VideoManagerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; unbind uses a null here to reject a
   * repeated call.
   */
  private VideoManagerActivity target;

  /**
   * Each View field from here down keeps one click source only for unbind, which clears its
   * listener and then the field; the constructor and unbind are the only users.
   */
  private View view2131362299;

  private View view2131362330;

  private View view2131361953;

  private View view2131361944;

  private View view2131361961;

  private View view2131361941;

  private View view2131361986;

  private View view2131361964;

  private View view2131361969;

  private View view2131361965;

  private View view2131361952;

  private View view2131361975;

  private View view2131361985;

  private View view2131361970;

  private View view2131361966;

  private View view2131361974;

  private View view2131361922;

  private View view2131361971;

  private View view2131361967;

  private View view2131361977;

  private View view2131361933;

  private View view2131361934;

  private View view2131361963;

  private View view2131361972;

  /**
   * Searches the window's decor view, so it must run after the activity's content view is set.
   */
  @UiThread
  public VideoManagerActivity_ViewBinding(VideoManagerActivity target) {
    // Passes the window's decor view as the root, so the lookups below start from the top of the
    // window and find views anywhere in it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is mandatory: an id missing under source, or a view of another class than
   * requested, throws with the quoted text in the message and ends the constructor. The activity
   * may then be left with some fields set, and the caller gets no Unbinder.
   */
  @UiThread
  public VideoManagerActivity_ViewBinding(final VideoManagerActivity target, View source) {
    // Only unbind reads this field; the listeners use the captured final parameter.
    this.target = target;

    View view;
    // The views without click handling come first here, each found and type-checked in one call; a
    // view at navigationView that is not a NavigationView, for instance, throws instead of being
    // assigned.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.rlIconNoti = Utils.findRequiredViewAsType(source, R.id.rl_icon_noti, "field 'rlIconNoti'", RelativeLayout.class);
    target.rlNumberNoti = Utils.findRequiredViewAsType(source, R.id.rl_number_noti, "field 'rlNumberNoti'", RelativeLayout.class);
    target.tvNumberNoti = Utils.findRequiredViewAsType(source, R.id.tv_number_noti, "field 'tvNumberNoti'", TextView.class);
    target.tvNumberLearn = Utils.findRequiredViewAsType(source, R.id.tv_number_learn, "field 'tvNumberLearn'", TextView.class);
    target.tvNumberExercise = Utils.findRequiredViewAsType(source, R.id.tv_number_exercise, "field 'tvNumberExercise'", TextView.class);
    target.ivAva = Utils.findRequiredViewAsType(source, R.id.iv_ava, "field 'ivAva'", CircleImageView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivLeft is both a field and a click source, so the untyped view is found first, then cast for
    // the field and kept as is for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131362299 = view;
    // Every listed view calls the one handler, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The base class lets a click through only while its flag, shared by all debounced
      // listeners, is set. It clears the flag and posts the reset, so a fast second tap anywhere
      // on these views is dropped and doClick runs once.
      @Override
      public void doClick(View p0) {
        // The handler runs on the main thread, inside the view's click dispatch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131362330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bnvMenu sits between the toolbar icons and the id-only click sources; this binding sets no
    // listener on it.
    target.bnvMenu = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bnvMenu'", BottomNavigationView.class);
    // These 22 views are never assigned to the activity, so only their presence is checked; their
    // ids are written as numeric values and are the same set ProfileActivity's binding uses.
    view = Utils.findRequiredView(source, 2131361953, "method 'onViewClicked'");
    view2131361953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361944, "method 'onViewClicked'");
    view2131361944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361961, "method 'onViewClicked'");
    view2131361961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361941, "method 'onViewClicked'");
    view2131361941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361986, "method 'onViewClicked'");
    view2131361986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361964, "method 'onViewClicked'");
    view2131361964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361969, "method 'onViewClicked'");
    view2131361969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361965, "method 'onViewClicked'");
    view2131361965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361952, "method 'onViewClicked'");
    view2131361952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reordering these blocks changes only which missing id is reported first, since no listener
    // depends on another.
    view = Utils.findRequiredView(source, 2131361975, "method 'onViewClicked'");
    view2131361975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361985, "method 'onViewClicked'");
    view2131361985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361970, "method 'onViewClicked'");
    view2131361970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361966, "method 'onViewClicked'");
    view2131361966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361974, "method 'onViewClicked'");
    view2131361974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361922, "method 'onViewClicked'");
    view2131361922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361971, "method 'onViewClicked'");
    view2131361971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361967, "method 'onViewClicked'");
    view2131361967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361977, "method 'onViewClicked'");
    view2131361977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361933, "method 'onViewClicked'");
    view2131361933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361934, "method 'onViewClicked'");
    view2131361934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361963, "method 'onViewClicked'");
    view2131361963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each listener keeps the activity reachable through its captured target until unbind replaces
    // it with null.
    view = Utils.findRequiredView(source, 2131361972, "method 'onViewClicked'");
    view2131361972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoManagerActivity target = this.target;
    // After the first call target is null, so a second call throws here before anything else
    // changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the cleanup drops this binding's hold on the activity; the local
    // copy finishes the work.
    this.target = null;

    // The same 13 fields the constructor set, in its order; afterwards a method call on any of
    // them from the activity throws NullPointerException.
    target.drawerLayout = null;
    target.rlIconNoti = null;
    target.rlNumberNoti = null;
    target.tvNumberNoti = null;
    target.tvNumberLearn = null;
    target.tvNumberExercise = null;
    target.ivAva = null;
    target.navigationView = null;
    target.content = null;
    target.tvTitle = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.bnvMenu = null;

    // Removing the listener breaks the link from the view back to the activity through the
    // captured target; the field is then nulled so this binding no longer holds the view.
    view2131362299.setOnClickListener(null);
    view2131362299 = null;
    view2131362330.setOnClickListener(null);
    view2131362330 = null;
    view2131361953.setOnClickListener(null);
    view2131361953 = null;
    view2131361944.setOnClickListener(null);
    view2131361944 = null;
    view2131361961.setOnClickListener(null);
    view2131361961 = null;
    view2131361941.setOnClickListener(null);
    view2131361941 = null;
    view2131361986.setOnClickListener(null);
    view2131361986 = null;
    view2131361964.setOnClickListener(null);
    view2131361964 = null;
    view2131361969.setOnClickListener(null);
    view2131361969 = null;
    view2131361965.setOnClickListener(null);
    view2131361965 = null;
    view2131361952.setOnClickListener(null);
    view2131361952 = null;
    view2131361975.setOnClickListener(null);
    view2131361975 = null;
    view2131361985.setOnClickListener(null);
    view2131361985 = null;
    view2131361970.setOnClickListener(null);
    view2131361970 = null;
    view2131361966.setOnClickListener(null);
    view2131361966 = null;
    view2131361974.setOnClickListener(null);
    view2131361974 = null;
    view2131361922.setOnClickListener(null);
    view2131361922 = null;
    view2131361971.setOnClickListener(null);
    view2131361971 = null;
    view2131361967.setOnClickListener(null);
    view2131361967 = null;
    view2131361977.setOnClickListener(null);
    view2131361977 = null;
    view2131361933.setOnClickListener(null);
    view2131361933 = null;
    view2131361934.setOnClickListener(null);
    view2131361934 = null;
    view2131361963.setOnClickListener(null);
    view2131361963 = null;
    // Ends the 24 pairs that mirror the constructor's listeners; a new click source there needs
    // its pair added here, or its listener survives unbind.
    view2131361972.setOnClickListener(null);
    view2131361972 = null;
  }
}
