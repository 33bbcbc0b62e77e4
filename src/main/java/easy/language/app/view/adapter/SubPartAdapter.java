/*
 * Shows a list of Section items as RecyclerView rows, each drawn either as a study entry or as an
 * exercise entry. The adapter holds the list and a Listener, and onBindViewHolder hands one
 * Section to ViewHolder.setItem, which picks the layout from the section type and fills it. Taps
 * on a row go back to whatever Listener was set through setListener. The list can be replaced
 * through setItems, which redraws every row.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.squareup.picasso.Picasso;

import easy.language.app.R;
import easy.language.app.model.learnonline.Section;
import easy.language.app.util.AppUtil;
import easy.language.app.util.DateUtil;
import easy.language.app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SubPartAdapter extends RecyclerView.Adapter<SubPartAdapter.ViewHolder> {

    /**
     * The caller's list as given; it may be null, which getItemCount treats as zero rows.
     */
    private List<Section> items;
    private Listener listener;
    private Context mContext;

    /**
     * Starts with an empty list, so the adapter shows no rows until setItems is called.
     */
    public SubPartAdapter(Context context) {
        this.items = new ArrayList<>();
        this.mContext = context;
    }

    public SubPartAdapter(Context context, List<Section> items) {
        this.items = items;
        this.mContext = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SubPartAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_section, parent, false);
        return new SubPartAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SubPartAdapter.ViewHolder holder, int position) {
        holder.setItem(items.get(position));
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
     * Keeps the caller's list itself rather than a copy and redraws all rows, since nothing here
     * tracks which entries changed.
     */
    public void setItems(List<Section> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Tap callbacks: a study row reports its section and its adapter position at the moment of the
     * tap, while an exercise row reports only its section.
     */
    public interface Listener {

        void onExerciseClick(Section item);

        void onStudyClick(Section item, int positionRow);

    }

    /**
     * Holds the views of one row; the study layout and the exercise layout both live in the same
     * row, and setItem shows only one of them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_study)
        ConstraintLayout layoutStudy;
        @BindView(R.id.layout_exercise)
        ConstraintLayout layoutExercise;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.tv_timer)
        TextView tvTimer;
        @BindView(R.id.tv_name_exercise)
        TextView tvNameExercise;
        @BindView(R.id.iv_star_5)
        ImageView ivStar5;
        @BindView(R.id.iv_star_4)
        ImageView ivStar4;
        @BindView(R.id.iv_star_3)
        ImageView ivStar3;
        @BindView(R.id.iv_star_2)
        ImageView ivStar2;
        @BindView(R.id.iv_star_1)
        ImageView ivStar1;
        @BindView(R.id.tv_number_question)
        TextView tvNumberQuestion;
        @BindView(R.id.imageView19)
        ImageView imageView19;
        @BindView(R.id.imageView20)
        ImageView imageView20;

        /**
         * ButterKnife.bind fills the annotated fields through
         * SubPartAdapter$ViewHolder_ViewBinding, so every field is set before setItem runs.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setItem(Section item) {
            // Both layouts are hidden first because a recycled holder may still show the layout
            // used for its previous section.
            layoutStudy.setVisibility(View.GONE);
            layoutExercise.setVisibility(View.GONE);

            // Maps the type string to an index: "learning" gives 0, and any other type leaves -1.
            int switchIndex = -1;
            switch (item.getType()) {
                case "learning":
                    switchIndex = 0;
                    break;
            }
            // Every section that is not a learning one is shown as an exercise
            switch (switchIndex) {
                case 0:
                    layoutStudy.setVisibility(View.VISIBLE);
                    tvName.setText(item.getTitle());
                    // The icon follows the section's playing flag, so rebinding the row after that
                    // flag changes swaps play and pause.
                    if (item.isPlaying()) {
                        ivPlay.setImageResource(R.drawable.ic_pause);
                    } else {
                        ivPlay.setImageResource(R.drawable.ic_play);
                    }
                    if (item.getIconUrl() != null) {
                        AppUtil.loadImage(imageView19, item.getIconUrl());
                    } else {
                        // Cancels any Picasso load still pending for this view, so a load started
                        // for a previous section cannot later replace the default icon.
                        Picasso.get().cancelRequest(imageView19);
                        imageView19.setImageResource(R.drawable.ic_dictionary);
                    }
                    // The timer text comes from the completed progress, rounded by roundStar and
                    // multiplied by 1000 before DateUtil.formatTime formats it.
                    tvTimer.setText(DateUtil.formatTime(StringUtil.roundStar(item.getProgressCompleted().floatValue()) * 1000));
                    layoutStudy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getAdapterPosition is read at tap time, so it gives the row's
                            // current place even if rows moved after binding; it is -1 when the
                            // holder no longer has a position.
                            listener.onStudyClick(item, getAdapterPosition());
                        }
                    });
                    break;
                default:
                    layoutExercise.setVisibility(View.VISIBLE);
                    tvNameExercise.setText(item.getTitle());
                    try {
                        // Shows the rounded completed and total progress as completed/total. Any
                        // exception here, such as a null progress value, is printed and leaves the
                        // counter empty instead of stopping the bind.
                        tvNumberQuestion.setText(StringUtil.roundStar(item.getProgressCompleted().floatValue()) + "/" + StringUtil.roundStar(item.getProgressTotal().floatValue()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvNumberQuestion.setText("");
                    }
                    if (item.getIconUrl() != null) {
                        AppUtil.loadImage(imageView20, item.getIconUrl());
                    } else {
                        // Same cancel as in the study branch, here with the exercise icon as the
                        // default.
                        Picasso.get().cancelRequest(imageView20);
                        imageView20.setImageResource(R.drawable.ic_exercise);
                    }
                    // The star count is rounded and handed to setupStar, which resets all five
                    // stars before filling any.
                    setupStar(StringUtil.roundStar(item.getStars()));
                    layoutExercise.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onExerciseClick(item);
                        }
                    });
                    break;
            }
        }

        /**
         * Clears all five stars, as a recycled row may show another row's, then fills stars 1 to
         * numberStar with the checked image. Values 0 or outside 1..5 leave all five clear.
         */
        private void setupStar(int numberStar) {
            for (ImageView star : new ImageView[]{ivStar1, ivStar2, ivStar3, ivStar4, ivStar5}) {
                star.setImageResource(R.drawable.ic_star_uncheck);
            }
            switch (numberStar) {
                case 0:
                    break;
                case 1:
                    ivStar1.setImageResource(R.drawable.ic_star_check);
                    break;
                case 2:
                    ivStar1.setImageResource(R.drawable.ic_star_check);
                    ivStar2.setImageResource(R.drawable.ic_star_check);
                    break;
                case 3:
                    ivStar1.setImageResource(R.drawable.ic_star_check);
                    ivStar2.setImageResource(R.drawable.ic_star_check);
                    ivStar3.setImageResource(R.drawable.ic_star_check);
                    break;
                case 4:
                    ivStar1.setImageResource(R.drawable.ic_star_check);
                    ivStar2.setImageResource(R.drawable.ic_star_check);
                    ivStar3.setImageResource(R.drawable.ic_star_check);
                    ivStar4.setImageResource(R.drawable.ic_star_check);
                    break;
                case 5:
                    ivStar1.setImageResource(R.drawable.ic_star_check);
                    ivStar2.setImageResource(R.drawable.ic_star_check);
                    ivStar3.setImageResource(R.drawable.ic_star_check);
                    ivStar4.setImageResource(R.drawable.ic_star_check);
                    ivStar5.setImageResource(R.drawable.ic_star_check);
                    break;
            }
        }
    }
}
