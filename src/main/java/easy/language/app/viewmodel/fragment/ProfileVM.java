/*
 * Adds no state to BaseViewModel; its Listener gathers the eight click callbacks of a profile
 * screen, from opening the profile and changing book or password to ranking, guide, support and
 * logging out.
 */
package easy.language.app.viewmodel.fragment;

import android.content.Context;
import android.view.View;

import easy.language.app.base.vm.BaseViewModel;

public class ProfileVM extends BaseViewModel {

    public ProfileVM(Context application) {
        super(application);
    }

    public interface Listener{
        void onClickProfile(View v);
        void onClickBuyProBook(View v);
        void onClickChangePassword(View v);
        void onClickRanking(View v);
        void onClickChangeBook(View v);
        void onClickGuide(View v);
        void onClickSupport(View v);
        void onClickLogOut(View v);
    }
}
