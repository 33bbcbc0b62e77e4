// Stand-in for gotev speech's SpeechDelegate (net.gotev.speech.SpeechDelegate): the callbacks of one
// listening session. Written from the app's callers.
package net.gotev.speech;

import java.util.List;

public interface SpeechDelegate {

    void onStartOfSpeech();

    void onSpeechRmsChanged(float value);

    void onSpeechPartialResults(List<String> results);

    void onSpeechResult(String result);
}
