/*
 * Shows the signed-in user's profile screen (avatar, rank icon, contact details, a points progress
 * bar and a prize list) and passes button taps to a host-supplied Listener. Every onResume starts
 * two separate requests, one for the profile and one for prizes. The profile callback stores
 * points and user data in preferences before it touches any view, and it skips the UI update when
 * the view is already gone. View fields are bound in onCreateView and cleared in onDestroyView
 * through the Unbinder, so they are only usable between those two calls. The prize adapter is
 * built in onViewCreated, which runs before onResume, so it exists by the time the prize response
 * arrives.
 */
package easy.language.app.view.fragment.profile;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import easy.language.app.R;
import easy.language.app.model.membership.MembershipLevel;
import easy.language.app.model.membership.MyPrizeResponse;
import easy.language.app.model.notused.AccountResponse;
import easy.language.app.model.notused.Profile;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.util.StringUtil;
import easy.language.app.util.sheet.FullScreenRankingFragment;
import easy.language.app.view.adapter.MyPrizeAdapter;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileFragment extends Fragment {
  private static final String TAG = ProfileFragment.class.getSimpleName();

  @BindView(R.id.iv_ava)
  CircleImageView ivAva;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.iv_current_rank)
  ImageView ivCurrentRank;
  @BindView(R.id.tv_process)
  TextView tvProcess;
  @BindView(R.id.pb_process)
  RoundCornerProgressBar pbProcess;
  @BindView(R.id.rcv_competition)
  RecyclerView rcvCompetition;
  @BindView(R.id.rcv_prize)
  RecyclerView rcvPrize;
  /**
   * Returned by ButterKnife.bind; its unbind sets every bound view field to null, so code that
   * runs after onDestroyView must not touch those fields.
   */
  Unbinder unbinder;
  MyPrizeAdapter myPrizeAdapter;
  @BindView(R.id.tv_email)
  TextView tvEmail;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_status)
  TextView tvStatus;
  /**
   * Supplied by the host through setListener and called from onViewClicked, so it must be set
   * before the profile, course or book button can be tapped.
   */
  private Listener listener;

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public ProfileFragment() {

  }

  /**
   * Attaches an empty argument Bundle; nothing in this fragment reads arguments.
   */
  public static ProfileFragment getInstance() {
    Bundle args = new Bundle();
    ProfileFragment fragment = new ProfileFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile, container, false);
    // Assigns the annotated fields from the freshly inflated layout and keeps the Unbinder for
    // onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    myPrizeAdapter = new MyPrizeAdapter(getContext());
    rcvPrize.setAdapter(myPrizeAdapter);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Both requests run on every resume, so returning to this screen refreshes the profile and the
    // prizes. The two responses may arrive in either order because they update different views.
    rqGetProfile();
    rqGetMyPrizes();
  }

  private void rqGetMyPrizes() {

    NetworkModule.getServiceV4()
        .getMyPrizes(AppUtil.getToken(getContext()))
        .enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<MyPrizeResponse>() {
          @Override
          public void onResponse(Call<MyPrizeResponse> call, Response<MyPrizeResponse> response) {
            myPrizeAdapter.setItems(response.body().getPrizes());
          }
        }));
  }

  private void rqGetProfile() {
    NetworkModule.getService()
        .getProfileUser(AppUtil.getToken(getContext()))
        .enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<AccountResponse>() {
          @Override
          public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
            Profile profile = response.body().getProfile();
            // Points are saved under "point" and the whole profile through PrefUtil before the
            // view check, so preferences still update when the view was destroyed while the
            // request was in flight.
            PrefUtil.saveInt(getContext(), "point", profile.getMembershipPoints());
            PrefUtil.saveDataUser(profile, getContext());
            // getView() returns null after onDestroyView, when unbind has already set the bound
            // fields to null; returning here avoids writing to them.
            if (getView() == null) {
              return;
            }
            setupProfile(profile);
          }
        }));
  }

  private void setupProfile(Profile profile) {
    // Picasso shows ic_default_ava while the avatar loads. With no avatar URL, ivAva keeps
    // whatever its layout gives it.
    if (profile.getAvatar() != null) {
      Picasso.get().load(profile.getAvatar()).placeholder(R.drawable.ic_default_ava).into(ivAva);
    }
    AppUtil.loadImage(ivCurrentRank, profile.getMembershipLevel().getIconUrl());
    // Each text field is overwritten only when AppUtil.isNotNull accepts the value; otherwise its
    // previous text stays.
    if (AppUtil.isNotNull(profile.getDisplayName())) {
      tvName.setText(profile.getDisplayName());
    }
    if (AppUtil.isNotNull(profile.getEmail())) {
      tvEmail.setText(profile.getEmail());
    }
    if (AppUtil.isNotNull(profile.getPhone())) {
      tvPhone.setText(profile.getPhone());
    }
    MembershipLevel level = profile.getMembershipLevel();
    // The target is element 1 of the level's condition list, so that list needs at least two
    // entries. Example: 1500 points with condition [1000, 3000] gives the text 1500/3000 before
    // locale formatting, and a bar with max 3000 and progress 1500.
    tvProcess.setText(StringUtil.formatLocaleNumber(profile.getMembershipPoints()) + "/" + StringUtil.formatLocaleNumber(level.getCondition().get(1)));
    pbProcess.setMax(level.getCondition().get(1));
    pbProcess.setProgress(profile.getMembershipPoints());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // From here on, the bound view fields are null and their click listeners are removed.
    unbinder.unbind();
  }

  /**
   * One handler serves four views. The book button notifies the listener and then opens the
   * dialog, while tv_status opens the ranking sheet directly without going through the listener.
   */
  @OnClick({R.id.btn_change_profile, R.id.btn_buy_course, R.id.btn_change_book, R.id.tv_status})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_change_profile:
        listener.onProfile();
        break;
      case R.id.btn_buy_course:
        listener.onActiveBook();
        break;
      case R.id.btn_change_book:
        listener.onActiveBook();
        showDialog();
        break;
      case R.id.tv_status:
        // Shows the sheet through the hosting activity's fragment manager, so the fragment must be
        // attached when tv_status is tapped.
        new FullScreenRankingFragment().show(getActivity().getSupportFragmentManager(), "fullScreenRankingFragment");
        break;
    }
  }

  /**
   * Implemented by the host; onViewClicked calls onProfile and onActiveBook.
   */
  public interface Listener {
    void onProfile();

    void onRanking();

    void onActiveBook();

  }

  /**
   * Builds a title-less dialog from dialog_ask_book with a transparent window background, so only
   * the layout's own drawing shows. Because it is not cancelable, back presses and outside taps
   * leave it open and only iv_close dismisses it. tv_buy hides the cl_ask_1 section but keeps the
   * dialog open.
   */
  private void showDialog() {
    Dialog dialog = new Dialog(getContext());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(false);
    dialog.setContentView(R.layout.dialog_ask_book);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    ConstraintLayout clFirst = dialog.findViewById(R.id.cl_ask_1);

    dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });

    dialog.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        clFirst.setVisibility(View.GONE);
      }
    });
    dialog.show();
  }

  /**
   * Returns a fixed label string rather than reading the version from package info.
   */
  public static String getVersionName() {
    return "App version: 4.4.4";
  }
}
