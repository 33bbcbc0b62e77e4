// Stand-in for gotev speech's Speech (net.gotev.speech.Speech): one shared instance that speaks text
// through android.speech.tts.TextToSpeech and listens through android.speech.SpeechRecognizer, handing
// what the recognizer hears to the SpeechDelegate (and the sound level to the SpeechProgressView) of
// the current listening session. Written from the app's callers.
package net.gotev.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;

import net.gotev.speech.ui.SpeechProgressView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class Speech {

    private static Speech instance;

    private final Context context;
    private final String callingPackage;
    private final TextToSpeech textToSpeech;
    private boolean textToSpeechReady;
    private String pendingMessage;
    private Locale locale = Locale.getDefault();

    private SpeechRecognizer speechRecognizer;
    private boolean listening;
    private SpeechDelegate delegate;
    private SpeechProgressView progressView;
    private List<String> partialResults = Collections.emptyList();

    private Speech(Context context, String callingPackage) {
        this.context = context;
        this.callingPackage = callingPackage;
        this.textToSpeech = new TextToSpeech(this.context, status -> {
            textToSpeechReady = status == TextToSpeech.SUCCESS;
            if (textToSpeechReady && pendingMessage != null) {
                String message = pendingMessage;
                pendingMessage = null;
                speak(message);
            }
        });
    }

    /**
     * Creates the shared instance; later calls from the same application give the same instance
     * until shutdown.
     */
    public static Speech init(Context context, String callingPackage) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance != null && instance.context != appContext) {
            instance.shutdown();
        }
        if (instance == null) {
            instance = new Speech(appContext, callingPackage);
        }
        return instance;
    }

    public static Speech getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Speech is not initialized: call Speech.init first");
        }
        return instance;
    }

    /** Speaks the message, replacing what is being spoken. */
    public void say(String message) {
        if (speak(message) == TextToSpeech.ERROR && !textToSpeechReady) {
            // The engine is still binding: spoken once it is ready.
            pendingMessage = message;
        }
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
        textToSpeech.setLanguage(locale);
    }

    public void stopTextToSpeech() {
        pendingMessage = null;
        textToSpeech.stop();
    }

    public boolean isListening() {
        return listening;
    }

    /**
     * Starts a listening session; what is heard goes to the delegate, and the session ends with
     * onSpeechResult (the best match, or the partial text heard so far when recognition fails).
     */
    public void startListening(SpeechProgressView progressView, SpeechDelegate delegate)
            throws SpeechRecognitionNotAvailable, GoogleVoiceTypingDisabledException {
        if (listening) {
            return;
        }
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            throw new SpeechRecognitionNotAvailable();
        }
        this.delegate = delegate;
        this.progressView = progressView;
        this.partialResults = Collections.emptyList();
        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
            speechRecognizer.setRecognitionListener(recognitionListener);
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, callingPackage)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.toLanguageTag())
                .putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        try {
            speechRecognizer.startListening(intent);
        } catch (SecurityException e) {
            throw new GoogleVoiceTypingDisabledException(e);
        }
        listening = true;
    }

    /** Asks the recognizer to stop; the session ends when it hands over what it heard. */
    public void stopListening() {
        if (listening && speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }

    public void shutdown() {
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        listening = false;
        delegate = null;
        progressView = null;
        pendingMessage = null;
        textToSpeech.stop();
        textToSpeech.shutdown();
        if (instance == this) {
            instance = null;
        }
    }

    private int speak(String message) {
        return textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, UUID.randomUUID().toString());
    }

    private void endSession(String result) {
        SpeechDelegate sessionDelegate = delegate;
        listening = false;
        if (progressView != null) {
            progressView.onRmsChanged(0f);
        }
        delegate = null;
        progressView = null;
        if (sessionDelegate != null) {
            sessionDelegate.onSpeechResult(result);
        }
    }

    private final RecognitionListener recognitionListener = new RecognitionListener() {
        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
            if (delegate != null) {
                delegate.onStartOfSpeech();
            }
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            if (progressView != null) {
                progressView.onRmsChanged(rmsdB);
            }
            if (delegate != null) {
                delegate.onSpeechRmsChanged(rmsdB);
            }
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(int error) {
            if (listening) {
                endSession(String.join(" ", partialResults));
            }
        }

        @Override
        public void onResults(Bundle results) {
            if (!listening) {
                return;
            }
            ArrayList<String> matches = results != null
                    ? results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
            endSession(matches != null && !matches.isEmpty() ? matches.get(0) : String.join(" ", partialResults));
        }

        @Override
        public void onPartialResults(Bundle results) {
            ArrayList<String> matches = results != null
                    ? results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
            if (matches != null && listening) {
                partialResults = matches;
                if (delegate != null) {
                    delegate.onSpeechPartialResults(matches);
                }
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    };
}
