/*
 * Home screen that lists, in an expandable view, the topics and lessons of the book saved in
 * preferences. init installs an empty adapter and, when AppUtil reports no CRM id, opens a form
 * dialog whose confirmation reloads the user profile into preferences. Each onResume refetches the
 * topics for the saved book, marks the last lesson of each topic and passes the topic list and a
 * title-keyed lesson map to the adapter. Gift and recent-lesson clicks arrive from the binding and
 * are forwarded to the Listener.
 */
package easy.language.app.view.fragment.home;

import android.app.Dialog;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import easy.language.app.R;
import easy.language.app.base.view.BaseFragmentBinding;
import easy.language.app.base.vm.BaseViewModel;
import easy.language.app.databinding.FragmentHomeBinding;
import easy.language.app.model.notused.AccountResponse;
import easy.language.app.model.notused.Lesson;
import easy.language.app.model.notused.Profile;
import easy.language.app.model.notused.Topic;
import easy.language.app.model.notused.TopicResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.DialogUtil;
import easy.language.app.util.NpaLinearLayoutManager;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.TopicExpandableAdapter;
import easy.language.app.viewmodel.fragment.HomeVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeFragment extends BaseFragmentBinding implements HomeVM.Listener {
  private static final String TAG = "HomeFragment";
  private HomeVM viewModel;
  private FragmentHomeBinding binding;
  private TopicExpandableAdapter adapter;
  /**
   * The host sets this through setListener; the gift and recent-lesson clicks call it directly.
   */
  Listener listener;

  private List<Topic> list = new ArrayList<>();
  /**
   * Maps topic titles to their lessons, so two topics with the same title keep only the later
   * one's lessons, because HashMap.put replaces the earlier entry.
   */
  private HashMap<String, List<Lesson>> hashMap = new HashMap<>();

  public static HomeFragment getInstance(){
    Bundle bundle = new Bundle();
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  protected BaseViewModel getViewModel() {
    viewModel = new HomeVM(self);
    return viewModel;
  }

  @Override
  protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
    binding = (FragmentHomeBinding) viewDataBinding;
    binding.setViewModel(viewModel);
    binding.setListener(this);
  }

  @Override
  protected void initView(View view) {
    init();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Topics reload on every resume, not only on first creation; if no book is saved, no request
    // is made and the list keeps its previous contents.
    if(PrefUtil.getBook(getContext()) != null) {
      getTopics(PrefUtil.getBook(getContext()).getId());
    }
  }

  private void init() {
    adapter = new TopicExpandableAdapter(getContext(), new ArrayList<>(), new HashMap<>());
    binding.rcvTopic.setLayoutManager(new NpaLinearLayoutManager(getContext(), NpaLinearLayoutManager.VERTICAL, false));
    binding.rcvTopic.setAdapter(adapter);
    // The CRM form is checked once per view creation, in initView, not on each resume.
    if(!AppUtil.isExistsCRMId(getContext())) {
      rqCrmForm();
    }
  }

  private void rqCrmForm() {
    DialogUtil.showDialogFormCRM(getActivity(), new DialogUtil.OnClickListener() {
      @Override
      public void onClickPositive(Dialog dialog) {
        // The profile request is only enqueued here, so the success toast appears before the
        // profile reply arrives.
        rqGetProfileUser(AppUtil.getToken(getContext()));
        Toast.makeText(getContext(), "Cập nhật thông tin thành công!", Toast.LENGTH_SHORT).show();
      }
    });
  }

  private void rqGetProfileUser(String token) {
    NetworkModule.getService().getProfileUser(token)
        .enqueue(new RetrofitCallBack<AccountResponse>(getActivity(), new RetrofitCallBack.Listener<AccountResponse>() {
          @Override
          public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
            Profile profile = response.body().getProfile();
            // Null membership points are saved as 0, and other values are saved through intValue;
            // the whole profile is then saved as user data.
            PrefUtil.saveInt(self,"point", profile.getMembershipPoints() == null ? 0 : profile.getMembershipPoints().intValue());
            PrefUtil.saveDataUser(response.body().getProfile(), getContext());
          }
        }));

  }

  private void getTopics(String book_id) {
    NetworkModule.getService().getListTopic(PrefUtil.getString(getContext(), "token"), book_id)
        .enqueue(new RetrofitCallBack<>(getActivity(), new RetrofitCallBack.Listener<TopicResponse>() {
          @Override
          public void onResponse(Call<TopicResponse> call, Response<TopicResponse> response) {
            binding.layoutContainer.setVisibility(View.VISIBLE);
            List<Topic> topics = response.body().getTopics();
            // Each response fills fresh collections, so the adapter's current data stays intact
            // until setData and overlapping responses do not append to one another.
            list = new ArrayList<>();
            hashMap = new HashMap<>();
            list.addAll(topics);
            // Only the lesson at index size - 1 of each topic gets setLast(true); a topic with 3
            // lessons marks index 2, and a topic with no lessons marks none.
            for (int i = 0; i < list.size(); i++) {
              for (int k = 0; k < list.get(i).getLessons().size(); k++) {
                if (k == list.get(i).getLessons().size() - 1) {
                  list.get(i).getLessons().get(k).setLast(true);
                }
              }
              hashMap.put(list.get(i).getTitle(), list.get(i).getLessons());
            }
            // Recycled item views are discarded before the new data is set, so views built for the
            // old rows are not reused for the new ones.
            binding.rcvTopic.getRecycledViewPool().clear();
            adapter.setData(list, hashMap);
          }
        }));
  }

  @Override
  public void onClickGift(View view) {
    listener.onGift();
  }

  @Override
  public void onClickRecentLesson(View view) {
    listener.onRecentLearnClick();
  }

  @Override
  protected int getLayoutInflate() {
    return R.layout.fragment_home;
  }


  /**
   * Implemented by the host to receive the two clicks this screen cannot handle itself.
   */
  public interface Listener {
    void onGift();

    void onRecentLearnClick();
  }
}
