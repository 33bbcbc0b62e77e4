// Stand-in for gotev speech's GoogleVoiceTypingDisabledException
// (net.gotev.speech.GoogleVoiceTypingDisabledException): thrown by Speech.startListening when the
// recognition service refuses to start listening. Written from the app's callers.
package net.gotev.speech;

public class GoogleVoiceTypingDisabledException extends Exception {

    public GoogleVoiceTypingDisabledException(Throwable cause) {
        super("Voice typing is disabled", cause);
    }
}
