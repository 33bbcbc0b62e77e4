package easy.language.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.learnonline.Course;
import easy.language.app.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's list of online courses: thumbnail and title per row. A tap hands the course to the
 * listener.
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {
    private List<Course> items;
    private Context mContext;
    private OnClickListenerWithType<Course> listener;

    /**
     * The list stays empty until setItems is called.
     */
    public CourseAdapter(Context context) {
        this.items = new ArrayList<>();
        this.mContext = context;
    }

    /**
     * The list is kept by reference, so a shared list (AppUtil.courses) shows its later changes
     * after a notify call.
     */
    public CourseAdapter(Context context, List<Course> items) {
        this.items = items;
        this.mContext = context;
    }

    public void setListener(OnClickListenerWithType<Course> listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setItems(List<Course> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ln_course)
        LinearLayout lnCourse;
        @BindView(R.id.iv_thumbnail)
        ImageView ivThumbnail;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(Course course) {
            tvTitle.setText(course.getTitle());
            // The thumbnail is a path on the same host StatisticFragment loads it from.
            AppUtil.loadImage(ivThumbnail, "https://cdn.app-assets.example" + course.getThumbnailUrl());
            lnCourse.setOnClickListener(v -> listener.onClick(course));
        }
    }
}
