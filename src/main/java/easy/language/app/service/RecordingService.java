package easy.language.app.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;

/**
 * Records the microphone while it runs: starting the service starts a recording into
 * SoundRecorder/temp.mp4 on external storage (the file DoExerciseFragment plays back), and
 * stopping the service ends it. The folder must exist; DoExerciseFragment makes it.
 */
public class RecordingService extends Service {
    private static final String TAG = "RecordingService";
    private MediaRecorder mRecorder;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start while recording keeps the running recording.
        if (mRecorder == null) startRecording();
        return START_NOT_STICKY;
    }

    private void startRecording() {
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setOutputFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SoundRecorder/temp" + ".mp4");
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException e) {
            Log.e(TAG, "startRecording: failed", e);
            mRecorder.release();
            mRecorder = null;
        }
    }

    @Override
    public void onDestroy() {
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                // stop throws when nothing was recorded yet; the file is then unusable anyway.
                Log.e(TAG, "onDestroy: stop failed", e);
            }
            mRecorder.release();
            mRecorder = null;
        }
        super.onDestroy();
    }
}
