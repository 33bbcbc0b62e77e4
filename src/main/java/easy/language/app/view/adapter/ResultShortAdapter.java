/*
 * Lists one row for each Answer, with its question number and the result of the current attempt.
 * There is no previous-attempt column. onBindViewHolder passes each Answer to the holder's
 * bindData, which sets the label and color: orange when no answer was given, green when it is
 * right and red when it is wrong. A tap on the detail view reports the Answer and the row's
 * current adapter position to the listener.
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
import easy.language.app.inteface.OnClickListenerWithTypeAndPosition;
import easy.language.app.model.exercise.Answer;

import java.util.ArrayList;
import java.util.List;

public class ResultShortAdapter extends RecyclerView.Adapter<ResultShortAdapter.ViewHolder> {
    private List<Answer> items;
    private Context mContext;
    private OnClickListenerWithTypeAndPosition<Answer> listener;

    /**
     * Starts with an empty list, so getItemCount returns zero until setItems is called.
     */
    public ResultShortAdapter(Context mContext) {
        this.items = new ArrayList<>();
        this.mContext = mContext;

    }

    public void setListener(OnClickListenerWithTypeAndPosition<Answer> listener) {
        this.listener = listener;
    }

    /**
     * A null items list is accepted here and is shown as zero rows.
     */
    public ResultShortAdapter(Context mContext, List<Answer> items) {
        this.items = items;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_view_result,
                parent,
                false
        );
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All the per-row work happens in the holder, which reads mContext and listener from this
        // adapter.
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number) TextView tvNumber;
        @BindView(R.id.tv_this_time) TextView tvThisTime;
        @BindView(R.id.tv_view_detail) TextView tvViewDetail;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The number comes from the Answer's index. A null answer is shown as not attempted;
         * otherwise isRight chooses between the right and wrong label.
         */
        public void bindData(Answer answer) {
            tvNumber.setText("C\u00e2u s\u00f4\u0301 "+answer.getIndex());

            if(answer.getAnswer() != null) {
                if (answer.isRight()) {
                    tvThisTime.setTextColor(mContext.getResources().getColor(R.color.green));
                    tvThisTime.setText("\u0110u\u0301ng");
                } else {
                    tvThisTime.setTextColor(mContext.getResources().getColor(R.color.red));
                    tvThisTime.setText("Sai");
                }
            } else {
                tvThisTime.setTextColor(mContext.getResources().getColor(R.color.orange));
                tvThisTime.setText("Ch\u01b0a la\u0300m");
            }

            tvViewDetail.setOnClickListener((view)-> {
                // The position is read when the tap happens, not when the row is bound. It follows
                // the row's current place and can be RecyclerView.NO_POSITION (-1) if the item has
                // already been removed.
                listener.onClick(answer, getAdapterPosition());
            });
        }
    }

    /**
     * Replaces the list and redraws all rows.
     */
    public void setItems(List<Answer> items) {
        this.items = items;
        notifyDataSetChanged();
    }


}
