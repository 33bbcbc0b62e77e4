/*
 * Lists lessons in a RecyclerView, one row per Lesson. Each row shows an icon, a title and a
 * subtitle, a progress bar with a percentage, and a stars count. onBindViewHolder passes the item
 * at each position to ViewHolder.setItem, which fills every view and installs a row click handler.
 * The click handler forwards the Lesson to the listener set through setListener. setItems swaps
 * the whole list and redraws it.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.moos.library.HorizontalProgressView;
import com.squareup.picasso.Picasso;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.learnonline.Lesson;
import easy.language.app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.ViewHolder> {

    private List<Lesson> items;
    private Context mContext;
    /**
     * Stays null until setListener is called, and row clicks use it with no null check.
     */
    private OnClickListenerWithType<Lesson> listener;

    public LessonAdapter(Context context, List<Lesson> list) {
        this.items = list;
        this.mContext = context;
    }
    /**
     * Starts with an empty list so the row count is zero until setItems supplies lessons.
     */
    public LessonAdapter(Context context) {
        items = new ArrayList<>();
        this.mContext = context;
    }

    public void setListener(OnClickListenerWithType<Lesson> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_description)
        ImageView ivDescription;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.pb_progress)
        HorizontalProgressView mProgress;
        @BindView(R.id.tv_percent)
        TextView tvPercent;
        @BindView(R.id.tv_process)
        TextView tvProcess;
        @BindView(R.id.iv_star)
        ImageView ivStar;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setItem(Lesson lesson) {
            Picasso.get().load("https://images.example"+lesson.getIconUrl()).into(ivDescription);
            tvName.setText(lesson.getTitle());
            tvDescription.setText(lesson.getSubtitle());

            // Progress is a fraction scaled to a percentage: 0.456 becomes 45.6, and 1.2 becomes
            // 120, which is then capped to 100.
            float precent = lesson.getProgress() * 100;
            if (precent > 100) {
                precent = 100;
            }

            // The bar is orange while incomplete and turns green only at exactly 100 after the
            // cap.
            if (precent < 100) {
                mProgress.setStartColor(mContext.getResources().getColor(R.color.orange));
                mProgress.setEndColor(mContext.getResources().getColor(R.color.orange));
            } else {
                mProgress.setStartColor(mContext.getResources().getColor(R.color.green));
                mProgress.setEndColor(mContext.getResources().getColor(R.color.green));
            }


            // A zero duration makes the animation land on the percentage at once instead of
            // sweeping from 0 each time a row is rebound.
            mProgress.setStartProgress(0);
            mProgress.setEndProgress(precent);
            mProgress.setProgressDuration(0);
            mProgress.startProgressAnimation();

            tvPercent.setText(StringUtil.formatNumber(precent));
            tvProcess.setText(StringUtil.roundStar(lesson.getStars().floatValue())+"/"+lesson.getTotalStars());
            // The lambda reads the listener field when clicked, so a listener set after binding is
            // still used.
            itemView.setOnClickListener(v -> listener.onClick(lesson));
        }
    }

    /**
     * Replaces the list reference itself and redraws every row.
     */
    public void setItems(List<Lesson> lessons) {
        items = lessons;
        notifyDataSetChanged();
    }
}
