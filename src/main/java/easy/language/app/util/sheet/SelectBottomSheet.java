/*
 * Lets the user pick an exam year or go back, from a list that is setLists' years preceded by an
 * "all years" row. The year list is kept across recreation through the saved-state bundle, but the
 * listener is not, so a recreated sheet only closes on a pick until setListenner is called again.
 * Both setters must run before the view is created for their values to take effect.
 */
package easy.language.app.util.sheet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import easy.language.app.R;
import easy.language.app.view.adapter.YearAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the exam years, after an "all years" row. A picked row goes to
 * CallBack.onYearClick as its text (the "all years" text parses as no year, which clears the year
 * filter); the back button goes to CallBack.onBack. Either closes the sheet.
 */
public class SelectBottomSheet extends BottomSheetDialogFragment {
    /**
     * Bundle key under which the year list is saved and read back.
     */
    private static final String KEY_YEARS = "years";
    /**
     * Starts empty, so without setLists the sheet shows only the "all years" row.
     */
    private List<Integer> lists = new ArrayList<>();
    private CallBack listenner;

    public interface CallBack {
        void onYearClick(String year);

        void onBack();
    }

    /**
     * Keeps the caller's list itself; it is read when the view is built and again when state is
     * saved.
     */
    public void setLists(List<Integer> lists) {
        this.lists = lists;
    }

    public void setListenner(CallBack listenner) {
        this.listenner = listenner;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated sheet takes the saved list; a first creation keeps what setLists gave.
        if (savedInstanceState != null) {
            lists = savedInstanceState.getIntegerArrayList(KEY_YEARS);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into an ArrayList because the bundle stores only that type, whatever List
        // setLists received.
        outState.putIntegerArrayList(KEY_YEARS, new ArrayList<>(lists));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<String> years = new ArrayList<>();
        // Row 0 is always the "all years" text and the years follow in the given order, so [2019,
        // 2020] gives three rows.
        years.add(getString(R.string.txt_all_years));
        for (Integer year : lists) {
            years.add(String.valueOf(year));
        }
        YearAdapter adapter = new YearAdapter(getContext(), years);
        // The listener is checked at click time, so one set after the view exists still receives
        // picks; the sheet is dismissed either way.
        adapter.setListener(year -> {
            if (listenner != null) {
                listenner.onYearClick(year);
            }
            dismiss();
        });
        RecyclerView rcvYear = view.findViewById(R.id.rcv_year);
        rcvYear.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvYear.setAdapter(adapter);
        // Back reports to the listener first, then closes the sheet, the same order as a pick.
        view.findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (listenner != null) {
                listenner.onBack();
            }
            dismiss();
        });
    }
}
