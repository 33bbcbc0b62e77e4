/*
 * Shows the sign-in screen for the splash activity and turns a Facebook, Google, Account Kit or
 * Firebase phone login into a server access token. Each path gets a provider token and sends it,
 * with the OneSignal subscription user id, to a NetworkModule service call. It stores the returned
 * token as "Bearer " plus the token under the "token" preference, opens HomeActivity and finishes
 * the host. Button clicks arrive through the WaitVM.Listener methods bound in setViewDataBinding,
 * and the sign-in screens report back through onActivityResult by request code. The host must be a
 * SplashActivity, kept in main, which every callback uses as its context.
 */
package easy.language.app.view.fragment.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.onesignal.OneSignal;

import easy.language.app.R;
import easy.language.app.base.view.BaseFragmentBinding;
import easy.language.app.base.vm.BaseViewModel;
import easy.language.app.databinding.FragmentWaitBinding;
import easy.language.app.model.notused.Token;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.activity.HomeActivity;
import easy.language.app.view.activity.SplashActivity;
import easy.language.app.viewmodel.fragment.WaitVM;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WaitFragment extends BaseFragmentBinding implements WaitVM.Listener{
    /**
     * Request codes tell results apart in onActivityResult: RC_SIGN_IN is for Google's interactive
     * sign-in and APP_REQUEST_CODE for an Account Kit result. The literal 10 used by onSignInClick
     * marks the Firebase UI phone flow.
     */
    private static final int APP_REQUEST_CODE = 9;
    private static final int RC_SIGN_IN = 1;
    private static final String TAGGOOGLE = "TAGGOOGLE";
    /**
     * Built in initView; signIn and signOut use it, so Google sign-in must not start before
     * initView has run.
     */
    public GoogleSignInClient mGoogleSignInClient;
    private FragmentWaitBinding binding;
    private WaitVM viewModel;
    private static final String TAG = "WaitFragment";
    /**
     * Created in initView and handed every activity result first, which is how the Facebook login
     * button's callback gets triggered.
     */
    private CallbackManager mCallback;

    private LoginButton mFbLogin;

    SplashActivity main;
    public WaitFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        // main then serves as the context for preferences, network callbacks and finishing the
        // host.
        main = (SplashActivity) context;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // setViewDataBinding passes viewModel into the binding, so the binding only gets a value
        // if this method has already run.
        viewModel = new WaitVM(self);
        return viewModel;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_wait;
    }

    @Override
    protected void initView(View view) {
        mCallback = CallbackManager.Factory.create();
        // Reads binding, so setViewDataBinding must have assigned it before initView is called.
        mFbLogin = binding.loginButton;
        // setFragment makes the Facebook login report back to this fragment's onActivityResult
        // rather than only to the activity's.
        mFbLogin.setFragment(this);
        mFbLogin.setReadPermissions(Arrays.asList("email"));
        mFbLogin.registerCallback(mCallback, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The exchange is asynchronous. The log line below runs before the server answers,
                // and HomeActivity opens only inside onResponse; for example an access token "abc"
                // is saved as "Bearer abc".
                NetworkModule.getService().getTokenfromFacebook(loginResult.getAccessToken().getToken(),
                        OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId())
                        .enqueue(new RetrofitCallBack<>(main, new RetrofitCallBack.Listener<Token>() {
                            @Override
                            public void onResponse(Call<Token> call, Response<Token> response) {
                                PrefUtil.saveString(main, "token", "Bearer " + response.body().getAccessToken());
                                AppUtil.startActivity(main, HomeActivity.class);
                                main.finish();
                            }
                        }));
                Log.d(TAG, "onSuccess: " + loginResult.getAccessToken().getUserId());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Log.d(TAG, "onError: " + error.getMessage());
            }
        });

        // configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope(Scopes.PROFILE), new Scope(Scopes.EMAIL))
                .requestIdToken(getResources().getString(R.string.server_client_id))
                .requestServerAuthCode(getResources().getString(R.string.server_client_id))
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(main, gso);
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        binding = (FragmentWaitBinding) viewDataBinding;
        binding.setViewModel(viewModel);
        binding.setListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook callback manager sees every result whatever its request code and ignores
        // codes it does not own. It must run before the request-code checks below.
        mCallback.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // The RC_SIGN_IN check and the 9/10 chain are separate if statements, so every code is
        // tested against both, but at most one branch matches.
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

        if(requestCode == APP_REQUEST_CODE) {
            String toastMessage;
            // The result parcel is read under the key "account_kit_log_in_result". An error is
            // checked before cancellation, and either case ends with only a log message.
            AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
            if (loginResult.getError() != null) {
                toastMessage = loginResult.getError().getErrorType().getMessage();
            } else if (loginResult.wasCancelled()) {
                toastMessage = "Login Cancelled";
            } else {
                // This phone lookup runs independently of the token request below. On success the
                // number is stored with a leading "0", so "123" becomes "0123"; a failure is
                // ignored.
                AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                    @Override
                    public void onSuccess(Account account) {
                        PrefUtil.saveString(main, "phone",  "0"+ account.getPhoneNumber().getPhoneNumber());
                    }

                    @Override
                    public void onError(AccountKitError accountKitError) {

                    }
                });

                // With an access token the server exchange goes ahead. Otherwise only the
                // authorization code is logged, cut to its first ten characters followed by "...",
                // as in "Success:0123456789...".
                if (loginResult.getAccessToken() != null) {
                    Log.d(TAG, "onActivityResult: 1 ");
                    toastMessage = "Success:"+loginResult.getAccessToken().getAccountId();
                    NetworkModule.getService().getTokenfromAccountKit(loginResult.getAccessToken().getToken(),
                            OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId())
                            .enqueue(new RetrofitCallBack<>(main, new RetrofitCallBack.Listener<Token>() {
                                @Override
                                public void onResponse(Call<Token> call, Response<Token> response) {
                                    PrefUtil.saveString(main, "token", "Bearer " + response.body().getAccessToken());
                                    AppUtil.startActivity(main, HomeActivity.class);
                                    main.finish();
                                }
                            }));
                } else {
                    Log.d(TAG, "onActivityResult: 2 " );
                    toastMessage = String.format(
                            "Success:%s...",
                            loginResult.getAuthorizationCode().substring(0,10));
                }
            }
            Log.d(TAG, "onActivityResult: " + toastMessage);
        } else if (requestCode == 10){
            if (resultCode == Activity.RESULT_OK) {
                // Sign in succeeded
                Log.d(TAG, "signInWithCredential:success");
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                // The "+84" prefix of the verified phone number is replaced by "0" before saving,
                // so "+84123" is stored as "0123".
                String userId =  currentUser.getPhoneNumber().replace("+84","0");

                PrefUtil.saveString(main, "phone",userId);
                // getIdToken(true) forces a fresh Firebase ID token rather than a cached one. Only
                // a successful task goes on to the server exchange; a failure just prints its
                // stack trace.
                currentUser.getIdToken(true)
                        .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                            public void onComplete(@NonNull Task<GetTokenResult> task) {
                                if (task.isSuccessful()) {
                                    String idToken = task.getResult().getToken();
                                    // Send token to backend
                                    getAccessTokenFromFirebase(idToken);
                                } else {
                                    task.getException().printStackTrace();
                                }
                            }
                        });
            }  else {
                Log.w(TAG, "signInWithCredential:failure");
            }
        }
    }

    /**
     * Same exchange as the other providers but through getTokenfromFirebase, using the ID token
     * fetched for the current Firebase user in onActivityResult.
     */
    private void getAccessTokenFromFirebase(String idToken) {
        NetworkModule.getService().getTokenfromFirebase(idToken,
                OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId())
                .enqueue(new RetrofitCallBack<>(main, new RetrofitCallBack.Listener<Token>() {
                    @Override
                    public void onResponse(Call<Token> call, Response<Token> response) {
                        PrefUtil.saveString(main, "token", "Bearer " + response.body().getAccessToken());
                        AppUtil.startActivity(main, HomeActivity.class);
                        main.finish();
                    }
                }));
    }

    /**
     * getResult(ApiException.class) rethrows the task's failure as ApiException. A failed sign-in
     * therefore only logs its status code, and neither the email nor any token is saved.
     */
    private void handleSignInResult(@NonNull Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // The email is saved before the server exchange starts, so it stays stored even if
            // that request later fails.
            PrefUtil.saveString(main, "email", account.getEmail());
            Log.d(TAG, "handleSignInResult: success");
            getAccessToken(account.getIdToken());
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.e(TAGGOOGLE, "signInResult:failed code=" + e.getStatusCode());
        }
    }

    @Override
    public void onFbClick(View v) {
        // performClick starts the Facebook login with the email permission and the callback set up
        // in initView.
        mFbLogin.performClick();
    }

    @Override
    public void onGgClick(View v) {
        signIn();
    }

    @Override
    public void onSignInClick(View v) {
        // Only the phone provider is offered, so the Firebase UI flow asks for a phone number. Its
        // result comes back with request code 10.
        List<AuthUI.IdpConfig> providers = Arrays.asList(
                new AuthUI.IdpConfig.PhoneBuilder().build());

// Create and launch sign-in intent
        startActivityForResult(
                AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setAvailableProviders(providers)
                        .build(),
                10);
    }

    /**
     * The silent sign-in runs first. Only if it fails does the sign-out start, whose callback opens
     * the interactive sign-in with its result arriving under `RC_SIGN_IN`, so `handleSignInResult`
     * runs for either the silent or the interactive result, not both.
     */
    private void signIn() {
        // The listener is scoped to main, so it is dropped if the activity stops before the task
        // completes.
        mGoogleSignInClient.silentSignIn()
                .addOnCompleteListener(main, new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            handleSignInResult(task);
                        } else {
                            signOut();
                        }
                    }
                });
    }

    /**
     * The Google ID token is present because the sign-in options in initView request it with the
     * server client id.
     */
    private void getAccessToken(String idToken) {
        NetworkModule.getService().getTokenfromGoole(idToken,
                OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId())
                .enqueue(new RetrofitCallBack<>(main, new RetrofitCallBack.Listener<Token>() {
                    @Override
                    public void onResponse(Call<Token> call, Response<Token> response) {
                        PrefUtil.saveString(main, "token", "Bearer " + response.body().getAccessToken());
                        AppUtil.startActivity(main, HomeActivity.class);
                        main.finish();
                    }
                }));
    }

    private void signOut() {
        // Signing out first clears the cached account, so the interactive sign-in lets the user
        // choose again. The sign-in intent is started whatever the sign-out outcome, because the
        // task result is not checked.
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(main, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Log.e("GOOGLE OUT:", "OK");
                        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                        startActivityForResult(signInIntent, RC_SIGN_IN);
                    }
                });
    }

}
