/*
 * Opens SignInActivity from a waiting screen, passing an int under "select_login": 0 from
 * onClickSignIn, 1 from onClickSignUp. The Listener separately declares onFbClick, onGgClick and
 * onSignInClick for a host to implement.
 */
package easy.language.app.viewmodel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import easy.language.app.base.vm.BaseViewModel;
import easy.language.app.util.AppUtil;
import easy.language.app.view.activity.SignInActivity;

public class WaitVM extends BaseViewModel {

    public WaitVM(Context application) {
        super(application);
    }

    public void onClickSignIn(View view) {
        // A new Bundle replaces the inherited bundle field on each click, so an extra from an
        // earlier click never carries into this launch.
        bundle=new Bundle();
        bundle.putInt("select_login",0);
        AppUtil.startActivity(self, SignInActivity.class,bundle);
    }

    /**
     * Identical to onClickSignIn except that "select_login" is set to 1.
     */
    public void onClickSignUp(View view) {
        bundle=new Bundle();
        bundle.putInt("select_login",1);
        AppUtil.startActivity(self, SignInActivity.class,bundle);
    }

    public interface Listener{
        void onFbClick(View v);
        void onGgClick(View v);
        void onSignInClick(View v);
    }
}
