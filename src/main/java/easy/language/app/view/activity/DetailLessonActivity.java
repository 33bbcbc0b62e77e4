/*
 * Hosts one lesson step in the container view. It picks a fragment from the intent's "type" extra,
 * then swaps in an end-of-learning fragment when that step reports it is done. getExtraData reads
 * the extras once, sets the toolbar title and attaches the first fragment. The listener callbacks
 * replace that fragment later and keep mCurrentFragment pointing at whatever is shown. The close
 * icon and the system back key both go through a confirmation dialog that lets the shown fragment
 * handle back first; otherwise the dialog stops music and closes the activity.
 */
package easy.language.app.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import easy.language.app.R;
import easy.language.app.base.BaseActivity;
import easy.language.app.inteface.IOnBackPressed;
import easy.language.app.util.DialogUtil;
import easy.language.app.util.MusicHandle;
import easy.language.app.view.fragment.exercise.DoExerciseFragment;
import easy.language.app.view.fragment.home.DoActivityFragment;
import easy.language.app.view.fragment.home.EndLearnFragment;
import easy.language.app.view.fragment.home.LearnWordFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DetailLessonActivity extends BaseActivity {
    private static final String TAG = "DetailLessonActivity";
    /**
     * Tracks the fragment last placed in the container; each replace below updates it before
     * committing.
     */
    private Fragment mCurrentFragment;
    /**
     * Intent extras passed to the first fragment as its arguments; the exercise path also adds the
     * score here before handing the bundle to the end fragment.
     */
    private Bundle mBundle;
    int mPoint;

    @Override
    protected void getExtraData(Intent intent) {
        mBundle = intent.getExtras();
        setToolbarTitle(mBundle.getString("topic_name"));
        // A missing "type" falls back to 1, the word-learning step; any value other than 1, 2 or 3
        // attaches no fragment and leaves the container empty.
        int type = mBundle.getInt("type", 1);
        switch (type) {
            case 1:
                LearnWordFragment learnWordFragment = LearnWordFragment.newInstance();
                // When word learning finishes, the end fragment is shown without arguments, so it
                // gets neither the topic data nor a point value.
                learnWordFragment.setListener(new LearnWordFragment.Listener() {
                    @Override
                    public void onFinishLearnWord() {
                        mCurrentFragment = EndLearnFragment.newInstance();
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container, mCurrentFragment)
                                .commitAllowingStateLoss();
                    }
                });
                mCurrentFragment = learnWordFragment;
                mCurrentFragment.setArguments(mBundle);
                // commitAllowingStateLoss lets the transaction run even after the activity state
                // has been saved, but the change is lost if the activity is later restored from
                // that state.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, mCurrentFragment)
                        .commitAllowingStateLoss();
                break;

            case 2:
                DoActivityFragment doActivityFragment = DoActivityFragment.newInstance();
                // Step type 2 reuses the word-learning listener type; its finish also shows the
                // end fragment with no arguments.
                doActivityFragment.setListener(new LearnWordFragment.Listener() {
                    @Override
                    public void onFinishLearnWord() {
                        mCurrentFragment = EndLearnFragment.newInstance();
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container, mCurrentFragment)
                                .commitAllowingStateLoss();
                    }
                });
                mCurrentFragment = doActivityFragment;
                mCurrentFragment.setArguments(mBundle);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, mCurrentFragment)
                        .commitAllowingStateLoss();
                break;
            case 3:
                DoExerciseFragment fragment = DoExerciseFragment.newInstance();
                // The exercise score is stored in mPoint and put into the shared bundle under
                // "point", so onFinish(8) gives the end fragment the original extras plus point =
                // 8.
                fragment.setOnFinishExercise(new DoExerciseFragment.OnFinishExercise() {
                    @Override
                    public void onFinish(int point) {
                        Log.d(TAG, "onFinish: " + point);
                        mPoint = point;
                        mBundle.putInt("point", mPoint);
                        EndLearnFragment fragmentEndLearn = EndLearnFragment.newInstance();
                        mCurrentFragment = fragmentEndLearn;
                        mCurrentFragment.setArguments(mBundle);
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container, mCurrentFragment)
                                .commitAllowingStateLoss();
                    }
                });
                mCurrentFragment = fragment;
                mCurrentFragment.setArguments(mBundle);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, mCurrentFragment)
                        .commitAllowingStateLoss();

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply its fonts to views inflated in this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override

    protected void initilize() {
        // Gives the toolbar's left icon a close image and sends its clicks through the same
        // confirmation as the system back key.
        ivLeft.setImageResource(R.drawable.ic_close);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Hides the notification icon area of the shared toolbar.
        rlIconNoti.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen immediately; nothing happens until the dialog's positive
        // button is pressed.
        DialogUtil.showMessage(this, new DialogUtil.OnClickListener() {
            @Override
            public void onClickPositive(Dialog dialog) {
                Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
                // A fragment that implements IOnBackPressed and returns true consumes the back
                // action, and the activity stays open. Otherwise music is cleared before
                // finishing, so playback does not outlive the lesson.
                if (!(f instanceof IOnBackPressed) || !((IOnBackPressed) f).onBackPressed()) {
                    MusicHandle.clearMusic();
                    finish();
                }
            }
        });
    }

    @Override
    protected int getLayoutInflate() {
        // This layout must supply the R.id.container that every fragment transaction above
        // targets.
        return R.layout.activity_detail_lesson;
    }
}
