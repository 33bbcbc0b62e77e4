package easy.language.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import easy.language.app.R;
import easy.language.app.model.exercise.Answer;
import easy.language.app.model.learnonline.Course;
import easy.language.app.model.notused.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Helpers shared by the screens: starting activities, opening fragments, images, the keyboard and
 * a few app-wide values.
 */
public class AppUtil {

    /**
     * Request code of a lesson started from the home screen, and the result code the lesson's end
     * screen sets when the user goes on to the exercises. Differs from RESULT_OK and
     * RESULT_CANCELED.
     */
    public static final int DO_EXERCISE = 100;

    /**
     * The online courses, loaded once and shared by the drawers of every screen.
     */
    public static List<Course> courses = new ArrayList<>();

    /**
     * Whether the lesson audio starts again when it ends.
     */
    public static boolean isRepeat = false;

    /**
     * The stored access token, "Bearer &lt;token&gt;" ("" when signed out).
     */
    public static String getToken(Context context) {
        return PrefUtil.getString(context, "token");
    }

    /**
     * True when the stored profile has a CRM contact id, that is the contact form was sent.
     */
    public static boolean isExistsCRMId(Context context) {
        Profile profile = PrefUtil.getDataUser(context);
        return profile != null && profile.getCrmId() != null && !profile.getCrmId().isEmpty();
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Puts type under the extra "type".
     */
    public static void startActivity(Context context, Class<?> cls, int type) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Puts type under the extra "type".
     */
    public static void startActivity(Context context, Class<?> cls, String type) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts the activity for a result; context must be an Activity, which gets the result.
     */
    public static void startActivityResult(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Shows the fragment in the container, replacing what is there, without a back-stack entry.
     */
    public static void openFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag) {
        fragmentManager.beginTransaction()
                .replace(containerId, fragment, tag)
                .commitAllowingStateLoss();
    }

    public static void openFragment(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        openFragment(fragmentManager, containerId, fragment, null);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void loadImage(ImageView imageView, String url) {
        Picasso.get().load(url).into(imageView);
    }

    /**
     * Loads a level icon, showing a placeholder until it arrives.
     */
    public static void loadImagewPH(ImageView imageView, String url) {
        Picasso.get().load(url).placeholder(R.drawable.img_level_1).into(imageView);
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().densityDpi / 160f;
    }

    /**
     * True when a text-to-speech engine is installed.
     */
    public static boolean getTTSAvailable(Context context) {
        Intent intent = new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        return !context.getPackageManager().queryIntentServices(intent, 0).isEmpty();
    }

    /**
     * Turns the image a little further while playing; called on every tick of the player's UI
     * update.
     */
    public static void rotateImage(ImageView imageView, boolean isPlaying) {
        if (isPlaying) {
            imageView.setRotation((imageView.getRotation() + 3) % 360);
        }
    }

    /**
     * Sorts the answers into question order.
     */
    public static void sort(List<Answer> answers) {
        Collections.sort(answers, new Comparator<Answer>() {
            @Override
            public int compare(Answer a, Answer b) {
                return Integer.compare(a.getIndex(), b.getIndex());
            }
        });
    }
}
