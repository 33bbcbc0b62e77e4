/*
 * Shows the exams of one exam category in a filtered list and opens the exercise screen for a
 * chosen exam. The category comes from the fragment arguments, the exam list is fetched again on
 * every resume, and the year list comes from a config request made once per view. The year sheet
 * and the time spinner both narrow the list through the adapter's filter. Tapping an exam opens a
 * dialog whose buttons depend on the exam's last session and start the exercise activity in
 * continue, view-result or fresh mode.
 */
package easy.language.app.view.fragment.exercisewithbook;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import easy.language.app.R;
import easy.language.app.model.config.ConfigResponse;
import easy.language.app.model.exercise.Exam;
import easy.language.app.model.exercise.ExamCategory;
import easy.language.app.model.exercise.ExamResponse;
import easy.language.app.model.exercise.LastTime;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.DateUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.util.sheet.SelectBottomSheet;
import easy.language.app.view.activity.DetailExerciseWBookActivity;
import easy.language.app.view.adapter.ExerciseAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainExerciseFragment extends Fragment {
    private static final String TAG = "MainExerciseFragment";

    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sp_time)
    Spinner spTime;
    @BindView(R.id.rcv_exercise)
    RecyclerView rcvExercise;
    @BindView(R.id.tv_year)
    TextView tvYear;
    /**
     * Category read from the arguments in onCreateView; its id is what onResume sends to
     * rqDetailExamCategory.
     */
    ExamCategory item;
    /**
     * Filled by rqGetConfig on success and handed to the year bottom sheet; it stays empty if the
     * config call fails or has not returned yet.
     */
    List<Integer> years = new ArrayList<>();
    ExerciseAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_exercise, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Precondition: the arguments must hold a non-null ExamCategory under "exam_category",
        // otherwise the next line throws.
        item = (ExamCategory) getArguments().getSerializable("exam_category");
        tvTitle.setText(item.getTitle());

        // Starts empty; rows only arrive when rqDetailExamCategory calls setItems.
        adapter = new ExerciseAdapter(getContext(), new ArrayList<>());
        adapter.setListener(exam -> {
            Log.d(TAG, "onCreateView: " + exam);
            showConfirmDialog(exam);
        });
        rcvExercise.setAdapter(adapter);

        spTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's position itself is the filter text, so the third entry filters
                // with "2".
                adapter.getFilter().filter(String.valueOf(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        setupBottomSheet();
        rqGetConfig();

        return view;
    }

    private void setupBottomSheet() {
    }

    private void rqGetConfig() {
        NetworkModule.getService().getConfig().enqueue(new Callback<ConfigResponse>() {
            @Override
            public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {
                if (response.isSuccessful()) {
                    years.clear();
                    // The list is cleared and refilled only on a successful response; a failure
                    // just logs and leaves the previous years in place.
                    years.addAll(response.body().getConfig().getSubConfig().getYear());
                }
            }

            @Override
            public void onFailure(Call<ConfigResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the fragment becomes visible, so the exam list is reloaded after
        // returning from the exercise activity and picks up new session state.
        if (item != null) {
            rqDetailExamCategory(item.getId());
        }
    }

    private void showConfirmDialog(Exam item) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do nothing; only the close icon or one of the action
        // buttons dismisses the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_ask_start_exercise);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvStatus = dialog.findViewById(R.id.tv_status);
        TextView tvTimeLeft = dialog.findViewById(R.id.tv_time_left);

        TextView tvTimer = dialog.findViewById(R.id.tv_timer);
        TextView tvViewResult = dialog.findViewById(R.id.tv_view_result);
        TextView tvStartNew = dialog.findViewById(R.id.tv_start_new);
        TextView tvDoAgain = dialog.findViewById(R.id.tv_do_again);

        tvTitle.setText("Ba\u0300i thi: " + item.getTitle());
        tvTimer.setText(item.getLength() + "'");
        // A non-null last session means the exam was opened before, so the result/continue and
        // do-again buttons are shown instead of start-new.
        if (item.getLastTime() != null) {
            tvViewResult.setVisibility(View.VISIBLE);
            tvDoAgain.setVisibility(View.VISIBLE);
            LastTime lastTime = item.getLastTime();
            // Statuses other than these two leave the status text and background as the layout
            // defines them.
            switch (lastTime.getStatus()) {
                case "in-progress":
                    tvViewResult.setText("La\u0300m ti\u00ea\u0301p");
                    tvStatus.setBackgroundResource(R.drawable.bg_text_in_process);
                    tvStatus.setText(getString(R.string.text_in_process));
                    break;
                case "completed":
                    tvViewResult.setText("Xem k\u00ea\u0301t qua\u0309");
                    tvStatus.setBackgroundResource(R.drawable.bg_text_done);
                    tvStatus.setText(getString(R.string.text_done));
                    break;
            }
            // A stored time of zero shows the full length in minutes instead of a computed value.
            if (lastTime.getTime() == 0) {
                tvTimeLeft.setText(item.getLength() + " phu\u0301t");
            } else {
                // The exam length in minutes is turned into milliseconds and the stored time times
                // 1000 is subtracted, e.g. length 45 and time 600 give 2,700,000 − 600,000 =
                // 2,100,000 for DateUtil.formatSecond.
                tvTimeLeft.setText(DateUtil.formatSecond((int) (item.getLength() * 60 * 1000 - lastTime.getTime() * 1000)));
            }

        } else {
            tvStartNew.setVisibility(View.VISIBLE);
            tvTimeLeft.setText(item.getLength() + " phu\u0301t");
        }


        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
        });

        // One button serves both cases: it continues an in-progress session or opens the result of
        // a completed one, chosen from the status below.
        tvViewResult.setOnClickListener(v -> {
            dialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putSerializable("exam_array", (Serializable) item.getLastTime().getAnswers());
            Intent intent = new Intent(getContext(), DetailExerciseWBookActivity.class);
            intent.putExtra("type", item.getId());
            intent.putExtra("session_id", item.getLastTime().getId());
            intent.putExtras(bundle);
            // Only in-progress sessions pass the stored time as "time_remain" along with the
            // continue flag; any other status opens in view-result mode.
            if (item.getLastTime().getStatus().equals("in-progress")) {
                intent.putExtra("time_remain", item.getLastTime().getTime());
                intent.putExtra("flag_continue", true);
            } else {
                intent.putExtra("flag_view_result", true);
            }
            getActivity().startActivity(intent);
        });

        // Start-new and do-again launch the activity the same way, with only the exam id and no
        // session data.
        tvStartNew.setOnClickListener(v -> {
            dialog.dismiss();
            AppUtil.startActivity(getActivity(), DetailExerciseWBookActivity.class, item.getId());
        });
        tvDoAgain.setOnClickListener(v -> {
            dialog.dismiss();
            AppUtil.startActivity(getActivity(), DetailExerciseWBookActivity.class, item.getId());
        });

        dialog.show();
    }

    private void rqDetailExamCategory(String id) {
        NetworkModule.getService().getExams(AppUtil.getToken(getContext()), id)
                .enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<ExamResponse>() {
                    @Override
                    public void onResponse(Call<ExamResponse> call, Response<ExamResponse> response) {
                        // Replaces the adapter's rows with the fetched exams; other outcomes are
                        // left to RetrofitCallBack.
                        adapter.setItems(response.body().getExams());
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the year click listener, so no view field may be used
        // after this point.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_year)
    public void onViewClicked(View view) {

        if (view.getId() == R.id.tv_year) {
            SelectBottomSheet selectBottomSheet = new SelectBottomSheet();
            selectBottomSheet.setLists(years);
            selectBottomSheet.setListenner(new SelectBottomSheet.CallBack() {
                @Override
                public void onYearClick(String year) {
                    tvYear.setText(year);
                    // "-1" is the fallback when the picked text is not a number; "2019" stays
                    // "2019", while "All" filters with "-1".
                    String filterString = "-1";
                    try {
                        filterString = String.valueOf(Integer.valueOf(year));
                    } catch (Exception e) {

                    }
                    adapter.getFilter().filter(filterString);

                    Log.d(TAG, "onYearClick: " + year);
                }

                @Override
                public void onBack() {

                }
            });

            selectBottomSheet.show(getActivity().getSupportFragmentManager(), selectBottomSheet.getTag());
        }


    }
}
