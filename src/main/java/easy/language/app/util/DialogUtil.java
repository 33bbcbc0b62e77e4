/*
 * Builds and shows the app's modal dialogs. Each static method either uses AlertDialog.Builder or
 * inflates a layout into a new Dialog, then fills the views from its arguments, wires the buttons
 * and calls show. Every Dialog-based method repeats the same setup: no title bar, not cancelable
 * by back or an outside touch, and a transparent window background. Positive buttons dismiss the
 * dialog first and then notify the caller through OnClickListener, OnClickListenerFinishSection or
 * IDialogConfirm. The CRM form also prefills values from PrefUtil, validates the input and sends
 * two network requests.
 */
package easy.language.app.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneNumberUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.onesignal.OneSignal;

import easy.language.app.R;
import easy.language.app.model.learnonline.Success;
import easy.language.app.model.membership.MembershipLevel;
import easy.language.app.model.notused.Message;
import easy.language.app.network.NetworkModule;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds only static methods and nested callback interfaces and keeps no state between calls, so
 * each call builds and shows a new dialog.
 */
public class DialogUtil {
    /**
     * Title and message are string resource ids, not text. The dialog cannot be cancelled, so
     * pressing OK is the user's only way out, and that always calls iDialogConfirm.onClickOk.
     */
    public static void showAlertDialog(Context context, int title, int message, final IDialogConfirm iDialogConfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing before the callback means the callback runs once this dialog
                        // is already gone.
                        dialog.dismiss();
                        iDialogConfirm.onClickOk();
                    }
                });
        builder.show();
    }

    /**
     * Shows the old and new scores, each formatted by StringUtil.formatLocaleNumber. Only the
     * continue button closes the dialog, and the listener receives the dialog after it has been
     * dismissed.
     */
    public static void showUpScore(Context context, int previousScore, int currentScore, OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, because Android rejects window
        // features requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_up_score);
        // Without this the default dialog frame is drawn, so only the layout's own background
        // would not be what the user sees.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvScore = dialog.findViewById(R.id.tv_score);
        TextView tvCurrentScore = dialog.findViewById(R.id.tv_current_score);
        Button btnContinue = dialog.findViewById(R.id.btn_continue);
        tvScore.setText(StringUtil.formatLocaleNumber(previousScore));
        tvCurrentScore.setText(StringUtil.formatLocaleNumber(currentScore));

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickPositive(dialog);
            }
        });

        dialog.show();
    }

    /**
     * Chooses a prize image from the level's colour code and shows the level title after a fixed
     * prefix.
     */
    public static void showUpLevel(Context context, MembershipLevel level, OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_up_level);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvPrize = dialog.findViewById(R.id.tv_prize);
        ImageView ivPrize = dialog.findViewById(R.id.iv_prize);

        // A null colour code falls back to img_level_1. A non-null code that is not listed reaches
        // default and keeps whatever image the layout sets. The String switch is case-sensitive,
        // so a lowercase code also reaches default. The image numbers do not follow the case
        // order: "#0015FF" selects img_level_3.
        if(level.getColorCode()!=null) {
            switch (level.getColorCode()) {
                case "#FF7B00":
                    ivPrize.setImageResource(R.drawable.img_level_1);
                    break;
                case "#5EFF00":
                    ivPrize.setImageResource(R.drawable.img_level_2);
                    break;
                case "#FF6200":
                    ivPrize.setImageResource(R.drawable.img_level_5);
                    break;
                case "#4DFF00":
                    ivPrize.setImageResource(R.drawable.img_level_6);
                    break;
                case "#FF00D0":
                    ivPrize.setImageResource(R.drawable.img_level_7);
                    break;
                case "#0015FF":
                    ivPrize.setImageResource(R.drawable.img_level_3);
                    break;
                case "#FF9D00":
                    ivPrize.setImageResource(R.drawable.img_level_4);
                    break;
                case "#0073FF":
                    ivPrize.setImageResource(R.drawable.img_level_8);
                    break;
                case "#FF4D00":
                    ivPrize.setImageResource(R.drawable.img_level_9);
                    break;
                default:
                    break;
            }
        } else {
            ivPrize.setImageResource(R.drawable.img_level_1);
        }

        // getTitle is concatenated as it is, so a null title shows as the text null.
        tvPrize.setText("Bạn đã đạt \ndanh hiệu: "+level.getTitle());

        // Here, unlike the other close buttons in this class, iv_close also calls the listener, so
        // the caller is notified however the user leaves.
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickPositive(dialog);
            }
        });

        dialog.show();
    }


    /**
     * Offers two choices on the dialog_ask_exit layout. iv_close only dismisses, and the caller
     * hears nothing. iv_accept dismisses and then calls onClickPositive.
     */
    public static void showMessage(Context context, OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_ask_exit);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.iv_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickPositive(dialog);
            }
        });

        dialog.show();
    }

    /**
     * Wired the same way as showMessage but on the dialog_ask_submit_exercise layout. Declining
     * gives no callback, so the caller must treat no call as a cancel.
     */
    public static void showDialogAskSubmit(Context context, OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_ask_submit_exercise);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.iv_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickPositive(dialog);
            }
        });

        dialog.show();
    }

    /**
     * Collects phone, name, address, email, gender and birthday and checks them. It then sends
     * them in two requests at once. Only the result of the submitCrm request closes the dialog and
     * reaches the listener.
     */
    public static void showDialogFormCRM(Context context, OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_form_crm);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        EditText edt_Phone = dialog.findViewById(R.id.edt_phone);
        EditText edt_Name = dialog.findViewById(R.id.edt_name);
        EditText edt_Address = dialog.findViewById(R.id.edt_address);
        EditText edt_Email = dialog.findViewById(R.id.edt_email);
        Spinner sp_gender = dialog.findViewById(R.id.sp_gender);
        TextView tv_birthday = dialog.findViewById(R.id.tv_birthday);
        Button btnUpdate = dialog.findViewById(R.id.btn_update);
        ProgressBar pbLoading = dialog.findViewById(R.id.pb_loading);


        // Phone and email are prefilled from saved preferences only when they are non-empty. The
        // other fields start as the layout defines them.
        String phone = PrefUtil.getString(context, "phone");
        if (phone != null && !phone.isEmpty()) {
            edt_Phone.setText(PrefUtil.getString(context, "phone"));
        }

        String email = PrefUtil.getString(context, "email");
        if (email != null && !email.isEmpty()) {
            edt_Email.setText(PrefUtil.getString(context, "email"));
        }

        // The button starts enabled. Submit disables it, and only the failure path enables it
        // again.
        btnUpdate.setEnabled(true);

        // myCalendar is shared by the picker callback and the submit handler. The picker writes
        // the chosen date into it, and submit formats it for the request. Until a date is picked
        // it holds the current date and time.
        final Calendar myCalendar = Calendar.getInstance();

        int year = myCalendar.get(Calendar.YEAR);
        int month = myCalendar.get(Calendar.MONTH);
        int day = myCalendar.get(Calendar.DAY_OF_MONTH);

        // The picker opens on today's date. Calendar and DatePickerDialog both count months from
        // zero, so month1 is stored back unchanged.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                (v, year1, month1, day1) -> {
                    myCalendar.set(Calendar.YEAR, year1);
                    myCalendar.set(Calendar.MONTH, month1);
                    myCalendar.set(Calendar.DAY_OF_MONTH, day1);

                    // Shows the date in this form, e.g. 5 March 2001 appears as 05/03/2001. That
                    // text is used only for the empty check on submit.
                    String myFormat = "dd/MM/yyyy";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

                    tv_birthday.setText(sdf.format(myCalendar.getTime()));
                }, year, month, day);

        tv_birthday.setOnClickListener(v -> {
            datePickerDialog.show();
        });

        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request date comes from myCalendar. The picker sets only year, month and
                // day, so the time part is the time the calendar was created. T and Z are literal
                // letters here, e.g. 2001-03-05T14:07:09.123Z.
                String myFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

                String phone = edt_Phone.getText().toString();
                String name =  edt_Name.getText().toString();
                String address =  edt_Address.getText().toString();
                String email =  edt_Email.getText().toString();
                String birthday =  tv_birthday.getText().toString(); // dd/MM/yyyy format
                String birthdayCRM = sdf.format(myCalendar.getTime());

                // The checks run in this order, and each one stops at the first failure with a
                // toast. The phone must be non-empty and pass isGlobalPhoneNumber, then start with
                // 0. The email must then match Patterns.EMAIL_ADDRESS, and finally name, address
                // and birthday must be non-empty. Example: +123456 passes the first check but
                // fails the leading 0 check.
                if(phone.isEmpty() || !PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
                    Toast.makeText(context, "S\u00f4\u0301 \u0111i\u00ea\u0323n thoa\u0323i kh\u00f4ng h\u01a1\u0323p l\u00ea\u0323!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // charAt(0) cannot throw here, because the previous check already rejected an
                // empty phone.
                if(phone.charAt(0)!='0') {
                    Toast.makeText(context, "Số điện thoại phải bắt đầu bằng số 0", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Toast.makeText(context, "Email kh\u00f4ng h\u01a1\u0323p l\u00ea\u0323!", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(name.isEmpty() || address.isEmpty() || birthday.isEmpty()) {
                    Toast.makeText(context, "Vui lòng nhập đầy đủ thông tin các trường!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Showing the spinner and disabling the button before the request stops a second
                // tap from sending another submission while this one is pending. The failure path
                // undoes both.
                pbLoading.setVisibility(View.VISIBLE);
                btnUpdate.setEnabled(false);

                // Gender is sent as the spinner's selected position, not its text. A
                // non-successful HTTP response is routed into onFailure with a null Throwable, so
                // both kinds of failure reset the form the same way and the dialog stays open for
                // another try.
                NetworkModule.getServiceV3().submitCrm(AppUtil.getToken(context), phone, name, sp_gender.getSelectedItemPosition(), birthdayCRM, address, email).enqueue(new RetrofitCallBack<>(context, new RetrofitCallBack.ListenerWithFailed<Success>() {
                    @Override
                    public void onResponse(Call<Success> call, Response<Success> response) {
                        if (!response.isSuccessful()) {
                            onFailure(call, null);
                            return;
                        }
                        // On success the dialog is dismissed before the listener runs, and the
                        // spinner is hidden afterwards.
                        dialog.dismiss();
                        listener.onClickPositive(dialog);
                        pbLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<Success> call, Throwable t) {
                        pbLoading.setVisibility(View.GONE);
                        btnUpdate.setEnabled(true);
                    }
                }));

                // updateAccount is enqueued right after submitCrm, without waiting for it. It
                // carries the same fields read again from the views, plus the stored token and the
                // OneSignal subscription user id. Its response is not acted on, and it is sent
                // whatever the result of submitCrm.
                NetworkModule.getService().updateAccount(PrefUtil.getString(context,
                        "token"), edt_Name.getText().toString(), edt_Email.getText().toString(),
                        edt_Phone.getText().toString(), sp_gender.getSelectedItemPosition(), birthdayCRM,
                        edt_Address.getText().toString(), OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId()).enqueue(new RetrofitCallBack<>(context,
                        new RetrofitCallBack.Listener<Message>() {
                            @Override
                            public void onResponse(Call<Message> call, Response<Message> response) {
                            }
                        }));
            }
        });

        dialog.show();
    }

    public interface OnSubmitFormClick {
    }

    /**
     * Shows the finished lesson name and marks the first numberStar of five star images with
     * ic_star_check, e.g. 3 marks stars one to three. Values outside 1 to 5 leave every star as
     * the layout draws it. numberStar must not be null, because switching on an Integer unboxes
     * it.
     */
    public static void showDialogFinishSection(Context context, Integer numberStar, String lessonName, OnClickListenerFinishSection listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_finish_section);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvLessonName = dialog.findViewById(R.id.textView21);
        tvLessonName.setText("Bạn đã hoàn thành bài " + lessonName);

        ImageView imageView = dialog.findViewById(R.id.iv_star_1);
        ImageView imageView2 = dialog.findViewById(R.id.iv_star_2);
        ImageView imageView3 = dialog.findViewById(R.id.iv_star_3);
        ImageView imageView4 = dialog.findViewById(R.id.iv_star_4);
        ImageView imageView5 = dialog.findViewById(R.id.iv_star_5);

        switch (numberStar) {
            case 1:
                imageView.setImageResource(R.drawable.ic_star_check);
                break;
            case 2:
                imageView.setImageResource(R.drawable.ic_star_check);
                imageView2.setImageResource(R.drawable.ic_star_check);
                break;
            case 3:
                imageView.setImageResource(R.drawable.ic_star_check);
                imageView2.setImageResource(R.drawable.ic_star_check);
                imageView3.setImageResource(R.drawable.ic_star_check);
                break;
            case 4:
                imageView.setImageResource(R.drawable.ic_star_check);
                imageView2.setImageResource(R.drawable.ic_star_check);
                imageView3.setImageResource(R.drawable.ic_star_check);
                imageView4.setImageResource(R.drawable.ic_star_check);
                break;
            case 5:
                imageView.setImageResource(R.drawable.ic_star_check);
                imageView2.setImageResource(R.drawable.ic_star_check);
                imageView3.setImageResource(R.drawable.ic_star_check);
                imageView4.setImageResource(R.drawable.ic_star_check);
                imageView5.setImageResource(R.drawable.ic_star_check);
                break;
        }

        // Closing here calls neither callback.
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The two text buttons each dismiss the dialog and then call their own listener method.
        dialog.findViewById(R.id.tv_do_again).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDoAgainClick();
        });

        dialog.findViewById(R.id.tv_list_lesson).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onListLessonClick();
        });

        dialog.show();
    }

    /**
     * Shows the point total. The only callback this dialog triggers is onListLessonClick, and
     * iv_close just dismisses.
     */
    public static void showDialogFinishChatbot(Context context, Integer numberPoint, OnClickListenerFinishSection listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_finish_chat_bot);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvPoint = dialog.findViewById(R.id.tv_point);
        // String concatenation converts the Integer to text, so a null numberPoint shows as null.
        tvPoint.setText(""+numberPoint);

        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_list_lesson).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onListLessonClick();
        });

        dialog.show();
    }

    /**
     * Callbacks for the finish dialogs. Each is called after the dialog has been dismissed.
     */
    public interface OnClickListenerFinishSection {
        void onDoAgainClick();

        void onListLessonClick();
    }

    /**
     * Shows a single-button dialog with the given message. Only btn_update is wired and the dialog
     * cannot be cancelled, so that button, which dismisses and calls the listener, is the user's
     * only way out.
     */
    public static void showDialogAskUpdate(Context context, String message, OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_ask_update);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);

        dialog.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickPositive(dialog);
            }
        });

        dialog.show();
    }

    /**
     * Same as the other showDialogAskUpdate, but also replaces the button label with button.
     */
    public static void showDialogAskUpdate(Context context, String message, String button, OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_ask_update);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);

        Button btnUpdate = dialog.findViewById(R.id.btn_update);
        btnUpdate.setText(button);

        // findViewById returns the same view as btnUpdate, so this listener is set on the button
        // just relabelled.
        dialog.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickPositive(dialog);
            }
        });

        dialog.show();
    }

    /**
     * tv_cancel only dismisses. tv_send dismisses and then calls onClickPositive.
     */
    public static void showBeautyDialog(Context context, OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_beauty);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickPositive(dialog);
            }
        });

        dialog.show();
    }

    /**
     * Shared positive-action callback. Implementations receive the dialog after it has been
     * dismissed.
     */
    public interface OnClickListener {
        void onClickPositive(Dialog dialog);
    }


    /**
     * Called only by showAlertDialog, when OK is pressed.
     */
    public interface IDialogConfirm {
        void onClickOk();
    }
}
