/*
 * Adds no state to BaseViewModel; its Listener declares the five playback-control click callbacks
 * (volume, previous, play/pause, next and playback) that a host screen implements.
 */
package easy.language.app.viewmodel.fragment;

import android.content.Context;
import android.view.View;

import easy.language.app.base.vm.BaseViewModel;

public class LearnWordVM extends BaseViewModel {

    public LearnWordVM(Context application) {
        super(application);
    }

    public interface Listener{
        void onClickVolumn(View v);
        void onClickPre(View v);
        void onClickPlayPause(View v);
        void onClickNext(View v);
        void onCLickPlayBack(View v);
    }
}
