/*
 * Adds no state to BaseViewModel; it only declares the save-and-exit and avatar click callbacks
 * that a host screen implements.
 */
package easy.language.app.viewmodel.fragment;

import android.content.Context;
import android.view.View;

import easy.language.app.base.vm.BaseViewModel;

public class ChangeProfileVM extends BaseViewModel {
    public ChangeProfileVM(Context application) {
        super(application);
    }

    public interface Listener{
        void onClickSaveandExit(View v);
        void onClickAvatar(View v);
    }
}
