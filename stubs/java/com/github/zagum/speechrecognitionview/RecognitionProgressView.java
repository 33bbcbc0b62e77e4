// Stand-in for zagum SpeechRecognitionView (com.github.zagum.speechrecognitionview), which no
// registry here serves. Written from this app's calls (SpeakFragment, DoExerciseFragment and its
// binding), not from the library's source; only the members the app uses.
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;

/**
 * Five coloured bars that show a speech recognizer listening. The view becomes the recognizer's
 * listener, passes every callback on to the listener the app sets, and while playing makes the
 * bars as tall as the loudness the recognizer reports. Stopped, the bars are dots.
 */
public class RecognitionProgressView extends View {
    private static final int[] COLORS = {0xFF4285F4, 0xFFEA4335, 0xFFFBBC05, 0xFF34A853, 0xFF4285F4};
    private static final float[] HEIGHT_FACTORS = {0.5f, 0.8f, 1f, 0.75f, 0.55f};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private RecognitionListenerAdapter recognitionListener;
    private boolean playing = false;
    /** Loudness from 0 (silent) to 1. */
    private float level = 0f;

    private final RecognitionListener forwardingListener = new RecognitionListener() {
        @Override
        public void onReadyForSpeech(Bundle params) {
            if (recognitionListener != null) {
                recognitionListener.onReadyForSpeech(params);
            }
        }

        @Override
        public void onBeginningOfSpeech() {
            if (recognitionListener != null) {
                recognitionListener.onBeginningOfSpeech();
            }
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            // Recognizers report roughly -2 dB (silence) to 10 dB (loud speech).
            level = Math.max(0f, Math.min(1f, (rmsdB + 2f) / 12f));
            invalidate();
            if (recognitionListener != null) {
                recognitionListener.onRmsChanged(rmsdB);
            }
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
            if (recognitionListener != null) {
                recognitionListener.onBufferReceived(buffer);
            }
        }

        @Override
        public void onEndOfSpeech() {
            level = 0f;
            invalidate();
            if (recognitionListener != null) {
                recognitionListener.onEndOfSpeech();
            }
        }

        @Override
        public void onError(int error) {
            if (recognitionListener != null) {
                recognitionListener.onError(error);
            }
        }

        @Override
        public void onResults(Bundle results) {
            if (recognitionListener != null) {
                recognitionListener.onResults(results);
            }
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            if (recognitionListener != null) {
                recognitionListener.onPartialResults(partialResults);
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
            if (recognitionListener != null) {
                recognitionListener.onEvent(eventType, params);
            }
        }
    };

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes this view the recognizer's listener.
     */
    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(forwardingListener);
    }

    /**
     * The listener that gets the recognizer's callbacks through this view.
     */
    public void setRecognitionListener(RecognitionListenerAdapter listener) {
        this.recognitionListener = listener;
    }

    public void play() {
        playing = true;
        invalidate();
    }

    public void stop() {
        playing = false;
        level = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0f || height <= 0f) {
            return;
        }
        float barWidth = Math.min(width / (COLORS.length * 2f - 1f), height);
        float spacing = barWidth;
        float total = COLORS.length * barWidth + (COLORS.length - 1) * spacing;
        float x = getPaddingLeft() + (width - total) / 2f;
        float cy = getPaddingTop() + height / 2f;
        for (int i = 0; i < COLORS.length; i++) {
            float barHeight = barWidth;
            if (playing) {
                barHeight = barWidth + (height - barWidth) * level * HEIGHT_FACTORS[i];
            }
            paint.setColor(COLORS[i]);
            rect.set(x, cy - barHeight / 2f, x + barWidth, cy + barHeight / 2f);
            canvas.drawRoundRect(rect, barWidth / 2f, barWidth / 2f, paint);
            x += barWidth + spacing;
        }
    }
}
