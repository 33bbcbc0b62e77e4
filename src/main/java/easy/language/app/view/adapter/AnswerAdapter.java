/*
 * Lists History entries, one item_answer row each, showing when the answer was given, what was
 * answered and the result. The optional answers list, passed only by the three-argument
 * constructor, turns a stored answer index into display text; without it the raw answer string is
 * shown. Binding goes from onBindViewHolder to ViewHolder.bindData, which reads the adapter's
 * answers and mContext.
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
import easy.language.app.model.exercise.History;
import easy.language.app.util.DateUtil;
import easy.language.app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ViewHolder> {

    private List<History> items;

    /**
     * Choice texts indexed by the numeric answer stored in each History; null when the adapter was
     * built without them.
     */
    private List<String> answers;

    private Context mContext;

    public AnswerAdapter(Context mContext) {
        items = new ArrayList<>();
        this.mContext = mContext;
    }

    public AnswerAdapter(Context mContext, List<History> items) {
        this.items = items;
        this.mContext = mContext;
    }

    public AnswerAdapter(Context mContext, List<History> items, List<String> listAnswer) {
        this.items = items;
        this.mContext = mContext;
        this.answers = listAnswer;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_answer)
        TextView tvAnswer;

        @BindView(R.id.tv_result)
        TextView tvResult;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(History data) {
            // Reparses the ISO-style UTC timestamp pattern into day/month/year hours:minutes for
            // display.
            tvTime.setText(DateUtil.convertTime(data.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy HH:mm"));

            if (data.getAnswer() != null) {
                if (answers != null) {
                    // Here the answer must be a decimal index into answers. For example "2" shows
                    // answers.get(2) as HTML. A non-numeric string throws NumberFormatException,
                    // and an index past the end throws IndexOutOfBoundsException.
                    Integer pos = Integer.valueOf(data.getAnswer());
                    tvAnswer.setText(StringUtil.formatHtml(answers.get(pos.intValue())));
                } else {
                    tvAnswer.setText(data.getAnswer());
                }

                // Status 1 colours both views green with the matching label; any other status
                // colours them red.
                if (data.getStatus() == 1) {
                    tvAnswer.setTextColor(mContext.getResources().getColor(R.color.green));
                    tvResult.setTextColor(mContext.getResources().getColor(R.color.green));
                    tvResult.setText("\u0110u\u0301ng");
                } else {
                    tvAnswer.setTextColor(mContext.getResources().getColor(R.color.red));
                    tvResult.setTextColor(mContext.getResources().getColor(R.color.red));
                    tvResult.setText("Sai");
                }

            } else {
                // A null answer takes a third style whatever the status: both views get orange
                // text and the same label.
                tvAnswer.setTextColor(mContext.getResources().getColor(R.color.orange));
                tvAnswer.setText("Ch\u01b0a la\u0300m");

                tvResult.setTextColor(mContext.getResources().getColor(R.color.orange));
                tvResult.setText("Ch\u01b0a la\u0300m");
            }
        }
    }

    @Override
    public AnswerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnswerAdapter.ViewHolder holder, final int i) {
        History data = items.get(i);
        holder.bindData(data);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<History> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
