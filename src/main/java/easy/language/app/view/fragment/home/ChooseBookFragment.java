/*
 * Lists the user's books and online courses, greets the user by display name, and gates opening an
 * item behind a CRM form and an activation code. initView builds the adapter, loads the profile
 * from the cache or the network, then loads books and afterwards courses. Taps on active rows go
 * to the host through OnChooseBook. Taps on inactive rows open a code dialog (type 1 for a book, 2
 * for a course), and the code can be typed or scanned by QR. rqBookActive sends the code and
 * merges the returned ids into the cached profile. The dialog, its send button, the scanned result
 * and the chosen type are fields shared by these steps.
 */
package easy.language.app.view.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blikoon.qrcodescanner.QrCodeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import easy.language.app.R;
import easy.language.app.base.view.BaseFragmentBinding;
import easy.language.app.base.vm.BaseViewModel;
import easy.language.app.databinding.FragmentChooseBookBinding;
import easy.language.app.model.learnonline.Course;
import easy.language.app.model.learnonline.CourseResponse;
import easy.language.app.model.notused.AccountResponse;
import easy.language.app.model.notused.Book;
import easy.language.app.model.notused.BookActiveResponse;
import easy.language.app.model.notused.BookResponse;
import easy.language.app.model.notused.Profile;
import easy.language.app.network.NetworkModule;
import easy.language.app.util.AppUtil;
import easy.language.app.util.DialogUtil;
import easy.language.app.util.PrefUtil;
import easy.language.app.util.RetrofitCallBack;
import easy.language.app.view.adapter.BookAdapter;
import easy.language.app.viewmodel.fragment.ChooseBookVM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ChooseBookFragment extends BaseFragmentBinding {

    /**
     * Request code that onActivityResult matches to recognise the QR scanner's reply.
     */
    private static final int REQUEST_CODE_QR_SCAN = 1;
    private static final String TAG = "ChooseBookFragment";
    private BookAdapter adapter;
    private FragmentChooseBookBinding mBinding;
    private ChooseBookVM viewModel;
    /**
     * Last scanned QR code, kept so that activation can resume after the CRM form is submitted;
     * each activation response or failure resets it to empty.
     */
    String result = "";
    /**
     * Current code dialog, replaced on each showDialog call; activation success and onPause
     * dismiss it.
     */
    Dialog dialog;
    /**
     * Send button of the current dialog; it is disabled while an activation request is in flight
     * and re-enabled when the request finishes.
     */
    TextView tvSend;
    int openDialog = 1;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Activation type for the current dialog and for QR results: 1 means book, any other value
     * means online course.
     */
    int typeChoose = 1;
    /**
     * Host callback; setListener must be called before the user taps an active row, since the
     * click handlers call it without a null check.
     */
    OnChooseBook mListener;

    /**
     * Attaches an empty argument Bundle, so the fragment carries no arguments.
     */
    public static ChooseBookFragment getInstance() {
        Bundle args = new Bundle();
        ChooseBookFragment fragment = new ChooseBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnChooseBook mListener) {
        this.mListener = mListener;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_choose_book;
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Keeps the created view model in a field as well as returning it to the base class.
        viewModel = new ChooseBookVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        mBinding = (FragmentChooseBookBinding) binding;
    }

    @Override
    protected void initView(View view) {
        // Starts with an empty list; getBooks and getOnlineCourses append rows as their responses
        // arrive.
        adapter = new BookAdapter(self, new ArrayList<>());
        adapter.setListener(new BookAdapter.OnClickListener() {
            @Override
            public void onActiveBookClick(Book book) {
                // Saves the tapped book before notifying the host, so the host can read it from
                // preferences.
                PrefUtil.saveBook(book, getContext());
                // Without a CRM id the user is sent to the CRM form instead of opening the item.
                if (AppUtil.isExistsCRMId(getContext())) {
                    mListener.onChooseBook();
                } else {
                    rqCrmForm();
                }
            }

            @Override
            public void onUnActiveBookClick(Book book) {
                if (AppUtil.isExistsCRMId(getContext())) {
                    String phone = PrefUtil.getString(getContext(), "phone");
                    // With a CRM id, a stored phone equal to this exact literal opens an inactive
                    // book directly; any other phone gets the book activation dialog.
                    if (phone != null && phone.equals("0123456789")) {
                        PrefUtil.saveBook(book, getContext());
                        mListener.onChooseBook();
                    } else {
                        showDialog(1);
                    }
                } else {
                    rqCrmForm();
                }
            }

            @Override
            public void onActiveOnlineCourseClick(Book book) {
                // Online courses are passed to the host as an argument and are not saved to
                // preferences.
                if (AppUtil.isExistsCRMId(getContext())) {
                    mListener.onChooseOnlineCourse(book);
                } else {
                    rqCrmForm();
                }
            }

            @Override
            public void onUnActiveOnlineCourseClick(Book book) {
                if (AppUtil.isExistsCRMId(getContext())) {
                    String phone = PrefUtil.getString(getContext(), "phone");
                    // Same phone check as for books, but it opens the course or shows the course
                    // activation dialog (type 2).
                    if (phone != null && phone.equals("0123456789")) {
                        mListener.onChooseOnlineCourse(book);
                    } else {
                        showDialog(2);
                    }
                } else {
                    rqCrmForm();
                }
            }
        });
        // Rows are laid out in a single vertical list.
        mBinding.rcvBook.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rcvBook.setAdapter(adapter);
        // Get profile user to update welcome message
        if (PrefUtil.getDataUser(getContext()) == null) {
            // With no cached profile, the profile is fetched with the stored token; its response
            // sets the greeting and the active marks.
            String token = PrefUtil.getString(self, "token");
            rqGetProfileUser(token);
        } else
            updateProfile(PrefUtil.getDataUser(getContext()));
        // Books are requested here, and courses follow only after the books response arrives.
        getBooks();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
    }


    /**
     * Shows the CRM form; the listener below runs after a positive click.
     */
    private void rqCrmForm() {
        DialogUtil.showDialogFormCRM(self, new DialogUtil.OnClickListener() {
            @Override
            public void onClickPositive(Dialog dialog) {
                // Refreshes the profile so the cached copy reflects the newly submitted CRM data.
                rqGetProfileUser(AppUtil.getToken(getContext()));
                Toast.makeText(self, "Cập nhật thông tin thành công!", Toast.LENGTH_SHORT).show();
                // Resumes a QR activation that was interrupted because the CRM id was missing,
                // using the type of the last dialog.
                if (!result.isEmpty()) rqBookActive(result, typeChoose);
            }
        });
    }

    /**
     * Fetches the profile, caches it, updates the greeting, and marks active books and courses in
     * the adapter.
     */
    private void rqGetProfileUser(String token) {
        // Builds the header as model, space, manufacturer, then "|" incremental build and
        // "|4.4.4", for example "Pixel Google|12345|4.4.4".
        String userAgent = Build.MODEL + " " + Build.MANUFACTURER  + "|" + Build.VERSION.INCREMENTAL + "|4.4.4";
        NetworkModule.getService().getProfileUser(token, "android", userAgent)
                .enqueue(new RetrofitCallBack<>(getActivity(), new RetrofitCallBack.Listener<AccountResponse>() {
                    @Override
                    public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                        // The body is used without a null check, so this expects a successful
                        // response that contains a profile.
                        PrefUtil.saveDataUser(response.body().getProfile(), getContext());
                        updateProfile(response.body().getProfile());
                        // Rows bound before the profile arrived get their active marks now.
                        adapter.activeBook(response.body().getProfile().getBooks());
                        adapter.activeOnlineCourse(response.body().getProfile().getOnlineCourses());
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Builds a fresh non-cancelable dialog that asks for an activation code; type selects the book
     * or course wording and the activation endpoint.
     */
    private void showDialog(final int type) {
        // Stored in a field so that a QR result arriving later in onActivityResult uses the same
        // type.
        typeChoose = type;
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_ask_book);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ConstraintLayout clFirst = dialog.findViewById(R.id.cl_ask_1);
        tvSend = dialog.findViewById(R.id.tv_send);
        TextView tvTitle = dialog.findViewById(R.id.textView13);
        EditText edtCode = dialog.findViewById(R.id.edt_book_id);
        if (type == 1) {
            tvTitle.setText("Bạn đã mua sách chưa?");
            edtCode.setHint("Nhập ID sách");
        } else {
            tvTitle.setText("Bạn đã kích hoạt khoá học chưa?");
            edtCode.setHint("Nhập ID khoá học");
        }
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reapplies the active marks from the cached profile before closing, when a
                // profile is cached.
                Profile profile = PrefUtil.getDataUser(getContext());
                if (profile != null) {
                    adapter.activeBook(profile.getBooks());
                    adapter.activeOnlineCourse(profile.getOnlineCourses());
                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_buy)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hides the first panel of the dialog layout.
                        clFirst.setVisibility(View.GONE);
                    }
                });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CRM id is checked again at send time because the dialog stays open while the
                // CRM form is filled in.
                if (AppUtil.isExistsCRMId(getContext())) {
                    // Disabled to prevent duplicate submissions; every activation callback enables
                    // it again.
                    tvSend.setEnabled(false);
                    rqBookActive(edtCode.getText().toString(), typeChoose);
                } else {
                    rqCrmForm();
                }
            }
        });
        dialog.findViewById(R.id.iv_qr_code)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Requests camera and storage access; the scanner opens only if both are
                        // granted, and otherwise the tap does nothing.
                        Dexter.withActivity(getActivity())
                                .withPermissions(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                ).withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                    try {
                                        Intent i = new Intent(self, QrCodeActivity.class);
                                        // Launched from the fragment, so the scan result comes
                                        // back to this fragment's onActivityResult.
                                        startActivityForResult(i, REQUEST_CODE_QR_SCAN);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

                            }
                        }).check();
                    }
                });

        dialog.show();
    }

    /**
     * Sends an activation code with the stored token, using the book endpoint for type 1 and the
     * online-course variant for any other type. On success the returned ids are appended to the
     * cached profile, saved, and pushed to the adapter, and the dialog closes. Every outcome hides
     * the progress bar, clears result and re-enables tvSend.
     */
    private void rqBookActive(String bookId, int type) {
        mBinding.pbLoading.setVisibility(View.VISIBLE);
        if (type == 1) {
            NetworkModule.getService().putBookActive(PrefUtil.getString(self, "token"), bookId)
                    .enqueue(new RetrofitCallBack<>(self, new RetrofitCallBack.ListenerWithFailed<BookActiveResponse>() {
                        @Override
                        public void onResponse(Call<BookActiveResponse> call, Response<BookActiveResponse> response) {
                            mBinding.pbLoading.setVisibility(View.GONE);
                            // Cleared so that a later CRM form submission does not repeat this
                            // activation.
                            result = "";
                            tvSend.setEnabled(true);
                            if (response.isSuccessful()) {
                                Toast.makeText(self, "Ki\u0301ch hoa\u0323t sa\u0301ch tha\u0300nh c\u00f4ng!", Toast.LENGTH_SHORT).show();
                                // The cached profile is assumed to exist here; the CRM check
                                // before every call to this method normally follows a profile
                                // fetch.
                                Profile profile = PrefUtil.getDataUser(getContext());
                                for (String s : response.body().getBooks()) {
                                    profile.getBooks().add(s);
                                }
                                // Persisting the merged list keeps the active marks correct on the
                                // next launch and when the dialog is closed.
                                PrefUtil.saveDataUser(profile, getContext());
                                adapter.activeBook(profile.getBooks());
                                dialog.dismiss();
                            } else
                                Toast.makeText(self, "Ma\u0303 sa\u0301ch kh\u00f4ng h\u01a1\u0323p l\u00ea\u0323, vui lo\u0300ng ki\u00ea\u0309m tra la\u0323i!", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(Call<BookActiveResponse> call, Throwable t) {
                            mBinding.pbLoading.setVisibility(View.GONE);
                            result = "";
                            Toast.makeText(self, "Co\u0301 l\u00f4\u0303i xa\u0309y ra, vui lo\u0300ng th\u01b0\u0309 la\u0323i sau!", Toast.LENGTH_SHORT).show();
                            tvSend.setEnabled(true);
                        }
                    }));
        } else {
            // The extra "OnlineCourse" argument selects course activation on the same endpoint.
            NetworkModule.getService().putBookActive(AppUtil.getToken(self), bookId, "OnlineCourse")
                    .enqueue(new RetrofitCallBack<>(self, new RetrofitCallBack.ListenerWithFailed<BookActiveResponse>() {
                        @Override
                        public void onResponse(Call<BookActiveResponse> call, Response<BookActiveResponse> response) {
                            mBinding.pbLoading.setVisibility(View.GONE);
                            result = "";
                            tvSend.setEnabled(true);
                            if (response.isSuccessful()) {
                                Toast.makeText(self, "Ki\u0301ch hoa\u0323t kho\u00e1 h\u1ecdc tha\u0300nh c\u00f4ng!", Toast.LENGTH_SHORT).show();
                                // Same merge as the book branch, but it appends to the online
                                // course ids.
                                Profile profile = PrefUtil.getDataUser(getContext());
                                for (String s : response.body().getOnlineCourses()) {
                                    profile.getOnlineCourses().add(s);
                                }
                                PrefUtil.saveDataUser(profile, getContext());
                                adapter.activeOnlineCourse(profile.getOnlineCourses());
                                dialog.dismiss();
                            } else
                                Toast.makeText(self, "Ma\u0303 kho\u00e1 h\u1ecdc kh\u00f4ng h\u01a1\u0323p l\u00ea\u0323, vui lo\u0300ng ki\u00ea\u0309m tra la\u0323i!", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(Call<BookActiveResponse> call, Throwable t) {
                            mBinding.pbLoading.setVisibility(View.GONE);
                            result = "";
                            Toast.makeText(self, "Co\u0301 l\u00f4\u0303i xa\u0309y ra, vui lo\u0300ng th\u01b0\u0309 la\u0323i sau!", Toast.LENGTH_SHORT).show();
                            tvSend.setEnabled(true);
                        }
                    }));
        }
    }

    /**
     * Sets the greeting text from the profile's display name followed by a comma.
     */
    private void updateProfile(Profile profile) {
        mBinding.tvHello.setText("Xin cha\u0300o " +
                profile.getDisplayName() + ",");
    }

    /**
     * Loads books first, then chains to courses, so books always appear above courses in the list.
     */
    private void getBooks() {
        String token = PrefUtil.getString(self, "token");
        NetworkModule.getService().getListBook(token)
                .enqueue(new RetrofitCallBack<>(self, new RetrofitCallBack.Listener<BookResponse>() {
                    @Override
                    public void onResponse(Call<BookResponse> call, Response<BookResponse> response) {
                        for (Book book : response.body().getBooks()) {
                            // The flag marks the row as a book, unlike the course rows added later
                            // with false.
                            book.setBook(true);
                            adapter.addData(book);
                        }
                        // Called only on a books response, so courses never load if the books
                        // request fails.
                        getOnlineCourses();
                    }
                }));
    }

    /**
     * Uses the v3 service, maps each course into a Book row with the flag false, then applies the
     * cached active marks.
     */
    private void getOnlineCourses() {
        NetworkModule.getServiceV3().getCourses(AppUtil.getToken(getContext()))
                .enqueue(new RetrofitCallBack<>(self, new RetrofitCallBack.Listener<CourseResponse>() {
                    @Override
                    public void onResponse(Call<CourseResponse> call, Response<CourseResponse> response) {
                        for (Course course : response.body().getCourses()) {
                            adapter.addData(new Book(course.getId(),
                                    course.getTitle(),
                                    course.getThumbnailUrl(),
                                    false));
                        }
                        // Active marks are applied after all rows exist; if no profile is cached
                        // yet, rqGetProfileUser applies them when its response arrives.
                        Profile profile = PrefUtil.getDataUser(getContext());
                        if (profile != null) {
                            adapter.activeBook(profile.getBooks());
                            adapter.activeOnlineCourse(profile.getOnlineCourses());
                        }
                    }
                }));
    }

    /**
     * Implemented by the host to open an active book (read from preferences) or an online course.
     */
    public interface OnChooseBook {
        void onChooseBook();

        void onChooseOnlineCourse(Book book);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog so it does not stay attached while the fragment is paused; the checks
        // avoid dismissing a dialog that was never shown or is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Handles only a successful scanner result: it stores the scanned text in result and activates
     * it with the current type, or opens the CRM form first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_QR_SCAN) {
            if (resultCode == Activity.RESULT_OK) {
                //Getting the passed result
                result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");
                // If the CRM id is missing, result stays set so that the CRM form's positive click
                // can finish the activation.
                if (AppUtil.isExistsCRMId(getContext())) {
                    rqBookActive(result, typeChoose);
                } else {
                    rqCrmForm();
                }
            }
        }
    }

    /**
     * Stores the value in openDialog for the fragment's own state.
     */
    public void setOpenDialog(int openDialog) {
        this.openDialog = openDialog;
    }
}
