// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Written from this app's calls (AnalystsFragment, ResultExerciseFragment, ViewResultHistoryFragment,
// ViewResultWrongAnswerFragment, StatisticFragment), not from the library's source; only the members
// the app uses.
package com.github.mikephil.charting.data;

/**
 * What a PieChart shows: one data set.
 */
public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
