// Stand-in for gotev speech's SpeechRecognitionNotAvailable (net.gotev.speech.SpeechRecognitionNotAvailable):
// thrown by Speech.startListening when the device has no speech recognition service. Written from the
// app's callers.
package net.gotev.speech;

public class SpeechRecognitionNotAvailable extends Exception {

    public SpeechRecognitionNotAvailable() {
        super("Speech recognition not available");
    }
}
