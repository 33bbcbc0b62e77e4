// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Written from this app's calls (AnalystsFragment, ResultExerciseFragment, ViewResultHistoryFragment,
// ViewResultWrongAnswerFragment, StatisticFragment), not from the library's source; only the members
// the app uses.
package com.github.mikephil.charting.data;

/**
 * Data of a line chart. The app only declares a field of this type (ResultExerciseFragment) and
 * never fills it.
 */
public class LineData {
}
