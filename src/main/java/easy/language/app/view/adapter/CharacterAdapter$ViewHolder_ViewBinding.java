/*
 * Connects a character cell's views to its holder: the constructor finds the text view and
 * surrounding layout by id and stores them on the holder, and unbind nulls both fields.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class CharacterAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CharacterAdapter.ViewHolder target;

    @UiThread
    public CharacterAdapter$ViewHolder_ViewBinding(CharacterAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv = Utils.findRequiredViewAsType(source, R.id.tv_item_buton, "field 'tv'", TextView.class);
        target.rlWord = Utils.findRequiredViewAsType(source, R.id.rl_word, "field 'rlWord'", RelativeLayout.class);
    }

    @CallSuper
    public void unbind() {
        CharacterAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
        target.rlWord = null;
    }
}
