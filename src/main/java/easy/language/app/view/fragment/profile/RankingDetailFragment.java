/*
 * Shows another user's learning progress and achievements; that user comes from a serialized User
 * stored in the arguments under "user". onCreateView binds the views, fills in the name and
 * avatar, and builds an adapter over an empty list. It then chains two requests. The file request
 * fills the lesson, exercise and vocabulary counters, and only after that does it start the prizes
 * request, whose achievements go to the adapter. Both requests send the token stored in
 * preferences under "token".
 */
package easy.language.app.view.fragment.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import easy.language.app.R;
import easy.language.app.model.notused.Achievement;
import easy.language.app.model.notused.File;
import easy.language.app.model.notused.PrizeResponse;
import easy.language.app.model.notused.User;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.RankingAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RankingDetailFragment extends Fragment {
  private static final String TAG = RankingDetailFragment.class.getSimpleName();

  @BindView(R.id.ic_logoapp)
  CircleImageView icLogoapp;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_email)
  TextView tvEmail;
  @BindView(R.id.tv_id)
  TextView tvId;
  @BindView(R.id.tv_learn_finish)
  TextView tvLearnFinish;
  @BindView(R.id.tv_exercise_finish)
  TextView tvExerciseFinish;
  @BindView(R.id.tv_vocabulary_finish)
  TextView tvVocabularyFinish;
  @BindView(R.id.rcv_ranking)
  RecyclerView rcvRanking;
  Unbinder unbinder;
  /**
   * Starts empty when handed to the adapter; the achievements from the prizes response reach the
   * adapter through setData.
   */
  List<Achievement> achievements;
  RankingAdapter adapter;
  User user;

  public RankingDetailFragment() {

  }

  /**
   * The Bundle created here is empty, yet onCreateView reads "user" from the arguments, so a
   * caller must add a User under that key before the view is created.
   */
  public static RankingDetailFragment getInstance() {
    Bundle args = new Bundle();
    RankingDetailFragment fragment = new RankingDetailFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_ranking_detail, container, false);
    unbinder = ButterKnife.bind(this, view);
    // A serialized User must be present under "user"; every line after this one reads from it.
    user = (User) getArguments().getSerializable("user");
    if (user.getDisplayName() != null) tvName.setText(user.getDisplayName());
    // The avatar is loaded only for a non-null, non-empty URL; otherwise icLogoapp keeps its
    // layout image.
    if (user.getAvatar() != null && !user.getAvatar().isEmpty())
      Picasso.get().load(user.getAvatar()).into(icLogoapp);

    achievements = new ArrayList<>();
    adapter = new RankingAdapter(getContext(), achievements);
    rcvRanking.setAdapter(adapter);
    rqLearningFile(user.getUserId());

    return view;
  }

  private void rqLearningFile(final String id) {
    NetworkModule.getService().getFile(PrefUtil.getString(getContext(), "token"), id)
      .enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<File>() {
        @Override
        public void onResponse(Call<File> call, Response<File> response) {
          // unbind sets tvLearnFinish to null, so a null value here means the view was destroyed
          // before the response arrived; nothing is updated and no prizes request follows.
          if (tvLearnFinish == null) return;
          File file = response.body();
          // Each counter shows completed over total; for example, 3 finished lessons out of 10
          // shows "3/10".
          tvLearnFinish.setText(file.getNCompletedLessons() + "/" + file.getNLessons());
          tvExerciseFinish.setText(file.getNCompletedExercises() + "/" + file.getNExercises());
          tvVocabularyFinish.setText(file.getNExpertVocabularies() + "/" + file.getNVocabularies());
          // Chaining means the achievements load only after the counters are filled, using the
          // same user id.
          rqLearningPrizes(id);
        }
      }));
  }

  private void rqLearningPrizes(String id) {
    NetworkModule.getService().getPrizesWithUserId(PrefUtil.getString(getContext(), "token"), id)
      .enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<PrizeResponse>() {
        @Override
        public void onResponse(Call<PrizeResponse> call, Response<PrizeResponse> response) {
          adapter.setData(response.body().getAchievements());
        }
      }));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
