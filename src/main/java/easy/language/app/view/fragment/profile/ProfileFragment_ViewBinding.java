/*
 * Connects ProfileFragment's annotated fields to views in its inflated layout and wires four
 * clickable views to its onViewClicked. The constructor looks up each id in the source view and
 * assigns the result to the target's field, failing when a required view is missing or has the
 * wrong type. It keeps the clickable views so unbind can detach their listeners later. unbind
 * works only once: it clears the target reference first, then every field and listener, and a
 * second call throws IllegalStateException.
 */
package easy.language.app.view.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import easy.language.app.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks this binding as already
   * released.
   */
  private ProfileFragment target;

  /**
   * These four views are kept only so unbind can remove the click listeners set on them.
   */
  private View tvStatusView;
  private View changeProfileView;
  private View buyCourseView;
  private View changeBookView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ivAva = Utils.findRequiredViewAsType(source, R.id.iv_ava, "field 'ivAva'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.ivCurrentRank = Utils.findRequiredViewAsType(source, R.id.iv_current_rank, "field 'ivCurrentRank'", ImageView.class);
    // tv_status is both a bound field and a click target, so it is looked up once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding. It passes the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
    target.pbProcess = Utils.findRequiredViewAsType(source, R.id.pb_process, "field 'pbProcess'", RoundCornerProgressBar.class);
    target.rcvCompetition = Utils.findRequiredViewAsType(source, R.id.rcv_competition, "field 'rcvCompetition'", RecyclerView.class);
    target.rcvPrize = Utils.findRequiredViewAsType(source, R.id.rcv_prize, "field 'rcvPrize'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_profile, "method 'onViewClicked'");
    changeProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_course, "method 'onViewClicked'");
    buyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_book, "method 'onViewClicked'");
    changeBookView = view;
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
    ProfileFragment target = this.target;
    // Copying target to a local before clearing the field lets the bindings be marked released
    // first while the view fields can still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAva = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.ivCurrentRank = null;
    target.tvStatus = null;
    target.tvProcess = null;
    target.pbProcess = null;
    target.rcvCompetition = null;
    target.rcvPrize = null;

    // Removing the listeners drops the anonymous classes that hold a reference to target.
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    changeProfileView.setOnClickListener(null);
    changeProfileView = null;
    buyCourseView.setOnClickListener(null);
    buyCourseView = null;
    changeBookView.setOnClickListener(null);
    changeBookView = null;
  }
}
