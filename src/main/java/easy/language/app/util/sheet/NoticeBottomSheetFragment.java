package easy.language.app.util.sheet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import easy.language.app.R;

/**
 * Bottom sheet that shows one message with an OK button. The forms share one instance through
 * getInstance: they set the message, then show it. Once a shown sheet is gone, the next
 * getInstance makes a new one, so no screen gets a sheet still tied to another screen.
 */
public class NoticeBottomSheetFragment extends BottomSheetDialogFragment {
    private static NoticeBottomSheetFragment instance;
    private String message;

    public static NoticeBottomSheetFragment getInstance() {
        if (instance == null) instance = new NoticeBottomSheetFragment();
        return instance;
    }

    /**
     * Call before show; the text is put in when the sheet's view is made.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }
}
