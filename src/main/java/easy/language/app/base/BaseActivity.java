/*
 * Base for screens that supply their own layout through getLayoutInflate and share a toolbar with
 * a title, left and right icons and a notification badge. onCreate runs the parent setup, sets the
 * subclass layout and looks up the toolbar views. It then calls getExtraData followed by
 * initilize, so both hooks can use the views and initilize can rely on data already read from the
 * intent.
 */
package easy.language.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import easy.language.app.R;

public abstract class BaseActivity extends EasyLanguageActivity {
    private static final String TAG = "BaseActivity";
    protected ImageView ivLeft, ivRight;
    protected RelativeLayout rlIconNoti, rlNumberNoti;
    protected TextView tvTitle, tvNumberNoti;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The returned layout must contain the toolbar ids looked up below. findViewById returns
        // null for a missing id, and the setters in this class would then throw.
        setContentView(getLayoutInflate());

        this.rlIconNoti = findViewById(R.id.rl_icon_noti);
        this.rlNumberNoti = findViewById(R.id.rl_number_noti);
        this.tvTitle = findViewById(R.id.tv_title);
        this.tvNumberNoti = findViewById(R.id.tv_number_noti);
        this.ivLeft = findViewById(R.id.iv_left);
        this.ivRight = findViewById(R.id.iv_right);

        getExtraData(getIntent());
        initilize();
    }

    protected abstract void initilize();

    protected abstract void getExtraData(Intent intent);

    public void setToolbarTitle(String title) {
        this.tvTitle.setText(title);
    }

    public void setToolbarTitle(int id) {
        this.tvTitle.setText(getString(id));
    }

    public void setBackButton(boolean show) {
        if (show) ivLeft.setVisibility(View.VISIBLE);
        else ivLeft.setVisibility(View.GONE);
    }

    public void setBackButtonImage(int id) {
        this.ivLeft.setImageResource(id);
    }

    protected abstract int getLayoutInflate();

    public ImageView getIvLeft() {
        return ivLeft;
    }

    public ImageView getIvRight() {
        return ivRight;
    }
}
