// Stand-in for moos Material-ProgressView (com.moos.library), which no registry here serves. Written
// from this app's calls (StatisticFragment, ExerciseAdapter, LessonAdapter, TopicExpandableAdapter,
// FragmentDoExerciseBinding), not from the library's source; only the members the app uses.
package com.moos.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar showing a progress from 0 to 100: a grey track, filled from the left up to the
 * progress with a gradient from the start colour to the end colour. startProgressAnimation moves
 * the progress from the start value to the end value over the set duration.
 */
public class HorizontalProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int startColor = 0xFF4CAF50;
    private int endColor = 0xFF4CAF50;
    private float startProgress = 0f;
    private float endProgress = 0f;
    private int progressDuration = 1000;
    private float progress = 0f;
    private ValueAnimator animator;

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE0E0E0);
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        invalidate();
    }

    public void setStartProgress(float startProgress) {
        this.startProgress = startProgress;
    }

    public void setEndProgress(float endProgress) {
        this.endProgress = endProgress;
    }

    public void setProgressDuration(int progressDuration) {
        this.progressDuration = progressDuration;
    }

    public void startProgressAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (progressDuration <= 0) {
            progress = endProgress;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(startProgress, endProgress);
        animator.setDuration(progressDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        float corner = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, corner, corner, trackPaint);
        float fraction = Math.max(0f, Math.min(progress, 100f)) / 100f;
        if (fraction <= 0f || Float.isNaN(fraction)) {
            return;
        }
        float end = left + (right - left) * fraction;
        progressPaint.setShader(new LinearGradient(left, top, end, top, startColor, endColor, Shader.TileMode.CLAMP));
        rect.set(left, top, end, bottom);
        canvas.drawRoundRect(rect, corner, corner, progressPaint);
    }
}
