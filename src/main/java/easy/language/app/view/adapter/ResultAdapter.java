/*
 * Lists one row for each Answer. Each row shows the question number, the result of this attempt
 * and the result of the previous attempt, and a detail link. The result text and its color depend
 * on whether an answer was given and whether it was right. The previous-attempt column is filled
 * only when setItems was called with isHavePre true, and otherwise shows a dash in the view's
 * original color. Tapping the detail link passes the Answer and its position to the listener.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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

import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {
    private List<Answer> items;
    private Context mContext;
    private OnClickListenerWithTypeAndPosition<Answer> listener;
    /**
     * Decides whether the previous-attempt column is filled. It can be changed only through
     * setItems, so rows built with the constructor list show a dash.
     */
    private boolean isHavePre = false;


    public ResultAdapter(Context mContext, List<Answer> items) {
        this.items = items;
        this.mContext = mContext;
    }

    public void setListener(OnClickListenerWithTypeAndPosition<Answer> listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_result_child,
                parent,
                false
        );
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Answer answer = items.get(position);
        // The number shown comes from the Answer's own index, not from the adapter position.
        holder.tvNumber.setText("C\u00e2u s\u00f4\u0301 "+answer.getIndex());

        // A null answer counts as not attempted and gets orange text. Otherwise isRight picks
        // green or red.
        if(answer.getAnswer() != null) {
            if (answer.isRight()) {
                holder.tvThisTime.setTextColor(mContext.getResources().getColor(R.color.green));
                holder.tvThisTime.setText("\u0110u\u0301ng");
            } else {
                holder.tvThisTime.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.tvThisTime.setText("Sai");
            }
        } else {
            holder.tvThisTime.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.tvThisTime.setText("Ch\u01b0a la\u0300m");
        }


        if(isHavePre) {
            // The same three-way rule as above, applied to the previous attempt's answer and its
            // isPreRight flag.
            if (answer.getPreAnswer() != null) {
                if (answer.isPreRight()) {
                    holder.tvLastTime.setTextColor(mContext.getResources().getColor(R.color.green));
                    holder.tvLastTime.setText("\u0110u\u0301ng");
                } else {
                    holder.tvLastTime.setTextColor(mContext.getResources().getColor(R.color.red));
                    holder.tvLastTime.setText("Sai");
                }
            } else {
                holder.tvLastTime.setTextColor(mContext.getResources().getColor(R.color.orange));
                holder.tvLastTime.setText("Ch\u01b0a la\u0300m");
            }
        } else {
            // A recycled holder may still show green, red or orange from an earlier row. Restoring
            // the color saved in the constructor brings the dash back to the layout's own color.
            holder.tvLastTime.setTextColor(holder.defaultLastTimeColors);
            holder.tvLastTime.setText("-");
        }

        // position is captured when the row is bound, so the listener receives the index the row
        // had then.
        holder.tvViewDetail.setOnClickListener((view)-> {
            listener.onClick(answer, position);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number) TextView tvNumber;
        @BindView(R.id.tv_this_time) TextView tvThisTime;
        @BindView(R.id.tv_last_time) TextView tvLastTime;
        @BindView(R.id.tv_view_detail) TextView tvViewDetail;
        /**
         * Saved in the constructor, before any bind changes the text color. This keeps the
         * layout's original colors.
         */
        ColorStateList defaultLastTimeColors;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultLastTimeColors = tvLastTime.getTextColors();
        }
    }

    /**
     * Sets the list and the previous-attempt flag together, then redraws every row so the
     * last-time column is consistent for all rows.
     */
    public void setItems(List<Answer> items, boolean isHavePre) {
        this.items = items;
        this.isHavePre = isHavePre;
        notifyDataSetChanged();
    }


}
