// Stand-in for zagum SpeechRecognitionView (com.github.zagum.speechrecognitionview), which no
// registry here serves. Written from this app's calls (SpeakFragment, DoExerciseFragment and its
// binding), not from the library's source; only the members the app uses.
package com.github.zagum.speechrecognitionview.adapters;

import android.os.Bundle;
import android.speech.RecognitionListener;

/**
 * A RecognitionListener whose callbacks do nothing, so a caller overrides only those it needs
 * (the app: onResults and onError).
 */
public class RecognitionListenerAdapter implements RecognitionListener {

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void onResults(Bundle results) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
