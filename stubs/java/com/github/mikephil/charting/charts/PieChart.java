// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Written from this app's calls (AnalystsFragment, ResultExerciseFragment, ViewResultHistoryFragment,
// ViewResultWrongAnswerFragment, StatisticFragment), not from the library's source; only the members
// the app uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * A pie chart view. Each entry is drawn clockwise from the top as a slice whose angle is its share
 * of the total, in the data set's colour for that entry, with its formatted value at the middle of
 * the slice. The description and the legend are drawn while enabled.
 */
public class PieChart extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieData data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private boolean usePercentValues = false;
    /**
     * Entry labels: the entries the app makes carry none, so there is no label to draw either way.
     */
    private boolean drawEntryLabels = true;
    /**
     * Markers show on a touched slice; this chart has no touch highlighting.
     */
    private boolean drawMarkers = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /**
     * When true, each slice shows its share of the total in percent instead of its value.
     */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawEntryLabels(boolean drawEntryLabels) {
        this.drawEntryLabels = drawEntryLabels;
    }

    /**
     * The older name of setDrawEntryLabels.
     */
    public void setDrawSliceText(boolean drawSliceText) {
        setDrawEntryLabels(drawSliceText);
    }

    public void setDrawMarkers(boolean drawMarkers) {
        this.drawMarkers = drawMarkers;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += Math.max(0f, entry.getValue());
        }
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float legendHeight = legend.isEnabled() ? 16f * density : 0f;
        float radius = Math.min(width, height - legendHeight) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = left + width / 2f;
        float cy = top + (height - legendHeight) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        if (total > 0f) {
            int nonEmpty = 0;
            for (PieEntry entry : entries) {
                if (entry.getValue() > 0f) {
                    nonEmpty++;
                }
            }
            // The gap is set in dp along the rim; as an angle it is that arc length over the radius.
            float gapAngle = nonEmpty > 1 ? (float) Math.toDegrees(set.getSliceSpace() * density / radius) : 0f;
            ValueFormatter formatter = set.getValueFormatter();
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextSize(set.getValueTextSize() * density);
            float angle = -90f;
            for (int i = 0; i < entries.size(); i++) {
                float value = Math.max(0f, entries.get(i).getValue());
                float sweep = value / total * 360f;
                if (sweep <= 0f) {
                    continue;
                }
                float drawnSweep = Math.max(0f, sweep - gapAngle);
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle + (sweep - drawnSweep) / 2f, drawnSweep, true, slicePaint);
                String text = formatter.getFormattedValue(usePercentValues ? value / total * 100f : value);
                if (text != null && !text.isEmpty()) {
                    double middle = Math.toRadians(angle + sweep / 2f);
                    float tx = cx + (float) (Math.cos(middle) * radius * 0.65f);
                    float ty = cy + (float) (Math.sin(middle) * radius * 0.65f) + textPaint.getTextSize() / 3f;
                    canvas.drawText(text, tx, ty, textPaint);
                }
                angle += sweep;
            }
        }

        if (legend.isEnabled()) {
            float box = 8f * density;
            float x = left;
            float y = top + height - legendHeight + (legendHeight - box) / 2f;
            for (int i = 0; i < entries.size(); i++) {
                slicePaint.setColor(set.getColor(i));
                canvas.drawRect(x, y, x + box, y + box, slicePaint);
                x += box * 2f;
            }
        }
        if (description != null && description.isEnabled() && description.getText() != null
                && !description.getText().isEmpty()) {
            textPaint.setColor(0xFF000000);
            textPaint.setTextSize(12f * density);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), left + width, top + height - 4f * density, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }
}
