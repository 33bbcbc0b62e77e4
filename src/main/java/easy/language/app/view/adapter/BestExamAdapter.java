/*
 * Lists exam Result records in item_history rows, each showing a running number, when it was
 * taken, the exam title, the score and the time spent. onBindViewHolder passes the result to
 * ViewHolder.bindData, which also attaches a click handler. That handler hands the same Result to
 * the listener set through setListener.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.exercise.Result;
import easy.language.app.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class BestExamAdapter extends RecyclerView.Adapter<BestExamAdapter.ViewHolder> {

    private List<Result> items;

    private Context mContext;

    /**
     * Receives the Result of a tapped row; it must be set before any row is tapped, since the
     * click handler calls it without a null check.
     */
    private OnClickListenerWithType<Result> listener;

    public BestExamAdapter(Context mContext) {
        items = new ArrayList<>();
        this.mContext = mContext;
    }

    public BestExamAdapter(Context mContext, List<Result> items) {
        this.items = items;
        this.mContext = mContext;
    }

    public void setListener(OnClickListenerWithType<Result> listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_name_exam)
        TextView tvNameExam;

        @BindView(R.id.tv_number_right_exam)
        TextView tvNumberRightExam;

        @BindView(R.id.tv_time_exam)
        TextView tvTimeExam;

        @BindView(R.id.cl_wrap)
        ConstraintLayout clWrap;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(Result item) {
            // The 1 is added before concatenation with the empty string, so adapter position 0
            // shows 1 rather than 01.
            tvNumber.setText(getAdapterPosition() + 1 + "");
            tvTime.setText(DateUtil.convertTime(item.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy HH:mm"));
            tvNameExam.setText(item.getExam().getTitle());
            // Rights and question count are copied to doubles so the division is not integer
            // division. For example 7 of 9 gives 0.777…, shown as 77% after the int cast
            // truncates. With 0 questions and 0 rights the NaN result casts to 0.
            double t1 = item.getRights();
            double t2 = item.getNQuestions();
            tvNumberRightExam.setText(item.getRights() + "/" + item.getNQuestions() + " (" + (int)((t1/t2)*100) + "%" + ")");
            tvTimeExam.setText(DateUtil.formatSecond(item.getTime() * 1000));

            // A new listener replaces the old one on each bind, so a recycled row always reports
            // its current item.
            clWrap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(item);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        Result data = items.get(i);

        holder.bindData(data);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<Result> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
