// Stand-in for gotev speech's SpeechProgressView (net.gotev.speech.ui.SpeechProgressView): a view usable
// in layouts that draws one rounded bar per colour given to setColors, the bars growing with the
// sound level the Speech stand-in reports while listening. Written from the app's callers.
package net.gotev.speech.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SpeechProgressView extends View {

    private static final float MIN_RMS_DB = -2f;
    private static final float MAX_RMS_DB = 10f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private int[] colors = {Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY};
    private float level;

    public SpeechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One bar per colour, drawn left to right. */
    public void setColors(int[] colors) {
        this.colors = colors.clone();
        invalidate();
    }

    /** Sound level from the recognizer, in dB (as RecognitionListener.onRmsChanged gives it). */
    public void onRmsChanged(float rmsdB) {
        float clamped = Math.max(MIN_RMS_DB, Math.min(MAX_RMS_DB, rmsdB));
        level = (clamped - MIN_RMS_DB) / (MAX_RMS_DB - MIN_RMS_DB);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = colors.length;
        if (count == 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float slot = width / count;
        float barWidth = slot / 2f;
        float centerY = getPaddingTop() + height / 2f;
        for (int i = 0; i < count; i++) {
            // Middle bars grow most, so the row reads as a level meter.
            float weight = 1f - Math.abs(i - (count - 1) / 2f) / count;
            float barHeight = barWidth + (height - barWidth) * level * weight;
            float left = getPaddingLeft() + slot * i + (slot - barWidth) / 2f;
            bar.set(left, centerY - barHeight / 2f, left + barWidth, centerY + barHeight / 2f);
            paint.setColor(colors[i]);
            canvas.drawRoundRect(bar, barWidth / 2f, barWidth / 2f, paint);
        }
    }
}
