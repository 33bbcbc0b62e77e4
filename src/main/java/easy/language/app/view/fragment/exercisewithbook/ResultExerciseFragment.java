/*
 * Shows the outcome of a finished exercise attempt and lets the user compare it with earlier
 * attempts of the same exam. onCreateView reads the current Result, rank, exam id and question
 * list from the arguments, then fills a summary block with a pie chart, a two-column comparison
 * table and a per-answer list. It also requests the attempt history, whose entries become spinner
 * labels. Choosing a spinner entry fills the earlier-attempt column, asks the server for that
 * attempt's ranking and copies its answers into the list. The results and arraySpinner lists are
 * shared by the main spinner and the per-question dialog, and answer lists are sorted with
 * AppUtil.sort so that one index means the same question everywhere.
 */
package easy.language.app.view.fragment.exercisewithbook;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithTypeAndPosition;
import easy.language.app.model.exercise.Answer;
import easy.language.app.model.exercise.HistoryResponse;
import easy.language.app.model.exercise.Question;
import easy.language.app.model.exercise.Rank;
import easy.language.app.model.exercise.Result;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.DateUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.util.StringUtil;
import easy.language.app.view.activity.DetailExerciseWBookActivity;
import easy.language.app.view.adapter.ResultAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Bound view fields are filled by ButterKnife in onCreateView and set back to null by unbind in
 * onDestroyView, which is why the network callbacks test a view for null before using it.
 */
public class ResultExerciseFragment extends Fragment {
    private static final String TAG = "ResultExerciseFragment";
    @BindView(R.id.pieChart)
    PieChart pieChart;
    PieDataSet pieDataSet;
    PieData pieData;
    /**
     * Raw list of PieEntry objects rebuilt by getEntries each time the chart is set up.
     */
    ArrayList pieEntries;
    @BindView(R.id.tv_total_question)
    TextView tvTotalQuestion;
    @BindView(R.id.textView26)
    TextView textView26;
    @BindView(R.id.textView25)
    TextView textView25;
    @BindView(R.id.view_red_1)
    View viewRed1;
    @BindView(R.id.view_red_2)
    View viewRed2;
    @BindView(R.id.view_red_3)
    View viewRed3;
    @BindView(R.id.view_red_4)
    View viewRed4;
    @BindView(R.id.textView27)
    TextView textView27;
    @BindView(R.id.textView29)
    TextView textView29;
    @BindView(R.id.textView49)
    TextView textView49;
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    @BindView(R.id.textView52)
    TextView textView52;
    @BindView(R.id.textView53)
    TextView textView53;
    @BindView(R.id.sp_time)
    Spinner spinner;
    @BindView(R.id.textView00)
    TextView textView00;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.textView32)
    TextView textView32;
    @BindView(R.id.textView33)
    TextView textView33;
    @BindView(R.id.textView42)
    TextView textView42;
    @BindView(R.id.textView43)
    TextView textView43;
    @BindView(R.id.textView105)
    TextView textView105;
    @BindView(R.id.textView01)
    TextView textView01;
    Unbinder unbinder;
    /**
     * Host activity captured in onAttach; used as the Context for requests, adapters, dialogs and
     * color lookups.
     */
    DetailExerciseWBookActivity main;
    ResultAdapter adapter;
    private Result result;
    /**
     * -1 is the default used when the arguments carry no rank, and it selects the "no ranking"
     * text in initBlock1 and initBlock2.
     */
    private int rank = -1;
    /**
     * Spinner labels, index-parallel with results except when results holds exactly one entry,
     * where a single placeholder label is added instead.
     */
    private List<String> arraySpinner = new ArrayList<String>();
    private List<Result> results = new ArrayList<>();
    private List<Question> questions;
    /**
     * Index of the chosen history entry; it stays -1 until a spinner selection is handled, and
     * loadDataBlock3 reads arraySpinner at this index.
     */
    private int selectPosition = -1;
    private String examId;
    Date currentDate;
    LineData lineData;

    /**
     * The cast requires the host to be a DetailExerciseWBookActivity; any other host throws
     * ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        main = (DetailExerciseWBookActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_exercise, container, false);
        // Views must be bound before the init methods below, because each of them writes into
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        result = (Result) getArguments().getSerializable("result");
        rank = getArguments().getInt("rank", -1);
        examId = getArguments().getString("exam_id");
        // The question list is required: its size is logged right away and the dialog indexes it
        // by answer position.
        questions = (List<Question>) getArguments().getSerializable("question_array");
        Log.d(TAG, "onCreateView: " + questions.size());
        // Sorting the current answers here gives them the same order as the earlier attempts'
        // answers, which loadDataBlock3 and loadNewDataDialog sort the same way and then match by
        // index.
        AppUtil.sort(result.getAnswers());


        // Only enqueues the history request; the three init blocks run at once, and initBlock3
        // creates the adapter that loadDataBlock3 later updates after the history response is
        // handled.
        rqHistoriesAnswer(examId);
        initBlock1();
        initBlock2();
        initBlock3();


        return view;
    }

    /**
     * Replaces results and arraySpinner with the server's attempt list and rebuilds the spinner
     * from them.
     */
    private void rqHistoriesAnswer(String examId) {
        NetworkModule.getService().getHistoriesExercise(AppUtil.getToken(main), examId).enqueue(new RetrofitCallBack<HistoryResponse>(main, new RetrofitCallBack.Listener<HistoryResponse>() {
            @Override
            public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                // A null spinner means the view has been unbound, so the response is dropped
                // instead of touching views that no longer exist.
                if (spinner == null) {
                    return;
                }
                results.clear();
                arraySpinner.clear();
                results.addAll(response.body().getUserExams());
                setupSpinner();
            }
        }));
    }

    /**
     * Builds one label per history entry; a history of exactly one entry gets a single placeholder
     * label, and selecting it loads nothing.
     */
    private void setupSpinner() {
        if (results.size() == 1) {
            arraySpinner.add("Ch\u01b0a co\u0301 d\u01b0\u0303 li\u00ea\u0323u");
        } else {
            for (int i = 0; i < results.size(); i++) {
                // Labels count down from results.size(): with three results, index 0 is labelled 3
                // and index 2 is labelled 1. The timestamp is reformatted from the ISO pattern
                // with a literal Z to day/month/year hour:minute.
                String lanthi = "L\u00e2\u0300n " + (results.size() -i) + " (" + DateUtil.convertTime(results.get(i).getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy HH:mm") + ")";
                arraySpinner.add(lanthi);
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(main,
                android.R.layout.simple_spinner_item, arraySpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // With a single entry there is no earlier attempt to load, so the comparison
                // column keeps its "-" placeholders.
                if (results.size() == 1) {
                    return;
                }
                // selectPosition must be set before loadDataBlock3, which uses it to pick the
                // label shown above the list.
                selectPosition = i;
                loadDataBlock2(results.get(i));
                loadDataBlock3(results.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner.setAdapter(adapter);
        // Selecting index 0 after setting the adapter makes the spinner report that item, so the
        // comparison loads for the first history entry without a user tap.
        spinner.setSelection(0);

    }


    /**
     * Shows which history entry is being compared and copies that attempt's correctness and chosen
     * answer into the current answers as their "pre" values.
     */
    private void loadDataBlock3(Result result) {
        textView105.setVisibility(View.VISIBLE);
        textView105.setText("So v\u01a1\u0301i " + arraySpinner.get(selectPosition));
        // The earlier attempt's answers are sorted in place so that index i lines up with the
        // already sorted current answers.
        AppUtil.sort(result.getAnswers());
        // Copy the selected earlier attempt's answers onto the current result for comparison
        for (int i = 0; i < this.result.getAnswers().size(); i++) {
            // The loop runs over the current attempt's answers and reads the earlier attempt at
            // the same index, so the earlier list must be at least as long.
            this.result.getAnswers().get(i).setPreRight(result.getAnswers().get(i).isRight());
            if (result.getAnswers().get(i).getAnswer() == null) {
                this.result.getAnswers().get(i).setPreAnswer(null);
            } else {
                this.result.getAnswers().get(i).setPreAnswer(result.getAnswers().get(i).getAnswer());
            }

        }
        // The adapter receives the current answers, which now carry the earlier values, so the
        // list can show both attempts per question.
        adapter.setItems(this.result.getAnswers(),true);
    }


    /**
     * Fills the earlier-attempt column of the comparison table (time, right, wrong, unanswered),
     * using the same formulas initBlock2 uses for the current attempt.
     */
    private void loadDataBlock2(Result result) {
        String lantruoc = DateUtil.convertTime(result.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy HH:mm");
        textView01.setText("L\u00e2\u0300n thi tr\u01b0\u01a1\u0301c \n" + lantruoc + ")");
        // The stored time is scaled by 1000 before DateUtil.formatSecond formats it, the same
        // scaling the current attempt's time gets.
        long pretime = result.getTime() * 1000;
        textView13.setText(DateUtil.formatSecond((int) pretime));
        // Percentages are truncated, not rounded: 2 right out of 3 gives 66.67, shown as "2/3
        // (66%)".
        textView23.setText(result.getRights() + "/" + result.getNQuestions() + " (" + (int) ((result.getRights() * 1.0 / result.getNQuestions()) * 100) + "%)");
        // Wrong count is everything neither right nor left unanswered: 20 questions, 12 right and
        // 3 unanswered give 5, shown as "5/20 (25%)".
        int noSai = result.getNQuestions() - result.getNotChooses() - result.getRights();
        textView33.setText(noSai + "/" + result.getNQuestions() + " (" + (int) ((noSai * 1.0 / result.getNQuestions()) * 100) + "%)");
        textView43.setText(result.getNotChooses() + "/" + result.getNQuestions() + " (" + (int) ((result.getNotChooses() * 1.0 / result.getNQuestions()) * 100) + "%)");
        // The ranking cell is reset to "-" below, and rqGetRanking fills it in later when its
        // response comes back.
        rqGetRanking(result.getId());
        textView53.setText("-");


    }

    /**
     * Requests the ranking for one earlier attempt by its id and writes the returned percentage
     * into the comparison table's ranking cell.
     */
    private void rqGetRanking(String resultId) {
        NetworkModule.getService().getRankingExercise(AppUtil.getToken(main), resultId).enqueue(new RetrofitCallBack<Rank>(main, new RetrofitCallBack.Listener<Rank>() {
            @Override
            public void onResponse(Call<Rank> call, Response<Rank> response) {
                // Skips the update when the views have been unbound before the response arrived.
                if (textView53 == null) {
                    return;
                }
                textView53.setText("Top " + response.body().getRank() + "% s\u00f4\u0301 ng\u01b0\u01a1\u0300i thi \u0111i\u00ea\u0309m cao");
            }
        }));
    }


    /**
     * Creates the answer list adapter over the current attempt's sorted answers; tapping an item
     * opens the detail dialog for that position.
     */
    private void initBlock3() {
        adapter = new ResultAdapter(main, result.getAnswers());
        adapter.setListener(new OnClickListenerWithTypeAndPosition<Answer>() {
            @Override
            public void onClick(Answer answer, int position) {
                // With no questions there is nothing to show for any position, so taps are
                // ignored.
                if(questions.isEmpty()){
                    return;
                }
                showResultDialog(answer, position);
            }
        });
        rcvResult.setAdapter(adapter);
    }

    /**
     * Builds a dialog for one question: its content and optional image in a WebView, this
     * attempt's answer, and a spinner for picking an earlier attempt's answer to compare. position
     * indexes both questions and the sorted answer lists, so these must stay aligned.
     */
    private void showResultDialog(Answer answer, int position) {
        Log.d(TAG, "showResultDialog: " + answer);
        Log.d(TAG, "showResultDialog: " + questions.get(position));


        Dialog dialog = new Dialog(main);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed with back or an outside tap; only the close icon below
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_show_result);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv_number = dialog.findViewById(R.id.tv_number);
        WebView webView = dialog.findViewById(R.id.webView);
        // These locals come from the dialog layout and share ids with the fragment's bound fields,
        // but they are separate views.
        TextView textView105 = dialog.findViewById(R.id.textView105);
        TextView tv_answer = dialog.findViewById(R.id.tv_answer);
        TextView tv_result = dialog.findViewById(R.id.tv_result);
        TextView textView12 = dialog.findViewById(R.id.textView12);
        TextView textView22 = dialog.findViewById(R.id.textView22);
        TextView textView13 = dialog.findViewById(R.id.textView13);
        TextView textView23 = dialog.findViewById(R.id.textView23);
        Spinner spinner = dialog.findViewById(R.id.sp_time);
        // The dialog spinner reuses the fragment's arraySpinner labels, so its index i maps to
        // results.get(i), the same as the main spinner.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(main,
                R.layout.spinner_item, arraySpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p, View v, int i, long id) {
                // A single history entry means there is no earlier answer, so the earlier-attempt
                // cells just show "-".
                if (results.size() == 1) {
                    textView13.setText("-");
                    textView23.setText("-");
                    return;
                }
                loadNewDataDialog(results.get(i), position, tv_result, textView13, textView23);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner.setAdapter(adapter);
        spinner.setSelection(0);


        tv_number.setText("C\u00e2u ho\u0309i " + answer.getIndex());
        String imgPath = "";
        // An empty imgPath tells loadContentWebview to leave out the image tag.
        if (questions.get(position).getImgUrl() != null) {
            imgPath =   "https://statics.cdn.example" + questions.get(position).getImgUrl();
        }

        // Grouped questions show the group text in the WebView and the question's own text in
        // textView105; otherwise the WebView shows the question and textView105 is cleared.
        if (questions.get(position).getContentGroup() != null) {
            loadContentWebview(webView, questions.get(position).getContentGroup(), imgPath);
        } else {
            loadContentWebview(webView, questions.get(position).getContent(), imgPath);
        }

        if(questions.get(position).getContentGroup() !=null){
            textView105.setText(StringUtil.formatHtml(questions.get(position).getContent()));
        }else {
            textView105.setText("");
        }


        // currentDate is set in initBlock2, which runs during onCreateView, so it is already set
        // before any dialog can be opened.
        tv_answer.setText("L\u00e2\u0300n thi na\u0300y \n" + new SimpleDateFormat("dd/MM/yyyy HH:mm").format(currentDate));
        if (answer.getAnswer() != null) {
            if (answer.isRight()) {
                // Short answers are stored as the typed text; other types store the index of the
                // chosen option as a string, so "2" shows the question's third option.
                if(questions.get(position).getType().equals("ShortAnswer")){
                    textView12.setText(StringUtil.formatHtml(answer.getAnswer()));
                }else{
                    textView12.setText(StringUtil.formatHtml(questions.get(position).getAnswers().get(Integer.valueOf(answer.getAnswer()))));
                }
                // Green marks a right answer, red a wrong one and orange an unanswered one,
                // matching the pie chart's colors.
                textView12.setTextColor(main.getResources().getColor(R.color.green));
                textView22.setTextColor(main.getResources().getColor(R.color.green));
                textView22.setText("\u0110u\u0301ng");
            } else {
                if(questions.get(position).getType().equals("ShortAnswer")){
                    textView12.setText(StringUtil.formatHtml(answer.getAnswer()));
                }else {
                    textView12.setText(StringUtil.formatHtml(questions.get(position).getAnswers().get(Integer.valueOf(answer.getAnswer()))));
                }

                textView12.setTextColor(main.getResources().getColor(R.color.red));
                textView22.setTextColor(main.getResources().getColor(R.color.red));
                textView22.setText("Sai");
            }
        } else {
            // A null answer means the question was left unanswered.
            textView12.setText("-");
            textView12.setTextColor(main.getResources().getColor(R.color.orange));
            textView22.setTextColor(main.getResources().getColor(R.color.orange));
            textView22.setText("Ch\u01b0a la\u0300m");
        }

        dialog.findViewById(R.id.iv_close).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Fills the dialog's earlier-attempt cells for one question from the chosen history entry,
     * using the same display rules as the current-attempt cells in showResultDialog.
     */
    private void loadNewDataDialog(Result result, int position, TextView tv_result, TextView textView13, TextView textView23) {
        String lantruoc = DateUtil.convertTime(result.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy HH:mm");
        tv_result.setText("L\u00e2\u0300n thi tr\u01b0\u01a1\u0301c \n" + lantruoc + ")");
        // Sorting first makes index position refer to the same question as in the current attempt
        // and in questions.
        AppUtil.sort(result.getAnswers());
        Answer answer = result.getAnswers().get(position);
        if (answer.getAnswer() != null) {
            if (answer.isRight()) {
                if(questions.get(position).getType().equals("ShortAnswer")){
                    textView13.setText(StringUtil.formatHtml(answer.getAnswer()));
                }else {
                    textView13.setText(StringUtil.formatHtml(questions.get(position).getAnswers().get(Integer.valueOf(answer.getAnswer()))));
                }

                textView13.setTextColor(main.getResources().getColor(R.color.green));
                textView23.setTextColor(main.getResources().getColor(R.color.green));
                textView23.setText("\u0110u\u0301ng");
            } else {
                if(questions.get(position).getType().equals("ShortAnswer")){
                    textView13.setText(StringUtil.formatHtml(answer.getAnswer()));
                }else {
                    textView13.setText(StringUtil.formatHtml(questions.get(position).getAnswers().get(Integer.valueOf(answer.getAnswer()))));
                }

                textView13.setTextColor(main.getResources().getColor(R.color.red));
                textView23.setTextColor(main.getResources().getColor(R.color.red));
                textView23.setText("Sai");
            }
        } else {
            textView13.setText("-");
            textView13.setTextColor(main.getResources().getColor(R.color.orange));
            textView23.setTextColor(main.getResources().getColor(R.color.orange));
            textView23.setText("Ch\u01b0a la\u0300m");
        }
    }

    /**
     * Wraps the question HTML in a minimal page, with a full-width image above it when imageUrl is
     * not empty, and loads it into the WebView.
     */
    private void loadContentWebview(WebView webView, String question, String imageUrl) {
        String html;
        if(imageUrl.isEmpty()){
            html = "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<title>Page Title</title>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "\n" +
                    question +
                    "</body>\n" +
                    "</html>";
        }else {
            html = "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<title>Page Title</title>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "<img src=\"" + imageUrl + "\" style=\"border: none; width: 100%;\" alt=\"California Nature\" />\n" +
                    question +
                    "</body>\n" +
                    "</html>";
        }

        // JavaScript is switched off before loading; any exception from the settings call is
        // swallowed so the content still loads.
        try {
            webView.getSettings().setJavaScriptEnabled(false);
        } catch (Exception e) {
        }
        // A null base URL with the data-loading call renders the HTML string directly; the image,
        // when present, is loaded from the absolute URL built in showResultDialog.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }


    /**
     * Fills the current-attempt column of the comparison table and puts "-" in every
     * earlier-attempt cell until a history entry is selected.
     */
    private void initBlock2() {
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        // The creation time is stored in currentDate because the dialog header reuses it.
        currentDate = Calendar.getInstance().getTime();
        String date = df.format(currentDate);
        textView00.setText("L\u00e2\u0300n thi na\u0300y \n" + date);

        textView01.setText("L\u00e2\u0300n thi tr\u01b0\u01a1\u0301c \n (-)");

        long time = result.getTime() * 1000;
        textView12.setText(DateUtil.formatSecond((int) (time)));
        textView13.setText("-");
        textView22.setText(result.getRights() + "/" + result.getNQuestions() + " (" + (int) ((result.getRights() * 1.0 / result.getNQuestions()) * 100) + "%)");
        textView23.setText("-");
        int noSai = result.getNQuestions() - result.getNotChooses() - result.getRights();
        textView32.setText(noSai + "/" + result.getNQuestions() + " (" + (int) ((noSai * 1.0 / result.getNQuestions()) * 100) + "%)");
        textView33.setText("-");
        textView42.setText(result.getNotChooses() + "/" + result.getNQuestions() + " (" + (int) ((result.getNotChooses() * 1.0 / result.getNQuestions()) * 100) + "%)");
        textView43.setText("-");

        // With a rank, the text shows it directly as "Top N%"; -1 selects the not-enough-data
        // message.
        if (rank == -1) {
            textView52.setText("Kh\u00f4ng \u0111u\u0309 \u0111i\u00ea\u0300u ki\u00ea\u0323n x\u00ea\u0301p ha\u0323ng");
        } else {
            textView52.setText("Top " + rank + "% s\u00f4\u0301 ng\u01b0\u01a1\u0300i thi \u0111i\u00ea\u0309m cao");
        }
        textView53.setText("-");

    }

    /**
     * Fills the summary block: pass or fail message, ranking sentence, date, score and time, then
     * the pie chart.
     */
    private void initBlock1() {
        // Score as a truncated percentage; 50 or more counts as passing for both the ranking
        // sentence and the headline.
        int percentPoint = (int) ((result.getRights() * 1.0 / result.getNQuestions()) * 100);
        if (rank == -1) {
            textView26.setText("Kh\u00f4ng \u0111u\u0309 \u0111i\u00ea\u0300u ki\u00ea\u0323n x\u00ea\u0301p ha\u0323ng");
        } else {
            if (percentPoint >= 50) {
                // The rank is shown inverted: a rank of 30 produces the sentence with 70.
                textView26.setText("\u0110i\u00ea\u0309m thi cu\u0309a ba\u0323n cao h\u01a1n " + (100 - rank) + "% s\u00f4\u0301 ng\u01b0\u01a1\u0300i thi kha\u0301c");
            } else {
                textView26.setText("Vui lo\u0300ng la\u0300m la\u0323i ba\u0300i thi \u0111\u00ea\u0309 \u0111\u01b0\u01a1\u0323c x\u00ea\u0301p ha\u0323ng");
            }
        }


        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
        textView27.setText("Nga\u0300y la\u0300m ba\u0300i: " + currentDateandTime);
        // This color test uses integer division, so with 10 questions green needs at least 6 right
        // and with 7 questions at least 4.
        if (result.getRights() > result.getNQuestions() / 2) {
            textView29.setTextColor(main.getResources().getColor(R.color.green));
        } else {
            textView29.setTextColor(main.getResources().getColor(R.color.red));
        }
        if (percentPoint >= 50) {
            textView25.setText("CHU\u0301C M\u01af\u0300NG BA\u0323N \u0110A\u0303 V\u01af\u01a0\u0323T QUA BA\u0300I THI");
            textView25.setTextColor(main.getResources().getColor(R.color.green));
        } else {
            textView25.setText("BA\u0323N \u0110A\u0303 KH\u00d4NG V\u01af\u01a0\u0323T QUA BA\u0300I THI");
            textView25.setTextColor(main.getResources().getColor(R.color.red));
        }
        textView29.setText(result.getRights() + "/" + result.getNQuestions() + " (" + percentPoint + "%)");
        long time = result.getTime() * 1000;
        textView49.setText(DateUtil.formatSecond((int) (time)));
        setupPieChart();
    }



    /**
     * Configures the chart to show only the three slice values: description, legend, entry labels
     * and markers are all switched off.
     */
    private void setupPieChart() {
        tvTotalQuestion.setText(result.getNQuestions() + "");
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
        // Colors are applied in slice order: green for right, red for the second slice and orange
        // for unanswered.
        pieDataSet.setColors(main.getResources().getColor(R.color.green), main.getResources().getColor(R.color.red), main.getResources().getColor(R.color.orange));
        pieDataSet.setSliceSpace(2f);
        pieDataSet.setValueTextColor(Color.WHITE);
        pieDataSet.setValueTextSize(10f);
        pieDataSet.setValueFormatter(new MyValueFormatter());
    }

    /**
     * Builds three slices in a fixed order: right answers, the questions neither right nor
     * unanswered, and unanswered ones. With 20 questions, 12 right and 3 unanswered the slices are
     * 12, 5 and 3.
     */
    private void getEntries() {
        pieEntries = new ArrayList();
        pieEntries.add(new PieEntry(result.getRights(), 0));
        int chuaLam = result.getNQuestions() - result.getRights() - result.getNotChooses();
        pieEntries.add(new PieEntry(chuaLam, 1));
        pieEntries.add(new PieEntry(result.getNotChooses(), 2));
    }

    /**
     * Unbinding sets the bound views to null, and the pending network callbacks check for that
     * before writing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Slice value labels: a zero value becomes an empty string so empty slices show no number, and
     * other values lose their decimals, so 12.0 shows as "12".
     */
    public class MyValueFormatter extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            if (value == 0) {
                return "";
            } else {
                return "" + (int) value;
            }
        }
    }
}
