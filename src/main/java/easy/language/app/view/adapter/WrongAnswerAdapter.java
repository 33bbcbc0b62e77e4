/*
 * Shows a list of UserQuestion entries in a RecyclerView, one item_wrong_answer row each. A row
 * shows its position, the question number, the exam title, the number of attempts and the share of
 * attempts with status 0. onBindViewHolder hands the item at the bound position to
 * ViewHolder.bindData, which fills the views that ButterKnife bound in the holder's constructor.
 * setItems swaps the whole list and redraws it. A tap on a row's wrapper passes its UserQuestion
 * to the listener from setListener; the listener is called without a null check, so it must be set
 * before rows can be tapped.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import easy.language.app.model.exercise.History;
import easy.language.app.model.exercise.UserQuestion;

import java.util.ArrayList;
import java.util.List;

public class WrongAnswerAdapter extends RecyclerView.Adapter<WrongAnswerAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The list starts empty, so the one-argument constructor gives zero rows. The other
     * constructor and setItems may store null, which getItemCount treats as zero rows.
     */
    private List<UserQuestion> items = new ArrayList<>();
    private OnClickListenerWithType<UserQuestion> listener;

    public WrongAnswerAdapter(Context context) {
        mContext = context;
    }

    public WrongAnswerAdapter(Context context, List<UserQuestion> items) {
        this.items = items;
        mContext = context;
    }

    public void setListener(OnClickListenerWithType<UserQuestion> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_wrong_answer, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.bindData(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_wrap)
        ConstraintLayout clWrap;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_number_exam)
        TextView tvNumberExam;
        @BindView(R.id.tv_name_exam)
        TextView tvNameExam;
        @BindView(R.id.tv_number_asnwer_exam)
        TextView tvNumberAsnwerExam;
        @BindView(R.id.tv_number_wrong_exam)
        TextView tvNumberWrongExam;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(UserQuestion userQuestion) {
            // The adapter position is 0-based, so the first row shows "1".
            tvNumber.setText((getAdapterPosition() + 1) + "");
            tvNumberExam.setText("C\u00e2u s\u00f4\u0301 " + userQuestion.getQuestionNum());
            tvNameExam.setText(userQuestion.getExam().getTitle());
            tvNumberAsnwerExam.setText(userQuestion.getHistories().size() + "");
            // Counts the attempts whose status is 0. For example, four histories with statuses 0,
            // 1, 0, 0 give count 3.
            int count = 0;
            for (History history : userQuestion.getHistories()) {
                if (history.getStatus() == 0) {
                    count++;
                }
            }
            // The cast truncates rather than rounds: 3 of 4 shows "3/4 (75%)" and 2 of 3 shows
            // "2/3 (66%)". With no histories, 0 * 1.0 / 0 is NaN, which casts to 0, giving "0/0
            // (0%)".
            tvNumberWrongExam.setText(count + "/" + userQuestion.getHistories().size() + " ("
                                              + (int) (count * 1.0 / userQuestion.getHistories().size() * 100) + "%)");

            // The lambda captures this row's item, but it reads the listener field only when the
            // tap happens.
            clWrap.setOnClickListener(view -> listener.onClick(userQuestion));
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the running numbers in tvNumber are
     * refreshed as well.
     */
    public void setItems(List<UserQuestion> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
