/*
 * Shows chat history in pages of ten, for either the topic named by the launching intent or all
 * topics. The bottom navigation switches between these two modes. historyPage, MAX_HISTORY and
 * isFullHistorMode are shared by the navigation listener, the next/previous buttons and both
 * request callbacks. sendRqHistory reads the mode and issues the matching request. When a page
 * comes back empty, the callbacks step back one page and lower the cap so the next button stops
 * there.
 */
package easy.language.app.view.activity;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import easy.language.app.R;
import easy.language.app.base.EasyLanguageActivity;
import easy.language.app.model.learnonline.HistoryResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.HistoryAdapter;

import retrofit2.Call;
import retrofit2.Response;

public class ChatHistoryActivity extends EasyLanguageActivity {

  private static final String TAG = "ChatHistoryActivity";
  @BindView(R.id.rcv_histories)
  RecyclerView rcvHistories;
  @BindView(R.id.bottom_navigation)
  BottomNavigationView bnvMenu;
  HistoryAdapter historyAdapter;
  String topic_id;
  /**
   * The 1-based page last requested. It is also the page the list is showing, because an empty
   * reply steps it back.
   */
  int historyPage = 1;
  /**
   * Upper limit for the next button. It starts at 99 and drops to the last non-empty page once an
   * empty page is met. It is static, so every instance of this activity shares one value.
   */
  private static int MAX_HISTORY = 99;
  private static int MAX_ITEM_HISTORY = 10;

  /**
   * Chooses which request sendRqHistory issues: all histories when true, this topic's histories
   * when false.
   */
  boolean isFullHistorMode = false;

  private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener =
      item -> {
        // Changing tab resets the page to 1 and the cap to 99, so the newly chosen list pages from
        // its start.
        switch (item.getItemId()) {
          case R.id.nav_histories:
            isFullHistorMode = true;
            historyPage = 1;
            MAX_HISTORY = 99;
            rqHistories(historyPage);
            return true;
          case R.id.nav_category:
            isFullHistorMode = false;
            historyPage = 1;
            MAX_HISTORY = 99;
            rqHistories(topic_id, historyPage);
            return true;
        }
        return false;
      };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chat_bot_history);
    ButterKnife.bind(this);
    // The topic id arrives in the extra named "type" and is used by every topic-mode request.
    topic_id = getIntent().getStringExtra("type");
    historyAdapter = new HistoryAdapter(this);
    historyAdapter.setListener((v) -> {});
    rcvHistories.setAdapter(historyAdapter);
    rqHistories(topic_id, historyPage);
    bnvMenu.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
  }

  private void rqHistories(String id, int page) {
    NetworkModule.getServiceV3()
        .getHistories(AppUtil.getToken(this), id, page, MAX_ITEM_HISTORY)
        .enqueue(
            new RetrofitCallBack<>(
                this,
                (Call<HistoryResponse> call, Response<HistoryResponse> response) -> {
                  // Example: from page 2, next asks for page 3. If it is empty, historyPage
                  // returns to 2, the page-2 items stay shown and MAX_HISTORY becomes 2. If page 1
                  // is empty, the list is cleared and the cap becomes 1.
                  if (response.body().getHistories().isEmpty()) {
                    if (historyPage > 1) {
                      historyPage--;
                    } else {
                      historyAdapter.setItems(response.body().getHistories());
                    }
                    MAX_HISTORY = historyPage;
                  } else {
                    historyAdapter.setItems(response.body().getHistories());
                  }
                }));
  }

  /**
   * Same paging rules as the topic request, but without a topic id, for the all-histories mode.
   */
  private void rqHistories(int page) {
    NetworkModule.getServiceV3()
        .getHistories(AppUtil.getToken(this), page, MAX_ITEM_HISTORY)
        .enqueue(
            new RetrofitCallBack<>(
                this,
                (Call<HistoryResponse> call, Response<HistoryResponse> response) -> {
                  if (response.body().getHistories().isEmpty()) {
                    if (historyPage > 1) {
                      historyPage--;
                    } else {
                      historyAdapter.setItems(response.body().getHistories());
                    }
                    MAX_HISTORY = historyPage;
                  } else {
                    historyAdapter.setItems(response.body().getHistories());
                  }
                }));
  }

  @OnClick({R.id.iv_left, R.id.iv_next, R.id.iv_previous})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.iv_next:
        // With the cap lowered to 2, next on page 2 does nothing. Previous never goes below page
        // 1.
        if (historyPage < MAX_HISTORY) {
          historyPage++;
          sendRqHistory();
        }
        break;
      case R.id.iv_previous:
        if (historyPage > 1) {
          historyPage--;
          sendRqHistory();
        }
        break;
    }
  }

  private void sendRqHistory() {
    if (isFullHistorMode) {
      rqHistories(historyPage);
    } else {
      rqHistories(topic_id, historyPage);
    }
  }
}
