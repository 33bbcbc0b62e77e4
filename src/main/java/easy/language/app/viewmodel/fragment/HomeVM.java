/*
 * Adds no state to BaseViewModel; it declares the recent-lesson and gift click callbacks that a
 * host screen implements.
 */
package easy.language.app.viewmodel.fragment;

import android.content.Context;
import android.view.View;

import easy.language.app.base.vm.BaseViewModel;

public class HomeVM extends BaseViewModel {

    public HomeVM(Context application) {
        super(application);
    }

    public interface Listener{
        void onClickRecentLesson(View v);
        void onClickGift(View v);
    }
}
