/*
 * Edits the signed-in user's profile and logs the user out. initView fills the form from the
 * profile cached in preferences and sets up the Google sign-in client and a birthday date picker.
 * Saving uploads the picked avatar first when one is chosen, and then sends the account update.
 * After a successful update it refreshes the cached profile and notifies the Listener. Logging out
 * calls the server, revokes Google access, removes Facebook permissions, clears the stored user
 * data, restarts at SplashActivity and finishes the activity. The url field is shared by the image
 * picker result, the upload and the save button.
 */
package easy.language.app.view.fragment.home;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.model.Image;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.onesignal.OneSignal;

import easy.language.app.R;
import easy.language.app.base.view.BaseFragmentBinding;
import easy.language.app.base.vm.BaseViewModel;
import easy.language.app.databinding.FragmentChangeProfileBinding;
import easy.language.app.model.notused.AccountResponse;
import easy.language.app.model.notused.Avatar;
import easy.language.app.model.notused.Message;
import easy.language.app.model.notused.Profile;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.DateUtil;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.activity.SplashActivity;
import easy.language.app.viewmodel.fragment.ChangeProfileVM;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeProfileFragment extends BaseFragmentBinding implements ChangeProfileVM.Listener {
    private static final String TAG = "ChangeProfileFragment";

    private FragmentChangeProfileBinding binding;
    /**
     * Notified after a successful save; setListener must be called before a save completes, or
     * onResponse throws when it calls the listener.
     */
    private Listener listener;
    public GoogleSignInClient mGoogleSignInClient;
    /**
     * An empty url means no avatar is waiting to be uploaded. It holds the picked image's local
     * path until an upload succeeds, and from then on it holds the avatar value the server
     * returned.
     */
    String url = "";
    Calendar calendar;


    private ChangeProfileVM viewModel;

    public static ChangeProfileFragment getInstance() {
        Bundle arg = new Bundle();
        // The arguments bundle is empty; the fragment reads all of its data from preferences.
        ChangeProfileFragment fragment = new ChangeProfileFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Each call creates a new view model and stores it in the field, so the field always
        // points to the last one returned.
        viewModel = new ChangeProfileVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding viewDataBinding) {
        binding = (FragmentChangeProfileBinding) viewDataBinding;
        // Setting this fragment as the binding listener sends the layout's avatar and save clicks
        // to onClickAvatar and onClickSaveandExit.
        binding.setListener(this);
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_change_profile;

    }

    @Override
    protected void initView(View view) {
        // The client asks for email, profile and an ID token for the server client id; signOut
        // uses it to revoke access.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope(Scopes.EMAIL), new Scope(Scopes.PROFILE)).requestIdToken(getResources().getString(R.string.server_client_id))
                .requestEmail().build();
        mGoogleSignInClient = GoogleSignIn.getClient(getContext(), gso);

        // The cached profile is used without a null check, so a user profile must already be saved
        // in preferences.
        Profile profile = PrefUtil.getDataUser(getContext());
        if (AppUtil.isNotNull(profile.getDisplayName())) {
            binding.edtName.setText(profile.getDisplayName());
        }

        if (AppUtil.isNotNull(profile.getEmail())) {
            binding.edtEmail.setText(profile.getEmail());
        }

        if (AppUtil.isNotNull(profile.getPhone())) {
            binding.edtPhone.setText(profile.getPhone());
        }

        // Only "0" and "1" move the gender spinner; any other value leaves it on its default item.
        // The selected position is sent back as the gender on save.
        if (AppUtil.isNotNull(profile.getGender())) {
            switch (profile.getGender()) {
                case "0":
                    binding.edtGender.setSelection(0);
                    break;
                case "1":
                    binding.edtGender.setSelection(1);
                    break;
            }
        }
        if (AppUtil.isNotNull(profile.getBirthday())) {
            // The stored birthday is an ISO-style timestamp and is shown as day/month/year, for
            // example 2000-05-31T00:00:00.000Z becomes 31/05/2000.
            binding.edtDate.setText(DateUtil.convertTime(profile.getBirthday(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"));
        }

        if (AppUtil.isNotNull(profile.getAddress())) {
            binding.edtAddress.setText(profile.getAddress());
        }

        // Tapping the empty background closes the soft keyboard.
        binding.layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.hideSoftKeyboard(getActivity());
            }
        });

        binding.btnLogOut.setOnClickListener(v -> {
            logOut();
        });

        // calendar starts at the saved birthday (else the current time) and changes only when a
        // date is picked. requestUpdateAccount sends it as the birthday while the date field shows one.
        calendar = Calendar.getInstance();
        try {
            // A missing birthday makes parse throw, and the catch leaves the calendar at the
            // current time.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(profile.getBirthday()));
        } catch (Exception e) {
            Log.d(TAG, "initView: no saved birthday");
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // DatePickerDialog and Calendar both count months from 0, so the picked month is stored
        // without any shift.
        final DatePickerDialog.OnDateSetListener date = (view1, setYear, setMonth, setDay) -> {
            calendar.set(Calendar.YEAR, setYear);
            calendar.set(Calendar.MONTH, setMonth);
            calendar.set(Calendar.DAY_OF_MONTH, setDay);
            String myFormat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
            binding.edtDate.setText(sdf.format(calendar.getTime()));
        };
        // The dialog is built once with the starting date, and every tap on the field shows that
        // same dialog.
        DatePickerDialog dialog = new DatePickerDialog(getContext(), date, year, month, day);
        binding.edtDate.setOnClickListener(v -> {
                    dialog.show();
                }
        );
    }

    public void logOut() {
        // The server logout uses the stored token, and the local cleanup runs only inside
        // onResponse.
        Call<Message> call = NetworkModule.getService().logOut(PrefUtil.getString(getContext(), "token"));
        call.enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {
                // A failure in the Google or Facebook sign-out is only logged, so the stored data
                // is still cleared and the app still restarts.
                try {
                    signOut();
                    disconnectFromFacebook();
                    Log.e("LOGOUT", "OK");
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("LOGOUT", "FAILED");
                }

                // Clearing the book, the profile and every stored token and contact value leaves
                // nothing for SplashActivity to resume with.
                PrefUtil.saveBook(null, getContext());
                PrefUtil.saveDataUser(null, getContext());
                PrefUtil.saveString(getContext(), "token_google", null);
                PrefUtil.saveString(getContext(), "refresh_token_google", null);
                PrefUtil.saveString(getContext(), "token", null);
                PrefUtil.saveString(getContext(), "email", null);
                PrefUtil.saveString(getContext(), "phone", null);
                AppUtil.startActivity(getActivity(), SplashActivity.class);
                AppUtil.hideSoftKeyboard(getActivity());
                getActivity().finish();
            }
        }));
    }

    private void signOut() {
        // The revoke runs asynchronously and its completion is ignored, so logOut goes on without
        // waiting for it.
        mGoogleSignInClient.revokeAccess()
                .addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                });
    }

    public void disconnectFromFacebook() {

        // With no current Facebook token there is nothing to remove, so Facebook is skipped.
        if (AccessToken.getCurrentAccessToken() == null) {
            return;
        }

        // Deleting /me/permissions/ removes the app's Facebook grants, and only when that request
        // returns does the local Facebook login get cleared.
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, graphResponse -> LoginManager.getInstance().logOut()).executeAsync();
    }

    @Override
    public void onClickSaveandExit(View view) {
        // When an avatar was picked, the upload runs first and then calls requestUpdateAccount
        // itself, so the account is updated in both branches.
        if (!url.isEmpty()) {
            rqUploadAvatar(url);
        } else {
            requestUpdateAccount();
        }
    }

    private void requestUpdateAccount() {
        String myFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        // An empty date field sends no birthday (Retrofit leaves a null field out).
        String date = binding.edtDate.getText().length() == 0 ? null : sdf.format(calendar.getTime());

        // The form values are sent in the order the service method takes them: name, email, phone,
        // gender position, birthday and address, followed by the OneSignal user id.
        NetworkModule.getService().updateAccount(PrefUtil.getString(getContext(), "token"),
                binding.edtName.getText().toString(),
                binding.edtEmail.getText().toString(),
                binding.edtPhone.getText().toString(),
                binding.edtGender.getSelectedItemPosition(),
                date,
                binding.edtAddress.getText().toString(),
                OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId()).
                enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<Message>() {
                    @Override
                    public void onResponse(Call<Message> call, Response<Message> response) {
                        // On success the cached profile is refreshed, the keyboard is closed and
                        // the listener is told that the save finished.
                        Toast.makeText(self, "Thay \u0111\u00f4\u0309i th\u00f4ng tin tha\u0300nh c\u00f4ng!", Toast.LENGTH_SHORT).show();
                        rqGetProfile();
                        AppUtil.hideSoftKeyboard(getActivity());
                        listener.onSaveandExit();

                    }
                }));
    }


    private void rqGetProfile() {
        Call<AccountResponse> call = NetworkModule.getService().getProfileUser(AppUtil.getToken(getContext()));
        call.enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<AccountResponse>() {
            @Override
            public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                // The response body is used without a null check. The membership points are stored
                // apart from the profile under the key "point".
                Profile profile = response.body().getProfile();
                PrefUtil.saveInt(getContext(), "point", profile.getMembershipPoints());
                PrefUtil.saveDataUser(profile, getContext());
            }
        }));
    }

    private void rqUploadAvatar(String path) {
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        String token = PrefUtil.getString(getContext(), "token");
        Call<easy.language.app.model.notused.Avatar> call = NetworkModule.getService().uploadAvatar(token, body);
        call.enqueue(new RetrofitCallBack<>(getContext(), new RetrofitCallBack.Listener<Avatar>() {
            @Override
            public void onResponse(Call<Avatar> call, Response<Avatar> response) {
                // The server's avatar value replaces the local path in url. The cached profile
                // gets the form's name, email and phone at once, and the avatar only when that
                // value is non-empty.
                url = response.body().getAvatar();
                Profile profile = PrefUtil.getDataUser(getContext());
                profile.setDisplayName(binding.edtName.getText().toString());
                profile.setEmail(binding.edtEmail.getText().toString());
                profile.setPhone(binding.edtPhone.getText().toString());
                if (!url.isEmpty()) {
                    profile.setAvatar(url);
                }
                PrefUtil.saveDataUser(profile, getContext());
                // The account update runs only after the upload succeeds, so the server gets the
                // profile fields after the new avatar.
                requestUpdateAccount();
            }
        }));
    }

    @Override
    public void onClickAvatar(View view) {
        // The picker allows one image only, and its result comes back through onActivityResult.
        ImagePicker.create(getActivity()).returnMode(ReturnMode.ALL).single().toolbarImageTitle("Cho\u0323n A\u0309nh").toolbarArrowColor(Color.WHITE).limit(1).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // shouldHandle ignores results that do not come from the image picker, and the first
        // chosen image's path becomes the avatar for the next save.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            Image image = ImagePicker.getFirstImageOrNull(data);
            url = image.getPath();
            Log.d(TAG, "onActivityResult: " + url);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Implemented by the host, which is called once a profile update has succeeded.
     */
    public interface Listener {
        void onSaveandExit();

    }
}
