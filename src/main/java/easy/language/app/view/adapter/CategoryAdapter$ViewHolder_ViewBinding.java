/*
 * Connects a category row's views to its holder: the constructor finds the menu button and
 * sub-category list in the row's view and stores them on the holder, and unbind nulls them again.
 */
package easy.language.app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import easy.language.app.R;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CategoryAdapter.ViewHolder target;

    @UiThread
    public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", Button.class);
        target.rcvSubCategories = Utils.findRequiredViewAsType(source, R.id.rcv_sub_categories, "field 'rcvSubCategories'", RecyclerView.class);
    }

    @CallSuper
    public void unbind() {
        CategoryAdapter.ViewHolder target = this.target;
        // A null target marks bindings already released, so a second unbind call throws rather
        // than repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnMenu = null;
        target.rcvSubCategories = null;
    }
}
