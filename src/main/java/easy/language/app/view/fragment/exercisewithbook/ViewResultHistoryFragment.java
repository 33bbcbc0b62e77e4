/*
 * Shows one saved exam result: a summary block with date, score, time and a pie chart, and a list
 * of per-question answers that opens a detail dialog. The result comes from a ResultViewModel
 * shared through the host activity. Each time the result changes, the fragment stores it, starts a
 * network request for the exam's questions, and fills both blocks at once. The questions arrive
 * later and are flattened into a list that the detail dialog indexes by the tapped row's position,
 * so the dialog does nothing until that request has filled the list.
 */
package easy.language.app.view.fragment.exercisewithbook;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithTypeAndPosition;
import easy.language.app.model.exercise.Answer;
import easy.language.app.model.exercise.Exam;
import easy.language.app.model.exercise.ExamQuestionResponse;
import easy.language.app.model.exercise.Question;
import easy.language.app.model.exercise.QuestionGroup;
import easy.language.app.model.exercise.Result;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.DateUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.util.StringUtil;
import easy.language.app.view.activity.ExerciseManagerActivity;
import easy.language.app.view.adapter.ResultShortAdapter;
import easy.language.app.viewmodel.fragment.ResultViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ViewResultHistoryFragment extends Fragment {
    private static final String TAG = "ViewResultHistoryFragme";
    Unbinder unbinder;
    @BindView(R.id.textView25)
    TextView textView25;
    @BindView(R.id.textView26)
    TextView textView26;
    @BindView(R.id.textView27)
    TextView textView27;
    @BindView(R.id.textView29)
    TextView textView29;
    @BindView(R.id.textView49)
    TextView textView49;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    ResultShortAdapter adapter;
    ExerciseManagerActivity main;
    ResultViewModel viewModel;
    PieDataSet pieDataSet;
    PieData pieData;
    /**
     * Raw list of the three PieEntry slices, rebuilt by getEntries on every setupPieChart call.
     */
    ArrayList pieEntries;

    /**
     * Latest result delivered by the view model, read by both init blocks and by the dialog.
     */
    private Result result;
    /**
     * Flattened questions of the exam in group order. It is cleared and refilled on each response,
     * and stays empty until the first response arrives.
     */
    private List<Question> questions = new ArrayList<>();

    /**
     * The host must be an ExerciseManagerActivity or the cast throws. main then serves as context,
     * as the source of colors and as the view model scope.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.main = (ExerciseManagerActivity) context;
    }

    /**
     * Binds views, then subscribes to the activity-scoped result. removeObservers first drops any
     * observer this fragment registered earlier, so a recreated view does not handle the same
     * result twice.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_view_result_history, container, false);
        unbinder = ButterKnife.bind(this, v);
        viewModel = ViewModelProviders.of(main).get(ResultViewModel.class);
        viewModel.getResult().removeObservers(this);
        viewModel.getResult().observe(this, new Observer<Result>() {
            // The question request is asynchronous, so both blocks are drawn from the result alone
            // while the questions are still loading.
            @Override
            public void onChanged(@Nullable Result result) {
                Log.d(TAG, "onChanged: " + result.getExam().getTitle());
                ViewResultHistoryFragment.this.result = result;
                rqGetQuestions(ViewResultHistoryFragment.this.result.getId());
                initBlock1();
                initBlock2();
            }
        });
        return v;
    }

    /**
     * Fetches the exam questions for a result id, sending the stored token. On a response, the
     * callback passes the body's exam to setupQuestions.
     */
    private void rqGetQuestions(String resultId) {
        NetworkModule.getService().getQuestions(AppUtil.getToken(main), resultId)
                .enqueue(new RetrofitCallBack<>(this.main, new RetrofitCallBack.Listener<ExamQuestionResponse>() {
                    @Override
                    public void onResponse(Call<ExamQuestionResponse> call, Response<ExamQuestionResponse> response) {
                        setupQuestions(response.body().getExam());
                    }
                }));
    }

    /**
     * Leaves the current list untouched when the exam has no question groups.
     */
    private void setupQuestions(Exam exam) {
        if (exam.getQuestionGroups() != null) {
            getListQuestions(exam);
        }
    }

    // Flattens the groups; questions of a multi-question group inherit the group's audio, image and content
    private void getListQuestions(Exam exam) {
        // Clearing first means a later response replaces the list instead of appending to it,
        // which keeps positions aligned with the answer rows.
        questions.clear();
        for (QuestionGroup questionGroup : exam.getQuestionGroups()) {
            // A single-question group is added as it is and inherits nothing. For example, groups
            // of sizes 1 and 3 give four entries, and only the last three carry the group's media.
            if (questionGroup.getQuestions().size() == 1) {
                questions.add(questionGroup.getQuestions().get(0));
            } else {
                for (Question question : questionGroup.getQuestions()) {
                    // Only non-null group values overwrite, and the setters change the Question
                    // objects held by the group itself.
                    if (questionGroup.getAudioUrl() != null) {
                        question.setAudioUrl(questionGroup.getAudioUrl());
                    }
                    if (questionGroup.getImgUrl() != null) {
                        question.setImgUrl(questionGroup.getImgUrl());
                    }
                    if (questionGroup.getContent() != null) {
                        question.setContentGroup(questionGroup.getContent());
                    }
                    questions.add(question);
                }
            }
        }
    }

    /**
     * The adapter reports the tapped Answer and its row position, and that position is then used
     * as an index into questions.
     */
    private void initBlock2() {
        adapter = new ResultShortAdapter(main, result.getAnswers());
        adapter.setListener(new OnClickListenerWithTypeAndPosition<Answer>() {
            @Override
            public void onClick(Answer item, int position) {
                showResultDialog(item, position);
            }
        });
        rcvResult.setAdapter(adapter);
    }

    /**
     * Builds a fresh dialog on each tap. It relies on the answer at a row position and
     * questions.get(position) describing the same question.
     */
    private void showResultDialog(Answer item, int position) {
        // The list is empty until the question request returns, so early taps are ignored.
        if (questions.isEmpty()) return;
        final Dialog dialog = new Dialog(main);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be closed by back or by an outside touch; only the close icon
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_show_result_2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvNumber = dialog.findViewById(R.id.tv_number);
        ImageView ivImage = dialog.findViewById(R.id.imageView);
        WebView wvContent = dialog.findViewById(R.id.webView);
        TextView tvContent = dialog.findViewById(R.id.textView105);
        TextView textView11 = dialog.findViewById(R.id.textView11);
        TextView textView12 = dialog.findViewById(R.id.textView12);
        TextView textView13 = dialog.findViewById(R.id.textView13);

        tvNumber.setText("C\u00e2u ho\u0309i " + item.getIndex());
        // An empty string stands for no image, and loadContentWebview then uses the template
        // without an img tag. A relative path gets the media host prefix because the WebView is
        // loaded with no base URL.
        String imgUrl = "";
        if (questions.get(position).getImgUrl() != null) {
            imgUrl = "https://media.cdn.example" + questions.get(position).getImgUrl();
        }
        // The ImageView is always hidden; any image is drawn inside the WebView instead.
        ivImage.setVisibility(View.GONE);
        // With group content, the WebView shows the shared group text and the text view below
        // shows the question's own content. Without group content, the question's content goes to
        // the WebView and the text view is hidden.
        if (questions.get(position).getContentGroup() != null) {
            loadContentWebview(wvContent, questions.get(position).getContentGroup(), imgUrl);
        } else {
            loadContentWebview(wvContent, questions.get(position).getContent(), imgUrl);
        }
        if (questions.get(position).getContentGroup() != null) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(questions.get(position).getContent());
        } else {
            tvContent.setVisibility(View.GONE);
            tvContent.setText("");
        }
        textView12.setText(StringUtil.formatHtml(questions.get(position).getRight()));
        // For ShortAnswer the stored right value is the answer text. For other types it is an
        // index into the choices, so right "2" shows getAnswers().get(2). A value that is not a
        // number, or is out of range, leaves the field empty.
        if (questions.get(position).getType().equals("ShortAnswer")) {
            textView12.setText(StringUtil.formatHtml(questions.get(position).getRight()));
        } else {
            try {
                int index = Integer.valueOf(questions.get(position).getRight());
                textView12.setText(StringUtil.formatHtml(questions.get(position).getAnswers().get(index)));
            } catch (Exception ex) {
                textView12.setText("");
            }
        }

        // A null answer means the question was left unanswered: a dash is shown with an orange
        // status. Otherwise the user's answer is decoded the same way as the right answer, and
        // isRight picks a green or a red status.
        if (item.getAnswer() != null) {
            if (item.isRight()) {
                if (questions.get(position).getType().equals("ShortAnswer")) {
                    textView11.setText(StringUtil.formatHtml(item.getAnswer()));
                } else {
                    try {
                        int index = Integer.valueOf(item.getAnswer());
                        textView11.setText(StringUtil.formatHtml(questions.get(position).getAnswers().get(index)));
                    } catch (Exception ex) {
                        textView11.setText("");
                    }
                }
                textView13.setTextColor(main.getResources().getColor(R.color.green));
                textView13.setText("\u0110u\u0301ng");
            } else {
                if (questions.get(position).getType().equals("ShortAnswer")) {
                    textView11.setText(StringUtil.formatHtml(item.getAnswer()));
                } else {
                    try {
                        int index = Integer.valueOf(item.getAnswer());
                        textView11.setText(StringUtil.formatHtml(questions.get(position).getAnswers().get(index)));
                    } catch (Exception ex) {
                        textView11.setText("");
                    }
                }
                textView13.setTextColor(main.getResources().getColor(R.color.red));
                textView13.setText("Sai");
            }
        } else {
            textView11.setText("-");
            textView13.setTextColor(main.getResources().getColor(R.color.orange));
            textView13.setText("Ch\u01b0a la\u0300m");
        }

        dialog.findViewById(R.id.iv_close).setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Wraps the content in a minimal HTML page and loads it as UTF-8 HTML with a null base URL.
     * When imgUrl is not empty, a full-width img is placed before the content.
     */
    private void loadContentWebview(WebView wvContent, String contentGroup, String imgUrl) {
        String summary = "";
        if (imgUrl.isEmpty()) {
            summary = "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<title>Page Title</title>\n" +
                    "</head>\n" +
                    "<body>\n\n" + contentGroup + "</body>\n" +
                    "</html>";
        } else {
            summary = "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<title>Page Title</title>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "<img src=\"" + imgUrl + "\" style=\"border: none; width: 100%;\" alt=\"California Nature\" />\n" +
                    contentGroup + "</body>\n" +
                    "</html>";
        }
        // JavaScript is turned off before loading. Any exception from the settings call is ignored
        // so that the content still loads.
        try {
            wvContent.getSettings().setJavaScriptEnabled(false);
        } catch (Exception e) {
        }

        wvContent.loadDataWithBaseURL(null, summary, "text/html", "UTF-8", null);
    }

    /**
     * Fills the summary block from result, then draws the chart. The score color compares rights
     * with half the questions using integer division, and the banner uses the rounded-down
     * percent. For example, 7 of 10 gives 7 > 5, so green, and percent 70, shown as "7/10 (70%)".
     */
    private void initBlock1() {
        // Formats the time the exam was taken as day/month/year and 24-hour time, as the history
        // list shows it.
        String textHour = DateUtil.convertTime(result.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy HH:mm");
        textView27.setText("Nga\u0300y la\u0300m ba\u0300i: " + textHour);
        if (result.getRights() > result.getNQuestions() / 2) {
            textView29.setTextColor(main.getResources().getColor(R.color.green));
        } else {
            textView29.setTextColor(main.getResources().getColor(R.color.red));
        }
        int percent = result.getRights() * 100 / result.getNQuestions();
        if (percent >= 50) {
            textView25.setText("CHU\u0301C M\u01af\u0300NG BA\u0323N \u0110A\u0303 V\u01af\u01a0\u0323T QUA BA\u0300I THI");
            textView25.setTextColor(main.getResources().getColor(R.color.green));
        } else {
            textView25.setText("BA\u0323N \u0110A\u0303 KH\u00d4NG V\u01af\u01a0\u0323T QUA BA\u0300I THI");
            textView25.setTextColor(main.getResources().getColor(R.color.red));
        }
        textView29.setText(result.getRights() + "/" + result.getNQuestions() + " (" + percent + "%)");
        // The stored time is multiplied by 1000 and narrowed to int before DateUtil.formatSecond
        // formats it.
        long time = result.getTime() * 1000;
        textView49.setText(DateUtil.formatSecond((int) time));
        setupPieChart();
    }

    /**
     * Builds the dataset from getEntries and turns off entry labels, legend, markers and
     * description, so only the slices and their values remain. The three colors follow the entry
     * order: green, red, orange.
     */
    private void setupPieChart() {
        getEntries();

        pieDataSet = new PieDataSet(pieEntries, "");
        pieData = new PieData(pieDataSet);
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setDrawSliceText(false);
        pieChart.setDrawMarkers(false);
        pieChart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
        pieChart.setData(pieData);
        pieDataSet.setColors(main.getResources().getColor(R.color.green),
                main.getResources().getColor(R.color.red),
                main.getResources().getColor(R.color.orange));
        pieDataSet.setSliceSpace(2F);
        pieDataSet.setValueTextColor(Color.WHITE);
        pieDataSet.setValueTextSize(10F);
        pieDataSet.setValueFormatter(new MyValueFormatter());
    }

    /**
     * Hides the label of an empty slice and drops decimals: 0 gives an empty string, and 3.0 gives
     * "3".
     */
    public class MyValueFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            if (value == 0) return "";
            else return "" + (int) value;
        }
    }

    /**
     * The middle slice is derived. For example, 10 questions with 6 right and 1 not chosen give
     * slices of 6, 3 and 1. Each entry carries 0, 1 or 2 as its data object.
     */
    private void getEntries() {
        pieEntries = new ArrayList();
        pieEntries.add(new PieEntry(result.getRights(), 0));
        pieEntries.add(new PieEntry(result.getNQuestions() - result.getRights() - result.getNotChooses(), 1));
        pieEntries.add(new PieEntry(result.getNotChooses(), 2));
    }

    /**
     * Releases the view fields bound in onCreateView, so they stay null until the view is created
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
