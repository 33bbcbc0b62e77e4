/*
 * Holds one boolean that starts from setCheck, is shown by the checkbox, and follows each change
 * the user makes. The value is saved in the bundle, so a recreated sheet shows the last state; the
 * listener is not saved and must be set again. Each change is reported at once.
 */
package easy.language.app.util.sheet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import easy.language.app.R;

/**
 * Bottom sheet with one checkbox, "show the Vietnamese meaning". setCheck gives its state before
 * the sheet is shown; each change made by the user goes to the CallBack.
 */
public class SettingBottomSheet extends BottomSheetDialogFragment {
    /**
     * Bundle key for isCheck.
     */
    private static final String KEY_IS_CHECK = "is_check";
    /**
     * Read when the view is made and updated on every change, so saved state matches what the user
     * last saw.
     */
    private boolean isCheck;
    private CallBack listenner;

    public interface CallBack {
        void onCheckedChanged(boolean checked);
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public void setListenner(CallBack listenner) {
        this.listenner = listenner;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // isCheck is the default, so if the key were absent the value from setCheck stays.
            isCheck = savedInstanceState.getBoolean(KEY_IS_CHECK, isCheck);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IS_CHECK, isCheck);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CheckBox cbShowMean = view.findViewById(R.id.cb_show_mean);
        // The state is set before the listener, so showing the sheet reports nothing.
        cbShowMean.setChecked(isCheck);
        // Reports only changes after the view is shown, from the user or any later setChecked.
        cbShowMean.setOnCheckedChangeListener((buttonView, checked) -> {
            // Stored before calling out, so the saved state follows the box even with no listener.
            isCheck = checked;
            if (listenner != null) {
                listenner.onCheckedChanged(checked);
            }
        });
    }
}
