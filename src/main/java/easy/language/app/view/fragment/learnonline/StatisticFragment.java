/*
 * Shows one course's learning statistics. It reads a Course from the fragment arguments, shows the
 * course thumbnail and title, then asks the server for that course's statistics. When the response
 * arrives, setupStatistic turns the raw values into a time string, a study percentage, a stars
 * ratio and an exercise percentage. It drives two progress bars with these values and feeds the
 * mean of the two percentages to a two-slice pie chart.
 */
package easy.language.app.view.fragment.learnonline;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.moos.library.HorizontalProgressView;
import com.squareup.picasso.Picasso;

import easy.language.app.R;
import easy.language.app.model.learnonline.Course;
import easy.language.app.model.learnonline.Statistic;
import easy.language.app.model.learnonline.StatisticResponse;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.util.StringUtil;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Response;

public class StatisticFragment extends Fragment {
    Unbinder unbinder;
    private static final String TAG = "StatisticFragment";

    @BindView(R.id.iv_description)
    GifImageView ivDescription;
    @BindView(R.id.tv_date_active)
    TextView tvDateActive;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.pb_progress_study)
    HorizontalProgressView pbProgressStudy;
    @BindView(R.id.tv_progress_study)
    TextView tvProgressStudy;
    @BindView(R.id.pb_progress_exercise)
    HorizontalProgressView pbProgressExercise;
    @BindView(R.id.tv_progress_exercise)
    TextView tvProgressExercise;
    @BindView(R.id.pieChart1)
    PieChart pieChart1;
    @BindView(R.id.textView1_1)
    TextView textView11;

    /**
     * Rebuilt on every setupPieChart call; getEntries must fill pieEntries before the PieDataSet
     * is created from it.
     */
    ArrayList pieEntries;
    PieDataSet pieDataSet;
    PieData pieData;


    Course course;
    String course_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistic, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Requires the arguments bundle to hold a Serializable Course under "course"; its id
        // drives the statistics request.
        course = (Course) getArguments().getSerializable("course");
        course_id = course.getId();
        Picasso.get().load("https://cdn.app-assets.example" + course.getThumbnailUrl())
                .into(ivDescription);
        tvName.setText(course.getTitle());
        // The request is asynchronous, so the statistic views stay unfilled until setupStatistic
        // runs from the callback.
        rqGetStatistic(course_id);
        return view;
    }

    private void rqGetStatistic(String courseId) {
        NetworkModule.getServiceV3().getStatistics(AppUtil.getToken(getContext()), courseId)
                .enqueue(new RetrofitCallBack<>(getActivity(), new RetrofitCallBack.Listener<StatisticResponse>() {
                    @Override
                    public void onResponse(Call<StatisticResponse> call, Response<StatisticResponse> response) {
                        setupStatistic(response.body().getStatistic());
                    }
                }));
    }

    private void setupStatistic(Statistic statistic) {
        double study;
        float exercise;
        try {
            // Progress is treated as a fraction, so 0.456 becomes 45.6 and is shown as "45.6%".
            study = statistic.getProgress() * 100;
            // Integer division splits the minutes into whole hours and leftover minutes: 135 gives
            // hour 2 and min 15, shown as "2h15m", while 45 gives hour 0 and shows only "45m".
            int hour = statistic.getTimeSpent() / 60;
            int min = statistic.getTimeSpent() - hour * 60;
            if (hour == 0) {
                tvTime.setText( min + "m");
            } else {
                tvTime.setText(hour + "h" + min + "m");
            }
            tvProgressStudy.setText(String.format("%.1f", study) + "%");
        tvProgressExercise.setText(StringUtil.roundStar(statistic.getStars()) + "/" + statistic.getTotalStar());
        setupProgress(pbProgressStudy, (float) study);
        // Stars are rounded to the nearest whole before dividing, and the 1f factor forces float
        // division: 7.6 stars of 10 gives 8 / 10 * 100 = 80.
        exercise = (Math.round(statistic.getStars())) * 1f / statistic.getTotalStar() * 100f;
        setupProgress(pbProgressExercise, exercise);
        } catch (Exception e){
            e.printStackTrace();
            return;
        }
        try {
            // overall score is the mean of study progress and exercise percentage
            setupPieChart(pieChart1, (float) (exercise + study) / 2f);
            // The text beside the chart shows the study percentage, not the average drawn in the
            // chart.
            textView11.setText(String.format("%.1f", study) + "%");
        } catch (Exception e){
            e.printStackTrace();
            return;
        }
    }

    /**
     * The parameter shadows the field, so this works for either bar. Both ends are green, and the
     * bar animates from 0 to the caller's percentage with zero duration, so it jumps straight to
     * the value.
     */
    private void setupProgress(HorizontalProgressView pbProgressStudy, float progress) {
        pbProgressStudy.setStartColor(getContext().getResources().getColor(R.color.green));
        pbProgressStudy.setEndColor(getContext().getResources().getColor(R.color.green));
        pbProgressStudy.setStartProgress(0);
        pbProgressStudy.setEndProgress(progress);
        pbProgressStudy.setProgressDuration(0);
        pbProgressStudy.startProgressAnimation();
    }

    /**
     * Builds two slices, the value and its remainder to 100: an input of 80 gives slices of 80 and
     * 20.
     */
    private void getEntries(float finalExercise) {
        pieEntries = new ArrayList<>();
        pieEntries.add(new PieEntry(finalExercise, 0));

        pieEntries.add(new PieEntry(100 - finalExercise, 1));
    }

    /**
     * Hides percentages, entry labels, slice text, markers, legend and description, so only the
     * coloured slices are drawn. The first slice is green and the remainder uses the border
     * colour.
     */
    private void setupPieChart(PieChart pieChart, float average) {
        getEntries(average);
        pieDataSet = new PieDataSet(pieEntries, "");
        pieData = new PieData(pieDataSet);
        Description description = new Description();

        description.setText("");

        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setDrawSliceText(false);
        pieChart.setDrawMarkers(false);
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
        pieChart.setDescription(description);
        pieChart.setData(pieData);
        pieChart.invalidate();
        pieDataSet.setColors(new int[]{getActivity().getResources().getColor(R.color.green),
                getActivity().getResources().getColor(R.color.semi_border)});
        pieDataSet.setSliceSpace(2f);
        // Blanks the numbers drawn on the slices.
        pieDataSet.setValueFormatter(new MyValueFormatter());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views while the fragment instance may live on; a second unbind
        // throws.
        unbinder.unbind();
    }

    /**
     * Returns an empty string for every value, so no slice shows a number.
     */
    public class MyValueFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            return "";
        }

    }
}
