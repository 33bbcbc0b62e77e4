/*
 * Shows the review screen for one answered question, with its text, its picture, the answer
 * history and a pie chart of right, wrong and unanswered attempts. onCreateView reads the
 * UserQuestion from the arguments and fills the bound views. It builds the question HTML for the
 * web view and gives the histories to an AnswerAdapter. count() then turns the history statuses
 * into whole-number percentages in the right, wrong and not fields, and setupPieChart reads those
 * fields to draw three slices. The views are bound in onCreateView and released in onDestroyView.
 */
package easy.language.app.view.fragment.exercisewithbook;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import easy.language.app.model.exercise.History;
import easy.language.app.model.exercise.UserQuestion;
import easy.language.app.view.adapter.AnswerAdapter;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class ViewResultWrongAnswerFragment extends Fragment {
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.webView)
    WebView webview;
    @BindView(R.id.textView105)
    TextView tvQuestion;
    @BindView(R.id.rcv_histories)
    RecyclerView rcvHistories;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.tv_total_question)
    TextView tvTotalQuestion;
    Unbinder unbinder;
    UserQuestion userQuestion;
    AnswerAdapter adapter;
    PieDataSet pieDataSet;
    ArrayList pieEntries;
    PieData pieData;
    /**
     * These three fields hold raw counts while count() runs, then are replaced by whole-number
     * percentages that getEntries reads as slice values.
     */
    int wrong = 0;
    int right = 0;
    int not = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_result_wrong_answer, container, false);
        // Binding must follow the inflate and come before any view is touched, because the bound
        // view fields are null until then.
        unbinder = ButterKnife.bind(this, view);
        // The fragment needs a Serializable UserQuestion under the key "user_question"; with no
        // arguments bundle this line throws.
        userQuestion = (UserQuestion) getArguments().getSerializable("user_question");
        tvNumber.setText("C\u00e2u s\u00f4\u0301 " + userQuestion.getQuestionNum());
        // The url stays empty when neither the group nor the question has an image, and an empty
        // url makes loadContentWebview leave out the img tag.
        String url = "";
        // The group's image is chosen before the question's own image, so a question inside a
        // group shows the group picture.
        if (userQuestion.getQuestionGroup().getImgUrl() != null) {
            url = "https://statics.example" + userQuestion.getQuestionGroup().getImgUrl();
        } else if (userQuestion.getQuestion().getImgUrl() != null) {
            url = "https://statics.example" + userQuestion.getQuestion().getImgUrl();
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The ImageView is hidden in every case; any picture reaches the screen only through the
        // url passed to the web view.
        imageView.setVisibility(View.GONE);
        // With no group content, the question content goes to the web view and the TextView is
        // hidden; otherwise the question text goes in the TextView and the group content fills the
        // web view.
        if (userQuestion.getQuestionGroup().getContent() == null) {
            tvQuestion.setVisibility(View.GONE);
            loadContentWebview(webview, userQuestion.getQuestion().getContent(), url);
        } else {
            tvQuestion.setVisibility(View.VISIBLE);
            tvQuestion.setText(userQuestion.getQuestion().getContent());
            loadContentWebview(webview, userQuestion.getQuestionGroup().getContent(), url);
        }
        // The adapter gets the answer list only when the question has one.
        if (userQuestion.getQuestion().getAnswers() != null) {
            adapter = new AnswerAdapter(getContext(), userQuestion.getHistories(), userQuestion.getQuestion().getAnswers());
        } else {
            adapter = new AnswerAdapter(getContext(), userQuestion.getHistories());
        }
        rcvHistories.setAdapter(adapter);
        rcvHistories.setHasFixedSize(true);
        // count() must run before setupPieChart, because getEntries builds the slices from the
        // fields that count() fills.
        count();
        setupPieChart();
        return view;
    }

    private void count() {
        int total = userQuestion.getHistories().size();
        not = 0;
        wrong = 0;
        right = 0;
        for (History history : userQuestion.getHistories()) {
            // status -1: not answered, 0: wrong, otherwise right
            if (history.getStatus() == -1) {
                not++;
            } else if (history.getStatus() == 0) {
                wrong++;
            } else {
                right++;
            }
        }
        // The percentages are truncated, so 1 unanswered, 1 wrong and 2 right out of 4 give 25, 25
        // and 50, but three single results out of 3 give 33 each, which sums to 99. An empty
        // history list gives 0/0, which is NaN, and that casts to 0.
        not = (int) (not * 1.0 / total * 100);
        wrong = (int) (wrong * 1.0 / total * 100);
        right = (int) (right * 1.0 / total * 100);
    }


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
        // The colors follow the entry order in getEntries: right is green, wrong is red and not
        // answered is orange.
        pieDataSet.setColors(getContext().getResources().getColor(R.color.green),
                getContext().getResources().getColor(R.color.red),
                getContext().getResources().getColor(R.color.orange));
        pieDataSet.setSliceSpace(2f);
        pieDataSet.setValueTextColor(Color.WHITE);
        pieDataSet.setValueTextSize(10f);
        pieDataSet.setValueFormatter(new MyValueFormatter());
    }

    private void getEntries() {
        pieEntries = new ArrayList();
        // The slice values are the percentages from count(), and percent mode is turned off above
        // so they are drawn as given.
        pieEntries.add(new PieEntry(right, 0));
        pieEntries.add(new PieEntry(wrong, 1));
        pieEntries.add(new PieEntry(not, 2));
    }

    public class MyValueFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            // A slice with value 0 gets no label. Any other value is truncated to an int and gets
            // a percent sign, so 33.0 shows as "33%".
            if (value == 0) {
                return "";
            }
            return (int) value + "%";
        }
    }

    private void loadContentWebview(WebView webview, String content, String url) {
        String htm = "";
        // The img tag comes before the content so that the picture sits above the question HTML at
        // the full page width.
        if (url.isEmpty()) {
            htm = "<!DOCTYPE html>\n" +
                    "<html>\n<head>\n" +
                    "<title>Page Title</title>\n" +
                    "</head>\n" +
                    "<body>\n\n" + content +
                    "</body>\n" +
                    "</html>";
        } else {
            htm = "<!DOCTYPE html>\n" +
                    "<html>\n<head>\n" +
                    "<title>Page Title</title>\n" +
                    "</head>\n" +
                    "<body>\n" +
                    "<img src=\"" + url + "\" " +
                    "style=\"border: none; width: 100%;\" alt=\"California Nature\"" +
                    " />\n" +
                    content +
                    "</body>\n" +
                    "</html>";
        }
        // Any exception from the settings call is ignored, so the page is still loaded afterwards.
        try {
            webview.getSettings().setJavaScriptEnabled(false);
        } catch (Exception e) {
        }
        // The HTML is loaded as UTF-8 data with a null base URL, so the page has no origin of its
        // own.
        webview.loadDataWithBaseURL(null, htm, "text/html", "UTF-8", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null; calling it a second time throws.
        unbinder.unbind();
    }
}
