/*
 * Shows a list of TopicExercise items, each as one row with a title and up to four exercise slots.
 * onBindViewHolder writes the title, wires each slot's icon to open DetailLessonActivity for the
 * exercise at that index, and shows each slot's score group only when that exercise exists. The
 * points pick a background through setBackground. Taps build a Bundle in openDetail and start the
 * activity with the context given to the constructor. setData swaps in a new list and redraws.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.model.notused.TopicExercise;
import easy.language.app.util.AppUtil;
import easy.language.app.util.StringUtil;
import easy.language.app.view.activity.DetailLessonActivity;

import java.util.List;

public class TopicExerciseAdapter extends RecyclerView.Adapter<TopicExerciseAdapter.ViewHolder> {
    /**
     * The caller's list as given; null counts as zero rows in getItemCount.
     */
    private List<TopicExercise> items;
    private Context mContext;


    public TopicExerciseAdapter(Context context, List<TopicExercise> items) {
        this.items = items;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exercise, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TopicExercise item = items.get(position);

        // The row title is the subtitle and the title joined by ": ", the same string later passed
        // on as the topic name.
        holder.tvTitle.setText(item.getSubtitle() + ": " + item.getTitle());

        // Each listener reads the exercise list when tapped, not when bound, so it opens whatever
        // exercise sits at that index at tap time.
        holder.ivNumber1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(item.getExercises().get(0).getId(), item.getSubtitle()
                        + ": " + item.getTitle());
            }
        });
        holder.ivNumber2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(item.getExercises().get(1).getId(), item.getSubtitle()
                        + ": " + item.getTitle());
            }
        });
        holder.ivNumber3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(item.getExercises().get(2).getId(), item.getSubtitle()
                        + ": " + item.getTitle());
            }
        });
        holder.ivNumber4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(item.getExercises().get(3).getId(), item.getSubtitle()
                        + ": " + item.getTitle());
            }
        });

        //xử lý sổ bài tập
        try {
            // A slot shows only when the exercise list has a non-null entry at that index. A
            // shorter or null list throws, and the catch hides the group instead: with two
            // exercises, slots 1 and 2 show their scores, while slots 3 and 4 are hidden through
            // the catch.
            if (item.getExercises().get(0) != null) {
                holder.gr1.setVisibility(View.VISIBLE);
                // The score text comes from StringUtil.formatLocaleNumber, and the same points
                // then choose the background.
                holder.tvScore1.setText(StringUtil.formatLocaleNumber(item.getExercises().get(0).getPts()));
                setBackground(holder.tvScore1, item.getExercises().get(0).getPts());
            } else {
                holder.gr1.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.gr1.setVisibility(View.GONE);
        }

        try {
            if (item.getExercises().get(1) != null) {
                holder.gr2.setVisibility(View.VISIBLE);
                holder.tvScore2.setText(StringUtil.formatLocaleNumber(item.getExercises().get(1).getPts()));
                setBackground(holder.tvScore2, item.getExercises().get(1).getPts());
            } else {
                holder.gr2.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.gr2.setVisibility(View.GONE);
        }

        try {
            if (item.getExercises().get(2) != null) {
                holder.gr3.setVisibility(View.VISIBLE);
                holder.tvScore3.setText(StringUtil.formatLocaleNumber(item.getExercises().get(2).getPts()));
                setBackground(holder.tvScore3, item.getExercises().get(2).getPts());
            } else {
                holder.gr3.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.gr3.setVisibility(View.GONE);
        }

        try {
            if (item.getExercises().get(3) != null) {
                holder.gr4.setVisibility(View.VISIBLE);
                holder.tvScore4.setText(StringUtil.formatLocaleNumber(item.getExercises().get(3).getPts()));
                setBackground(holder.tvScore4, item.getExercises().get(3).getPts());
            } else {
                holder.gr4.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.gr4.setVisibility(View.GONE);
        }

        if (!item.getExercises().isEmpty() && item.getExercises().get(0) != null) {
            item.getExercises().get(0).getPts();
        }
    }

    /**
     * Maps exact point values to a background: 0 uses bg_border_button_4, 200 or 400 use
     * bg_border_button_6, 600 or 800 use bg_border_button_2, and 1000 uses bg_border_button. For
     * example, 400 gives bg_border_button_6, while any other value, such as 300, sets no
     * background here.
     */
    private void setBackground(TextView tvScore, int pts) {
        switch (pts) {
            case 0:
                tvScore.setBackgroundResource(R.drawable.bg_border_button_4);
                break;
            case 200:
            case 400:
                tvScore.setBackgroundResource(R.drawable.bg_border_button_6);
                break;
            case 600:
            case 800:
                tvScore.setBackgroundResource(R.drawable.bg_border_button_2);
                break;
            case 1000:
                tvScore.setBackgroundResource(R.drawable.bg_border_button);
                break;
        }
    }

    /**
     * Starts DetailLessonActivity through AppUtil.startActivity with mContext, the context passed
     * to the constructor, and a Bundle holding the exercise id, a type of 3 and the row title.
     */
    private void openDetail(String exerciseId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("exercise_id", exerciseId);
        bundle.putInt("type", 3);
        bundle.putString("topic_name", name);
        AppUtil.startActivity(mContext, DetailLessonActivity.class, bundle);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    /**
     * Replaces the list reference, not its contents, and redraws every row.
     */
    public void setData(List<TopicExercise> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * TopicExerciseAdapter$ViewHolder_ViewBinding, and onBindViewHolder reads them directly from
     * the holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_1)
        TextView tvNumber1;
        @BindView(R.id.iv_1)
        ImageView ivNumber1;
        @BindView(R.id.tv_score_1)
        TextView tvScore1;
        @BindView(R.id.tv_2)
        TextView tvNumber2;
        @BindView(R.id.iv_2)
        ImageView ivNumber2;
        @BindView(R.id.tv_score_2)
        TextView tvScore2;
        @BindView(R.id.tv_3)
        TextView tvNumber3;
        @BindView(R.id.iv_3)
        ImageView ivNumber3;
        @BindView(R.id.tv_score_3)
        TextView tvScore3;
        @BindView(R.id.tv_4)
        TextView tvNumber4;
        @BindView(R.id.iv_4)
        ImageView ivNumber4;
        @BindView(R.id.tv_score_4)
        TextView tvScore4;
        @BindView(R.id.gr_star_1)
        Group gr1;
        @BindView(R.id.gr_star_2)
        Group gr2;
        @BindView(R.id.gr_star_3)
        Group gr3;
        @BindView(R.id.gr_star_4)
        Group gr4;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
