// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Written from this app's calls (AnalystsFragment, ResultExerciseFragment, ViewResultHistoryFragment,
// ViewResultWrongAnswerFragment, StatisticFragment), not from the library's source; only the members
// the app uses.
package com.github.mikephil.charting.components;

/**
 * The row of slice colours the chart draws along its bottom while enabled.
 */
public class Legend {
    private boolean enabled = true;

    public Legend() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
