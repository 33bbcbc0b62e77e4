/*
 * Swaps the form fragments in R.id.content and wires each one's listener back to the activity's
 * show methods. A fresh start picks the first form from the intent; after recreation the fragment
 * manager restores the fragments and onAttachFragment gives them listeners again. The
 * forgot-password steps go through addFragment so they can be popped, while the sign-in and
 * sign-up forms go through AppUtil.openFragment.
 */
package easy.language.app.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import easy.language.app.R;
import easy.language.app.base.EasyLanguageActivity;
import easy.language.app.util.AppUtil;
import easy.language.app.view.fragment.notused.ForgotPassword2Fragment;
import easy.language.app.view.fragment.notused.ForgotPasswordFragment;
import easy.language.app.view.fragment.notused.SignInFragment;
import easy.language.app.view.fragment.notused.SignUpFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Hosts the e-mail forms. The int extra "select_login" picks the first one: 0 the sign-in form,
 * 1 the sign-up form. A valid sign-up leads to the sign-in form; the sign-in form's
 * forgot-password link leads to the two forgot-password steps, which sit on the back stack, and
 * the second step's change leads back to the sign-in form.
 */
public class SignInActivity extends EasyLanguageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // On recreation the fragment manager has already restored the fragments, so returning here
        // keeps the restored form instead of opening another one.
        if (savedInstanceState != null) {
            return;
        }
        // An absent extra or any other value means sign-in: getIntExtra returns the default 0, and
        // a value such as 2 also fails the test and takes the else branch.
        if (getIntent().getIntExtra("select_login", 0) == 1) {
            showSignUp();
        } else {
            showSignIn();
        }
    }

    /**
     * Restored fragments are recreated without the listeners set in the show methods, so they are
     * set again here on each attach. For a fragment from a show method both places set equivalent
     * listeners, and the one set here, later, stays.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SignInFragment) {
            ((SignInFragment) fragment).setmListener(new SignInFragment.SignInFragmentListener() {
                @Override
                public void onForgetPassword() {
                    showForgotPassword();
                }
            });
        } else if (fragment instanceof SignUpFragment) {
            ((SignUpFragment) fragment).setListener(new SignUpFragment.SignUpFragmentListener() {
                @Override
                public void onSignUp() {
                    showSignIn();
                }
            });
        } else if (fragment instanceof ForgotPasswordFragment) {
            ((ForgotPasswordFragment) fragment).setListener(new ForgotPasswordFragment.ForgotPasswordListener() {
                @Override
                public void onGetPassword() {
                    showForgotPassword2();
                }
            });
        } else if (fragment instanceof ForgotPassword2Fragment) {
            ((ForgotPassword2Fragment) fragment).setListener(new ForgotPassword2Fragment.ForgotPassword2Listener() {
                @Override
                public void onChangePassword() {
                    // Pops every back-stack entry, the same action the second step gets in
                    // showForgotPassword2.
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            });
        }
    }

    private void showSignIn() {
        SignInFragment signInFragment = new SignInFragment();
        signInFragment.setmListener(new SignInFragment.SignInFragmentListener() {
            @Override
            public void onForgetPassword() {
                showForgotPassword();
            }
        });
        // Also reached after a valid sign-up, so that case builds a new sign-in form rather than
        // reusing one.
        AppUtil.openFragment(getSupportFragmentManager(), R.id.content, signInFragment);
    }

    private void showSignUp() {
        SignUpFragment signUpFragment = new SignUpFragment();
        signUpFragment.setListener(new SignUpFragment.SignUpFragmentListener() {
            @Override
            public void onSignUp() {
                showSignIn();
            }
        });
        AppUtil.openFragment(getSupportFragmentManager(), R.id.content, signUpFragment);
    }

    private void showForgotPassword() {
        ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();
        forgotPasswordFragment.setListener(new ForgotPasswordFragment.ForgotPasswordListener() {
            @Override
            public void onGetPassword() {
                showForgotPassword2();
            }
        });
        addFragment(forgotPasswordFragment);
    }

    private void showForgotPassword2() {
        ForgotPassword2Fragment forgotPassword2Fragment = new ForgotPassword2Fragment();
        forgotPassword2Fragment.setListener(new ForgotPassword2Fragment.ForgotPassword2Listener() {
            @Override
            public void onChangePassword() {
                // Both forgot-password steps leave the back stack, uncovering the sign-in form.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        addFragment(forgotPassword2Fragment);
    }

    /**
     * Shows the fragment over the current one; back returns to the previous form.
     */
    private void addFragment(Fragment fragment) {
        // replace removes whatever form is in R.id.content, and addToBackStack(null) records the
        // swap so back or popBackStack restores it; commit only schedules the change and throws if
        // the activity state was already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
