/*
 * Wraps a Retrofit callback so that server error codes and membership news are handled before the
 * caller's listener sees a response. onResponse reads an error body as an ErrorResponse. For a
 * session-expired or update-required code it shows a dialog whose confirm button logs out or opens
 * the store page. On success it turns the body back into JSON. If that JSON has a membershipNews
 * array, it shows one dialog per item in order and saves points and level to preferences; the
 * listener is called only after the last dialog is confirmed. The news list, currentIndex and
 * maxIndex are instance state shared by that dialog chain.
 */
package easy.language.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import easy.language.app.R;
import easy.language.app.inteface.NotifyEvent;
import easy.language.app.model.membership.MembershipNews;
import easy.language.app.model.notused.ErrorResponse;
import easy.language.app.model.notused.Profile;
import easy.language.app.view.activity.SplashActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * T is the Retrofit body type; only one of listener or listenerWithFailed is set, depending on
 * which constructor built the instance.
 */
public class RetrofitCallBack<T> implements Callback<T> {
    private static final String TAG = "RetrofitCallBack";
    private static final String E_SESSION_EXPIRED = "E_SESSION_EXPIRED";
    private static final String E_UPDATE_VERSION_REQUIRED = "E_UPDATE_VERSION_REQUIRED";
    private Context context;
    private Listener<T> listener;
    private ListenerWithFailed<T> listenerWithFailed;
    /**
     * Together with currentIndex and maxIndex this drives the dialog chain: currentIndex is the
     * item on screen, maxIndex is the list size, and the chain ends when currentIndex reaches
     * maxIndex.
     */
    private List<MembershipNews> membershipNews;
    private int currentIndex = 0;
    private int maxIndex = 0;

    public RetrofitCallBack(Context context, Listener<T> listener) {
        this.context = context;
        this.listener = listener;
    }

    public RetrofitCallBack(Context context, ListenerWithFailed<T> listener) {
        this.context = context;
        this.listenerWithFailed = listener;
    }

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        try {
            // A non-null error body means a non-2xx reply; when the parsed body has no error
            // object the code is empty and matches no case, so no dialog is shown.
            if (response.errorBody() != null) {
                Gson gson = new Gson();
                Type type = new TypeToken<ErrorResponse>() {
                }.getType();
                ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), type);
                String code = errorResponse != null && errorResponse.getError() != null
                        ? errorResponse.getError().getCode() : "";
                switch (code) {
                    case E_SESSION_EXPIRED:
                        DialogUtil.showDialogAskUpdate(context, context.getString(R.string.expire_session), "\u0110\u00f4\u0300ng y\u0301", new DialogUtil.OnClickListener() {
                            @Override
                            public void onClickPositive(Dialog dialog) {
                                rqLogOut();
                            }
                        });
                        break;
                    case E_UPDATE_VERSION_REQUIRED:
                        DialogUtil.showDialogAskUpdate(context, context.getString(R.string.alert_update), new DialogUtil.OnClickListener() {
                            @Override
                            public void onClickPositive(Dialog dialog) {
                                openGgPlayFromApp(context);
                            }
                        });
                        break;
                }

                // Error responses go only to listenerWithFailed, and straight away, without
                // waiting for a dialog click; a plain Listener is not told of them.
                if (listenerWithFailed != null)
                    listenerWithFailed.onResponse(call, response);

            } else {
                Gson gson = new Gson();
                // The typed body is serialized back to JSON so the membershipNews field can be
                // found whatever T is; a null body becomes an empty object and goes straight to
                // the listeners.
                String str = gson.toJson(response.body());
                JSONObject jsonObject = null;
                jsonObject = response.body() == null ? new JSONObject() : new JSONObject(str);

                if (jsonObject.has("membershipNews")) {
                    Log.d(TAG, "onResponse: has membershipNews");
                    // Resetting here starts the chain at the first item even if this instance
                    // handled an earlier response.
                    currentIndex = 0;
                    maxIndex = 0;
                    membershipNews = new ArrayList<>();

                    // getString yields the array's JSON text, which is parsed again so Gson can
                    // map each element to MembershipNews.
                    JSONArray arr = new JSONArray(jsonObject.getString("membershipNews"));
                    for (int i = 0; i < arr.length(); i++) {
                        MembershipNews news = new Gson().fromJson(arr.get(i).toString(), MembershipNews.class);
                        membershipNews.add(news);
                    }
                    Log.d(TAG, "onResponse: array - " + membershipNews);
                    maxIndex = membershipNews.size();
                    // Example: with two items, item 0 is shown now; confirming it calls
                    // nextDialog, which shows item 1; confirming that makes currentIndex 2, equal
                    // to maxIndex, and the response is delivered.
                    if (maxIndex > 0) {
                        showDialogUp(membershipNews.get(0), call, response);
                    } else {
                        // no news to show, deliver the response right away
                        if (listener != null) listener.onResponse(call, response);
                        if (listenerWithFailed != null) listenerWithFailed.onResponse(call, response);
                    }
                } else {
                    Log.d(TAG, "onResponse: doesn't has membershipNews");

                    if (listener != null) listener.onResponse(call, response);
                    if (listenerWithFailed != null) listenerWithFailed.onResponse(call, response);
                }
            }
        } catch (Exception e) {
            // Any other exception above ends here and no listener is called.
            e.printStackTrace();
        }

    }

    /**
     * Applies one news item to the saved profile and point count and posts a NotifyEvent so
     * subscribers can refresh. It then shows a dialog whose confirm button advances the chain; an
     * unknown type advances at once with no dialog.
     */
    private void showDialogUp(MembershipNews membershipNews, final Call<T> call, final Response<T> response) {
        Profile profile = PrefUtil.getDataUser(context);
        // With no saved user, a blank Profile is filled in and saved, so later reads see the news
        // values.
        if (profile == null) profile = new Profile();

        switch (membershipNews.getType()) {
            case "REACH_NEW_MEMBERSHIP_LEVEL":
                profile.setMembershipLevel(membershipNews.getLevel());
                profile.setNextMembershipLevel(membershipNews.getNextLevel());
                if (membershipNews.getUserPts() != null)
                    PrefUtil.saveInt(context, "point", membershipNews.getUserPts());
                PrefUtil.saveDataUser(profile, context);
                EventBus.getDefault().post(new NotifyEvent());
                DialogUtil.showUpLevel(context, membershipNews.getLevel(), new DialogUtil.OnClickListener() {
                    @Override
                    public void onClickPositive(Dialog dialog) {
                        nextDialog(call, response);
                    }
                });
                break;
            case "EARN_PTS":
                PrefUtil.saveInt(context, "point", membershipNews.getUserPts());
                profile.setMembershipPoints(membershipNews.getUserPts());
                PrefUtil.saveDataUser(profile, context);
                EventBus.getDefault().post(new NotifyEvent());
                DialogUtil.showUpScore(context, membershipNews.getPts(), membershipNews.getUserPts(), new DialogUtil.OnClickListener() {
                    @Override
                    public void onClickPositive(Dialog dialog) {
                        nextDialog(call, response);
                    }
                });
                break;
            default:
                nextDialog(call, response);
                break;
        }
    }

    /**
     * Advances to the next news item; past the last one, whichever listener is set gets the
     * original call and response.
     */
    private void nextDialog(Call<T> call, Response<T> response) {
        currentIndex++;
        if (currentIndex < maxIndex) showDialogUp(membershipNews.get(currentIndex), call, response);
        else {
            if (listener != null) listener.onResponse(call, response);
            if (listenerWithFailed != null) listenerWithFailed.onResponse(call, response);
        }
    }


    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Network failures reach only listenerWithFailed; a plain Listener is not called here.
        if (listenerWithFailed != null)
            listenerWithFailed.onFailure(call, t);
        Log.d(TAG, "onFailure: " + t.getMessage());
    }

    /**
     * Gets successful responses only after any membership news dialogs have been confirmed.
     */
    public interface Listener<T> {
        void onResponse(Call<T> call, Response<T> response);
    }

    /**
     * Also receives error-body responses at once and transport failures.
     */
    public interface ListenerWithFailed<T> {
        void onFailure(Call<T> call, Throwable t);

        void onResponse(Call<T> call, Response<T> response);
    }

    /**
     * Revokes Facebook permissions when a token exists and clears the stored book, user, tokens,
     * email and phone. It then starts SplashActivity and finishes the current screen, so context
     * must be an Activity for the cast.
     */
    private void rqLogOut() {
        try {
            // A Facebook error is logged and does not stop the local sign-out below.
            disconnectFromFacebook();
            Log.e("LOGOUT", "OK");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LOGOUT", "FAILED");
        }

        PrefUtil.saveBook(null, context);
        PrefUtil.saveDataUser(null, context);
        PrefUtil.saveString(context, "token_google", null);
        PrefUtil.saveString(context, "refresh_token_google", null);
        PrefUtil.saveString(context, "token", null);
        PrefUtil.saveString(context, "email", null);
        PrefUtil.saveString(context, "phone", null);

        AppUtil.startActivity(context, SplashActivity.class);
        ((Activity) context).finish();
    }

    private void openGgPlayFromApp(Context activity) {
        String appPackageName = activity.getPackageName();
        try {
            // The market scheme opens the Play Store app; when no app handles it, the web store
            // page for the same package is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public void disconnectFromFacebook() {
        if (AccessToken.getCurrentAccessToken() == null) {
            return; // already logged out
        }

        // onCompleted runs whatever the response, so the SDK logout happens whether or not the
        // revoke succeeded, and it happens asynchronously, after this method returns.
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest
                .Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {
                LoginManager.getInstance().logOut();
            }
        }).executeAsync();
    }
}
