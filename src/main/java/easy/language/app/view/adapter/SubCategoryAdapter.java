/*
 * RecyclerView adapter that shows one row per SubCategory title and hands a tap on a row's text to
 * the listener given to setListener. onCreateViewHolder inflates item_sub_category, and the holder
 * gets its text view from ButterKnife. onBindViewHolder passes the item at that position to the
 * holder, which sets the title and a click handler that captures that item.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.video.SubCategory;

import java.util.List;

/**
 * The subcategories nested under one category row of CategoryAdapter. A tap hands the subcategory
 * to the listener.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {
    private List<SubCategory> items;
    private Context mContext;
    private OnClickListenerWithType<SubCategory> listener;

    public SubCategoryAdapter(Context context, List<SubCategory> items) {
        this.items = items;
        this.mContext = context;
    }

    public void setListener(OnClickListenerWithType<SubCategory> listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A category without subcategories has a null list.
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_category)
        TextView tvSubCategory;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills tvSubCategory through the generated binding class. Without
            // this call, bindData would find a null view.
            ButterKnife.bind(this, view);
        }

        public void bindData(SubCategory item) {
            tvSubCategory.setText(item.getTitle());
            // The lambda reads the adapter's listener field when the tap happens, not when the row
            // is bound, so setListener may come after binding. A tap with no listener set throws
            // NullPointerException.
            tvSubCategory.setOnClickListener(v -> listener.onClick(item));
        }
    }
}
