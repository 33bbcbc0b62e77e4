/*
 * Base activity that installs a shared frame layout as its content and exposes the content
 * container and title view to subclasses. onCreate calls getExtraData with the launching intent
 * before contentLayout and tvTitle are looked up. Subclasses therefore must not touch those views
 * inside getExtraData.
 */
package easy.language.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import easy.language.app.R;

public abstract class AbstractActivity extends AppCompatActivity {
    private static final String TAG = "AbstractActivity";
    protected ImageView ivLeft;
    protected TextView tvTitle;
    protected Context self;
    protected FrameLayout contentLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_frame);
        this.self = this;
        getExtraData(getIntent());
        Log.d(TAG, "onCreate: abstract");

        contentLayout = findViewById(R.id.content_main);
        this.tvTitle = findViewById(R.id.tv_title);
        this.tvTitle.setSelected(true);
    }

    protected abstract void getExtraData(Intent intent);

    /**
     * Both setters require onCreate to have run, because tvTitle is assigned there and is null
     * before.
     */
    public void setToolbarTitle(String title) {
        this.tvTitle.setText(title);
    }

    public void setToolbarTitle(int id) {
        this.tvTitle.setText(getString(id));
    }
}
