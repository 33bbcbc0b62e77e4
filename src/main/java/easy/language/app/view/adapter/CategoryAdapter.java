/*
 * Shows a list of categories, each row holding a titled menu button and a nested list of its
 * sub-categories. onBindViewHolder hands each category to its holder. The holder gives the row its
 * own SubCategoryAdapter and routes button taps and sub-category taps to the listener from
 * setListener, adding the category's id to sub-category taps.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.model.video.Category;
import easy.language.app.model.video.SubCategory;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private Context mContext;
    private List<Category> items;
    private OnClickListener listener;

    public interface OnClickListener {
        void onClickCategory(Category category);
        void onClickSubCategory(String categoryId, SubCategory subCategory);
    }

    public CategoryAdapter(Context context, List<Category> items) {
        this.items = items;
        mContext = context;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Category category = items.get(position);
        holder.bindData(category);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return items == null ? 0 : items.size();
    }

    /**
     * Keeps the given list itself rather than copying it, then redraws all rows, since no changed
     * positions are known.
     */
    public void setItems(List<Category> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rcv_sub_categories)
        RecyclerView rcvSubCategories;
        @BindView(R.id.btn_menu)
        Button btnMenu;

        SubCategoryAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(Category category) {
            btnMenu.setText(category.getTitle());
            // Captures this category and reads the adapter's listener only when tapped, so a
            // listener set after binding still receives the tap.
            btnMenu.setOnClickListener(v -> listener.onClickCategory(category));
            // A fresh sub-category adapter is made on every bind, so a recycled row never keeps
            // the previous category's sub-items.
            adapter = new SubCategoryAdapter(mContext, category.getSubcategories());
            adapter.setListener(subCategory -> listener.onClickSubCategory(category.getId(), subCategory));
            rcvSubCategories.setAdapter(adapter);
            rcvSubCategories.setHasFixedSize(true);
        }
    }
}
