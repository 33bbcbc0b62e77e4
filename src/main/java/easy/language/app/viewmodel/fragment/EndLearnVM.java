/*
 * Passes its context to BaseViewModel and declares two click callbacks, continue learning and do
 * exercise, for a host screen to implement.
 */
package easy.language.app.viewmodel.fragment;

import android.content.Context;
import android.view.View;

import easy.language.app.base.vm.BaseViewModel;

public class EndLearnVM extends BaseViewModel {
    public EndLearnVM(Context application) {
        super(application);
    }

    public interface Listener{
        void onClickLearnContinue(View v);
        void onClickDoExercise(View v);
    }
}
