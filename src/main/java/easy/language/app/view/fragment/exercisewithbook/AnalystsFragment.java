/*
 * Shows a user's exam results in three tabbed panels: statistics with four pie charts and a
 * top-five list, a paged and searchable exam history, and a paged list of wrongly answered
 * questions. On view creation the exam categories are fetched once. Their titles follow a fixed
 * first entry and feed all three spinners, so spinner index i maps to examCategories.get(i - 1).
 * Each spinner selection or paging click enqueues a Retrofit call. Its callback, only while the
 * view still exists, fills an adapter and switches a panel background depending on whether the
 * result is empty. The fields categoryId, keySearchHistory, historyPage and wrongPage carry the
 * current filter and page between clicks and callbacks, and item taps reach the host through
 * Listener.
 */
package easy.language.app.view.fragment.exercisewithbook;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.exercise.ExamCategory;
import easy.language.app.model.exercise.ExamCategoryResponse;
import easy.language.app.model.exercise.HistoryResponse;
import easy.language.app.model.exercise.Result;
import easy.language.app.model.exercise.StatisticResponse;
import easy.language.app.model.exercise.StatisticResult;
import easy.language.app.model.exercise.UserQuestion;
import easy.language.app.model.exercise.WrongAnswerResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.activity.ExerciseManagerActivity;
import easy.language.app.view.adapter.BestExamAdapter;
import easy.language.app.view.adapter.WrongAnswerAdapter;
import easy.language.app.viewmodel.fragment.ResultViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AnalystsFragment extends Fragment {

    private static final String TAG = "AnalystsFragment";
    /**
     * Lower page bounds for both paged lists; MAX_HISTORIES is also the page size sent with every
     * history request.
     */
    public static final int MIN_PAGE_HISTORIES = 1,
            MAX_HISTORIES = 10,
            MIN_PAGE_WRONGS_ANSWERS = 1;
    /**
     * Upper page bounds, kept as mutable statics. The "next" handlers stop at one below them, so
     * with 100 a page counter can reach at most 99.
     */
    public static int MAX_PAGE_HISTORIES = 100,
            MAX_PAGE_WRONGS_ANSWERS = 100;

    /**
     * bestExamAdapter backs the top-five list and historyAdapter the history panel. Both are
     * recreated each time their panel is initialized.
     */
    BestExamAdapter historyAdapter, bestExamAdapter;
    WrongAnswerAdapter wrongAnswerAdapter;
    /**
     * Position 0 holds a fixed entry, and category titles are appended after it in response order.
     * A spinner index i greater than 0 therefore refers to examCategories.get(i - 1).
     */
    List<String> examTitleCategories = new ArrayList<>();
    List<ExamCategory> examCategories = new ArrayList<>();
    /**
     * An empty key means no text filter. The paging handlers use it to choose between the keyed
     * and unkeyed history requests.
     */
    String keySearchHistory = "";
    /**
     * Current page of each paged list. Clicks move it before requesting, and callbacks step it
     * back by one when a page comes back empty.
     */
    int historyPage = MIN_PAGE_HISTORIES, wrongPage = MIN_PAGE_WRONGS_ANSWERS;
    /**
     * An empty id means all categories. It is shared by the history and wrong-answer panels, so
     * whichever of their spinners fired last decides the filter for both.
     */
    String categoryId = "";
    /**
     * Rebuilt for every chart: getEntries replaces pieEntries, then setupPieChart overwrites
     * pieDataSet and pieData.
     */
    ArrayList pieEntries;
    PieDataSet pieDataSet;
    PieData pieData;


    @BindView(R.id.sp_time)
    Spinner spinnerLayout1;
    @BindView(R.id.pieChart1)
    PieChart pieChart1;
    @BindView(R.id.pieChart2)
    PieChart pieChart2;
    @BindView(R.id.pieChart3)
    PieChart pieChart3;
    @BindView(R.id.pieChart4)
    PieChart pieChart4;
    @BindView(R.id.textView1_1)
    TextView textView11;
    @BindView(R.id.textView2_1)
    TextView textView21;
    @BindView(R.id.textView3_1)
    TextView textView31;
    @BindView(R.id.textView4_1)
    TextView textView41;
    @BindView(R.id.rcv_top_5)
    RecyclerView rcvTop5;
    @BindView(R.id.cl_layout_1)
    ConstraintLayout clLayout1;
    @BindView(R.id.cl_layout_2)
    ConstraintLayout clLayout2;
    @BindView(R.id.cl_layout_3)
    ConstraintLayout clLayout3;
    @BindView(R.id.rcv_histories)
    RecyclerView rcvHistories;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rcv_wrong_answer)
    RecyclerView rcvWrongAnswer;
    @BindView(R.id.btn_analysts)
    Button btnAnalysts;
    @BindView(R.id.btn_histories)
    Button btnHistories;
    @BindView(R.id.btn_wrongs)
    Button btnWrongs;
    @BindView(R.id.sp_exam_2)
    Spinner spinnerLayout2;
    @BindView(R.id.sp_time_3)
    Spinner spinnerLayout3;
    @BindView(R.id.linearLayout5)
    LinearLayout linearLayout5;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    /**
     * Obtained from the activity rather than the fragment, so other fragments of the same activity
     * receive the same instance and the selected history result.
     */
    private ResultViewModel viewModel;


    Unbinder unbinder;
    /**
     * Assigned by the cast in onAttach. A host of any other activity type throws
     * ClassCastException there.
     */
    ExerciseManagerActivity main;

    /**
     * Must be set through setListener before any history or wrong-answer item is tapped, because
     * the tap handlers call it directly.
     */
    Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        main = (ExerciseManagerActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analysts, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Uses main, so it depends on onAttach having run first.
        viewModel = ViewModelProviders.of(main).get(ResultViewModel.class);

        // Order matters. init resets the title list to its single fixed entry, and setButton then
        // builds the statistics panel from that entry alone. When the category response arrives,
        // setupList appends the titles and builds that panel again.
        init();
        setButton(R.id.btn_analysts);
        rqExamCategories();
        return view;
    }

    private void init() {
        // Fields outlive the view, so clearing here keeps a recreated view from showing duplicated
        // titles.
        examTitleCategories.clear();
        examCategories.clear();
        examTitleCategories.add("T\u00e2\u0301t ca\u0309 loa\u0323i \u0111\u00ea\u0300");
    }

    private void rqExamCategories() {
        NetworkModule.getService().getExamCategories(AppUtil.getToken(main))
                .enqueue(new RetrofitCallBack<>(main, new RetrofitCallBack.Listener<ExamCategoryResponse>() {
                    @Override
                    public void onResponse(Call<ExamCategoryResponse> call, Response<ExamCategoryResponse> response) {
                        // The response can arrive after onDestroyView has unbound the views.
                        // Returning here keeps the callback from touching them.
                        if (getView() == null) return;
                        setupList(response.body().getExamCategories());
                        examCategories = response.body().getExamCategories();
                    }
                }));
    }


    /**
     * Appends every title after the fixed entry, then rebuilds the statistics spinner. The other
     * two spinners read the same list when their tabs are opened.
     */
    private void setupList(List<ExamCategory> examCategories) {
        this.examCategories = examCategories;
        for (ExamCategory examCategory : examCategories) {
            examTitleCategories.add(examCategory.getTitle());
        }

        initBlock1();
    }

    private void initBlock1() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(main,
                android.R.layout.simple_spinner_item, examTitleCategories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerLayout1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 requests unfiltered statistics and top five. Otherwise the category is
                // looked up one position back, for example i = 2 uses examCategories.get(1).
                if (i == 0) {
                    rqExamStatistics();
                    rqExamHistoriesWithTop();
                } else {
                    rqExamStatistics(examCategories.get(i - 1).getId());
                    rqExamHistoriesWithTop(examCategories.get(i - 1).getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The listener is attached before the adapter and selection are set, so the initial
        // selection reaches it.
        spinnerLayout1.setAdapter(dataAdapter);
        spinnerLayout1.setSelection(0);
        // A fresh adapter with no items. The top-five request fills it when its response arrives.
        bestExamAdapter = new BestExamAdapter(main, new ArrayList<>());
        bestExamAdapter.setListener(new OnClickListenerWithType<Result>() {
            @Override
            public void onClick(Result key) {
            }
        });
        rcvTop5.setAdapter(bestExamAdapter);
        rcvTop5.setHasFixedSize(true);
    }


    /**
     * Requests the top five results for one category. An empty list switches linearLayout5 to the
     * bordered background, and the items are replaced either way.
     */
    private void rqExamHistoriesWithTop(String category) {
        NetworkModule.getService().getHistoriesExercise(
                AppUtil.getToken(main),
                category,
                5
        ).enqueue(new RetrofitCallBack<>(main, new RetrofitCallBack.Listener<HistoryResponse>() {
            @Override
            public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                if (getView() == null) return;
                if (response.body().getUserExams().isEmpty()) linearLayout5.setBackgroundResource(R.drawable.bg_button_border_top);
                else linearLayout5.setBackgroundResource(R.drawable.bg_button);
                bestExamAdapter.setItems(response.body().getUserExams());
            }
        }));

    }
    /**
     * Same as the category variant but without a category filter.
     */
    private void rqExamHistoriesWithTop() {
        NetworkModule.getService().getHistoriesExercise(
                AppUtil.getToken(main),
                5
        ).enqueue(new RetrofitCallBack<>(main, new RetrofitCallBack.Listener<HistoryResponse>() {
            @Override
            public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                if (getView() == null) return;
                if (response.body().getUserExams().isEmpty()) linearLayout5.setBackgroundResource(R.drawable.bg_button_border_top);
                else linearLayout5.setBackgroundResource(R.drawable.bg_button);
                bestExamAdapter.setItems(response.body().getUserExams());
            }
        }));

    }


    /**
     * Fetches statistics for one category and draws them once the response arrives.
     */
    private void rqExamStatistics(String category) {
        NetworkModule.getService().getInfoStatistics(
                AppUtil.getToken(main),
                category
        ).enqueue(new RetrofitCallBack<>(main, new RetrofitCallBack.Listener<StatisticResponse>() {
            @Override
            public void onResponse(Call<StatisticResponse> call, Response<StatisticResponse> response) {
                if (getView() == null) return;
                setupPieChart(response.body().getResult());
            }
        }));
    }

    /**
     * Fetches statistics across all categories.
     */
    private void rqExamStatistics() {
        NetworkModule.getService().getInfoStatistics(
                AppUtil.getToken(main)
        ).enqueue(new RetrofitCallBack<>(main, new RetrofitCallBack.Listener<StatisticResponse>() {
            @Override
            public void onResponse(Call<StatisticResponse> call, Response<StatisticResponse> response) {
                if (getView() == null) return;
                setupPieChart(response.body().getResult());
            }
        }));
    }

    /**
     * Fills the four labels, then draws one chart per figure. Only the first chart's value is
     * derived; the other three are passed through as percentages.
     */
    private void setupPieChart(StatisticResult result) {
        Log.d(TAG, "setupPieChart: " + result);
        textView11.setText(result.getNTookExams() + "/" + result.getNExams());
        textView21.setText(result.getNPasses()+"%");
        textView31.setText(result.getAverageTime() + "%");
        textView41.setText(result.getAverageRight() + "%");
        // Share of exams taken, as a percent. Taking 3 of 12 gives 3 * 1.0 / 12 * 100 = 25.0, and
        // zero exams yields 0 instead of dividing by zero.
        setupPieChart(pieChart1, result.getNExams() == 0 ? 0 : (float)((result.getNTookExams()*1.0/result.getNExams())*100));
        setupPieChart(pieChart2, result.getNPasses());
        setupPieChart(pieChart3, result.getAverageTime());
        setupPieChart(pieChart4, result.getAverageRight());
    }

    /**
     * Draws the value as a two-slice ring, the value against its remainder to 100. Labels, legend,
     * markers and description are all turned off.
     */
    private void setupPieChart(PieChart pieChart, float number) { // Percent
        Log.d(TAG, "setupPieChart: " + number);
        getEntries(number);
        pieDataSet = new PieDataSet(pieEntries, "");
        pieData = new PieData(pieDataSet);
        pieChart.setUsePercentValues(false);
        Description description = new Description();
        description.setText("");
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setDrawSliceText(false);
        pieChart.setDrawMarkers(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDescription(description);
        pieChart.setData(pieData);
        pieChart.invalidate();
        // Colors apply in entry order: green for the value slice and the border color for the
        // remainder.
        int[] colorClassArray = new int[]{main.getResources().getColor(R.color.green), main.getResources().getColor(R.color.semi_border)};
        pieDataSet.setColors(colorClassArray);
        pieDataSet.setSliceSpace(2f);
        // The formatter returns an empty string, so no numbers are printed on the slices.
        pieDataSet.setValueFormatter(new MyValueFormatter());
    }

    /**
     * For 25 the entries are 25 and 75. A value above 100 gives a negative second entry.
     */
    private void getEntries(float number) {
        pieEntries = new ArrayList<>();
        pieEntries.add(new PieEntry(number, 0));
        pieEntries.add(new PieEntry(100 - number, 1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are released, which is why every callback checks getView
        // first.
        unbinder.unbind();
    }


    /**
     * Tab buttons switch panels, and the link text opens the history tab. Arrow icons page their
     * lists, and the clear icon resets the search.
     */
    @OnClick({R.id.btn_analysts, R.id.btn_histories, R.id.btn_wrongs, R.id.iv_next_layout_3, R.id.iv_previous_layout_3, R.id.iv_next, R.id.iv_previous, R.id.iv_clear, R.id.tv_view_histories})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_analysts:
                setButton(R.id.btn_analysts);
                break;
            case R.id.btn_histories:
                setButton(R.id.btn_histories);
                break;
            case R.id.btn_wrongs:
                setButton(R.id.btn_wrongs);
                break;
            case R.id.tv_view_histories:
                setButton(R.id.btn_histories);
                break;
            case R.id.iv_next_layout_3:
                // Stops one below the maximum: with 100, the last page requested is 99. The
                // counter is incremented before the request, and an empty response steps it back.
                if (wrongPage >= MAX_PAGE_WRONGS_ANSWERS - 1) return;
                wrongPage += 1;
                if(categoryId.isEmpty()) rqWrongAnswers(wrongPage);
                else rqWrongAnswers(categoryId, wrongPage);
                break;
            case R.id.iv_previous_layout_3:
                if (wrongPage <= MIN_PAGE_WRONGS_ANSWERS) return;
                wrongPage -= 1;
                if(categoryId.isEmpty()) rqWrongAnswers(wrongPage);
                else rqWrongAnswers(categoryId, wrongPage);
                break;
            case R.id.iv_next:
                if (historyPage >= MAX_PAGE_HISTORIES - 1) return;
                historyPage += 1;
                // Picks one of four history requests, depending on whether a search key and a
                // category are set.
                if (!keySearchHistory.isEmpty()) {
                    if (categoryId.isEmpty()) rqExamHistoriesWithKey(keySearchHistory, historyPage);
                    else rqExamHistoriesWithKey(categoryId, keySearchHistory, historyPage);
                } else if(categoryId.isEmpty()) rqExamHistories(historyPage);
                else rqExamHistories(categoryId, historyPage);
                break;
            case R.id.iv_previous:
                // Page 1 is the floor, so no request is made when already on it.
                if (historyPage <= MIN_PAGE_HISTORIES) return;
                historyPage -= 1;
                if (!keySearchHistory.isEmpty()) {
                    if (categoryId.isEmpty()) rqExamHistoriesWithKey(keySearchHistory, historyPage);
                    else rqExamHistoriesWithKey(categoryId, keySearchHistory, historyPage);
                } else if(categoryId.isEmpty()) rqExamHistories(historyPage);
                else rqExamHistories(categoryId, historyPage);
                break;
            case R.id.iv_clear:
                // Drops the search key and restarts at page 1 but keeps the current category
                // filter.
                ivClear.setVisibility(View.GONE);
                edtSearch.setText("");
                keySearchHistory = "";
                historyPage = MIN_PAGE_HISTORIES;
                if(categoryId.isEmpty()) rqExamHistories( historyPage);
                else rqExamHistories( categoryId, historyPage);
                break;
        }
    }

    /**
     * Resets all three buttons and hides all three panels, then highlights and shows only the
     * chosen one. Each call rebuilds that panel and requests its data again, resetting its spinner
     * to index 0.
     */
    private void setButton(int id) {
        btnAnalysts.setBackgroundResource(R.drawable.bg_border_button_3);
        btnHistories.setBackgroundResource(R.drawable.bg_border_button_3);
        btnWrongs.setBackgroundResource(R.drawable.bg_border_button_3);
        clLayout1.setVisibility(View.GONE);
        clLayout2.setVisibility(View.GONE);
        clLayout3.setVisibility(View.GONE);
        switch (id) {
            case R.id.btn_analysts:
                btnAnalysts.setBackgroundResource(R.drawable.bg_border_button);
                clLayout1.setVisibility(View.VISIBLE);
                initBlock1();
                break;
            case R.id.btn_histories:
                btnHistories.setBackgroundResource(R.drawable.bg_border_button);
                clLayout2.setVisibility(View.VISIBLE);
                initBlock2();
                break;
            case R.id.btn_wrongs:
                btnWrongs.setBackgroundResource(R.drawable.bg_border_button);
                clLayout3.setVisibility(View.VISIBLE);
                initBlock3();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the wrong-answer panel. Its spinner shares categoryId with the history panel.
     */
    private void initBlock3() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(main,
                android.R.layout.simple_spinner_item, examTitleCategories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerLayout3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any change of category restarts paging at page 1.
                wrongPage = MIN_PAGE_WRONGS_ANSWERS;
                if (i == 0) {
                    categoryId = "";
                    rqWrongAnswers(wrongPage);
                } else {
                    // Stores the id so later paging clicks keep the same filter.
                    categoryId = examCategories.get(i - 1).getId();
                    rqWrongAnswers(examCategories.get(i - 1).getId(), wrongPage);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerLayout3.setAdapter(dataAdapter);
        spinnerLayout3.setSelection(0);
        // A fresh adapter is created each time the tab is opened, replacing the previous one.
        wrongAnswerAdapter = new WrongAnswerAdapter(main);
        wrongAnswerAdapter.setListener(new OnClickListenerWithType<UserQuestion>() {
            @Override
            public void onClick(UserQuestion key) {
                // Forwards the tapped question to the host.
                listener.onViewWrongAnswer(key);
            }
        });
        rcvWrongAnswer.setAdapter(wrongAnswerAdapter);
        rcvWrongAnswer.setHasFixedSize(true);
    }

    /**
     * Requests one page of ten wrong answers for a category.
     */
    private void rqWrongAnswers(String category, int page) {
        NetworkModule.getService().getWrongAnswer(
                AppUtil.getToken(main),
                category,
                page,
                10
        ).enqueue(new RetrofitCallBack<>(main, new RetrofitCallBack.Listener<WrongAnswerResponse>() {
            @Override
            public void onResponse(Call<WrongAnswerResponse> call, Response<WrongAnswerResponse> response) {
                if (getView() == null) return;
                if (response.body().getUserQuestions().isEmpty()) {
                    // An empty page steps the counter back by one, so the next press requests that
                    // page number again. Past page 1 the last page stays shown; on page 1 the
                    // adapter receives the empty list.
                    wrongPage--;
                    if (page > MIN_PAGE_WRONGS_ANSWERS) return;
                    linearLayout3.setBackgroundResource(R.drawable.bg_button_border_top);
                } else {
                    linearLayout3.setBackgroundResource(R.drawable.bg_button);
                }
                wrongAnswerAdapter.setItems(response.body().getUserQuestions());
            }
        }));
    }

    /**
     * Same as the category variant but unfiltered. Empty-page handling is identical: the page
     * steps back, and past page 1 the previous items stay.
     */
    private void rqWrongAnswers(int page) {
        NetworkModule.getService().getWrongAnswer(
                AppUtil.getToken(main),
                page,
                10
        ).enqueue(new RetrofitCallBack<>(main, new RetrofitCallBack.Listener<WrongAnswerResponse>() {
            @Override
            public void onResponse(Call<WrongAnswerResponse> call, Response<WrongAnswerResponse> response) {
                if (getView() == null) return;
                if (response.body().getUserQuestions().isEmpty()) {
                    wrongPage--;
                    if (page > MIN_PAGE_WRONGS_ANSWERS) return;
                    linearLayout3.setBackgroundResource(R.drawable.bg_button_border_top);
                } else {
                    linearLayout3.setBackgroundResource(R.drawable.bg_button);
                }
                wrongAnswerAdapter.setItems(response.body().getUserQuestions());
            }
        }));
    }


    /**
     * Builds the history panel: category spinner, result list, and a search field that starts a
     * keyed search on an editor action.
     */
    private void initBlock2() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(main,
                android.R.layout.simple_spinner_item, examTitleCategories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerLayout2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any change of category restarts paging at page 1, without the search key.
                keySearchHistory = "";
                historyPage = MIN_PAGE_HISTORIES;
                if (i == 0) {
                    categoryId = "";
                    rqExamHistories( historyPage);
                }
                else {
                    categoryId = examCategories.get(i - 1).getId();
                    // The id is stored above so that paging and search keep the same category.
                    rqExamHistories(examCategories.get(i - 1).getId(), historyPage);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerLayout2.setAdapter(dataAdapter);
        spinnerLayout2.setSelection(0);
        // Empty until the selection-triggered request returns.
        historyAdapter = new BestExamAdapter(main, new ArrayList<>());
        historyAdapter.setListener(new OnClickListenerWithType<Result>() {
            @Override
            public void onClick(Result key) {
                // The result is stored before the host is notified, so the host can read it from
                // the shared ViewModel.
                viewModel.setResult(key);
                listener.onViewHistory();
            }
        });
        rcvHistories.setAdapter(historyAdapter);
        rcvHistories.setHasFixedSize(true);

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int keyCode, KeyEvent event) {
                // The second parameter is the action id. Masking it with IME_MASK_ACTION is
                // nonzero for any real keyboard action, while a plain key event with action id 0
                // falls through and returns false.
                if ((keyCode & EditorInfo.IME_MASK_ACTION) != 0) {
                    Log.d(TAG, "onEditorAction: " + view.getText().toString());
                    keySearchHistory = view.getText().toString();
                    // A new search starts at page 1 within the current category. Returning true
                    // consumes the action.
                    historyPage = MIN_PAGE_HISTORIES;
                    if (categoryId.isEmpty())
                        rqExamHistoriesWithKey(keySearchHistory, historyPage);
                    else rqExamHistoriesWithKey(categoryId, keySearchHistory, historyPage);
                    return true;
                }
                return false;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the field has text.
                if (editable.toString().isEmpty()) ivClear.setVisibility(View.GONE);
                else ivClear.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Keyed history for one category, ten per page. An empty page steps historyPage back and
     * clears the list. For example, an empty page 3 leaves the counter at 2 with no items shown,
     * and the next press requests page 3 again.
     */
    private void rqExamHistoriesWithKey(String categoryId, String keySearchHistory, int page) {
        NetworkModule.getService().getHistoriesExerciseWithKey(AppUtil.getToken(main), categoryId, keySearchHistory, page, MAX_HISTORIES)
                .enqueue(new RetrofitCallBack<>(main, new RetrofitCallBack.Listener<HistoryResponse>() {
                    @Override
                    public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                        if (getView() == null) return;
                        if (response.body().getUserExams().isEmpty()) {
                            historyPage -= 1;
                            historyAdapter.setItems(new ArrayList<>());
                            linearLayout2.setBackgroundResource(R.drawable.bg_button_border_top);
                        } else {
                            linearLayout2.setBackgroundResource(R.drawable.bg_button);
                            historyAdapter.setItems(response.body().getUserExams());
                        }
                    }
                }));
    }

    /**
     * Same as the category variant, searching across all categories.
     */
    private void rqExamHistoriesWithKey(String keySearchHistory, int page) {
        NetworkModule.getService().getHistoriesExerciseWithKey(AppUtil.getToken(main), keySearchHistory, page, MAX_HISTORIES)
                .enqueue(new RetrofitCallBack<>(main, new RetrofitCallBack.Listener<HistoryResponse>() {
                    @Override
                    public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                        if (getView() == null) return;
                        if (response.body().getUserExams().isEmpty()) {
                            historyPage -= 1;
                            historyAdapter.setItems(new ArrayList<>());
                            linearLayout2.setBackgroundResource(R.drawable.bg_button_border_top);
                        } else {
                            linearLayout2.setBackgroundResource(R.drawable.bg_button);
                            historyAdapter.setItems(response.body().getUserExams());
                        }
                    }
                }));
    }

    /**
     * Unkeyed history for one category. An empty page clears the list and steps the counter back,
     * unlike the wrong-answer panel, which keeps the previous items.
     */
    private void rqExamHistories(String category, int page) {
        NetworkModule.getService().getHistoriesExercise(
                AppUtil.getToken(main),
                category,
                page, MAX_HISTORIES
        ).enqueue(new RetrofitCallBack<>(main, new RetrofitCallBack.Listener<HistoryResponse>() {
            @Override
            public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                if (getView() == null) return;
                if (response.body().getUserExams().isEmpty()) {
                    historyPage -= 1;
                    historyAdapter.setItems(new ArrayList<>());
                    linearLayout2.setBackgroundResource(R.drawable.bg_button_border_top);
                } else {
                    linearLayout2.setBackgroundResource(R.drawable.bg_button);
                    historyAdapter.setItems(response.body().getUserExams());
                }
            }
        }));

    }

    /**
     * Unkeyed history across all categories, with the same empty-page handling.
     */
    private void rqExamHistories(int page) {
        NetworkModule.getService().getHistoriesExercise(
                AppUtil.getToken(main),
                page, MAX_HISTORIES
        ).enqueue(new RetrofitCallBack<>(main, new RetrofitCallBack.Listener<HistoryResponse>() {
            @Override
            public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                if (getView() == null) return;
                if (response.body().getUserExams().isEmpty()) {
                    historyPage -= 1;
                    historyAdapter.setItems(new ArrayList<>());
                    linearLayout2.setBackgroundResource(R.drawable.bg_button_border_top);
                } else {
                    linearLayout2.setBackgroundResource(R.drawable.bg_button);
                    historyAdapter.setItems(response.body().getUserExams());
                }
            }
        }));

    }

    /**
     * Implemented by the host to open a wrong answer or the history result stored in the
     * ViewModel.
     */
    public interface Listener {
        void onViewWrongAnswer(UserQuestion key);

        void onViewHistory();
    }

    /**
     * Blanks every slice value so the charts show colors only.
     */
    public class MyValueFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            return "";
        }
    }
}
