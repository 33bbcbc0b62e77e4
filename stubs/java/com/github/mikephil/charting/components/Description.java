// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Written from this app's calls (AnalystsFragment, ResultExerciseFragment, ViewResultHistoryFragment,
// ViewResultWrongAnswerFragment, StatisticFragment), not from the library's source; only the members
// the app uses.
package com.github.mikephil.charting.components;

/**
 * A line of text the chart draws in its lower right corner while enabled.
 */
public class Description {
    private String text = "";
    private boolean enabled = true;

    public Description() {
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
