/*
 * Fills an expandable list in which each group row is a Topic and its child rows are the Lesson
 * objects stored in the map under that topic's title. Group rows show a name, a thumbnail, a
 * colored animated progress bar and the last-access time. Child rows show the lesson and a tick
 * icon, and taps start DetailLessonActivity for a result with a bundle holding the topic name,
 * lesson id and a type flag. The topic list and the title-keyed map must stay in step, because
 * every child lookup goes through mTopics.get(group).getTitle(). Each group holder keeps its own
 * expanded flag, which the bind step reads to pick the row background.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ayalma.ir.expandablerecyclerview.ExpandableRecyclerView;

import com.moos.library.HorizontalProgressView;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.squareup.picasso.Picasso;

import easy.language.app.R;
import easy.language.app.model.notused.Lesson;
import easy.language.app.model.notused.Topic;
import easy.language.app.util.AppUtil;
import easy.language.app.util.DateUtil;
import easy.language.app.util.PrefUtil;
import easy.language.app.view.activity.DetailLessonActivity;

import java.util.HashMap;
import java.util.List;

public class TopicExpandableAdapter extends
        ExpandableRecyclerView.Adapter<TopicExpandableAdapter.ChildViewHolder,
                TopicExpandableAdapter.GroupViewHolder, Lesson, Topic> {
    private static final String TAG = "TopicExpandableAdapter";

    /**
     * Used to read colors and passed to AppUtil.startActivityResult when a lesson is opened.
     */
    private Context context;
    private List<Topic> mTopics;
    /**
     * Lessons are keyed by topic title, so two topics with the same title would share one lesson
     * list.
     */
    private HashMap<String, List<Lesson>> list;

    public TopicExpandableAdapter(Context context, List<Topic> mTopics, HashMap<String, List<Lesson>> list) {
        this.context = context;
        this.mTopics = mTopics;
        this.list = list;
    }

    /**
     * Replaces both collections together and redraws every row, so the new map's keys should match
     * the new topics' titles.
     */
    public void setData(List<Topic> mTopics, HashMap<String, List<Lesson>> list) {
        this.mTopics = mTopics;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupItemCount() {
        return mTopics.size() - 1;
    }

    @Override
    public int getChildItemCount(int groupPosition) {
      // Any failure, such as a title with no entry in the map (a null list) or a bad group index,
      // is reported as zero children instead of propagating.
      try {
          return list.get(mTopics.get(groupPosition).getTitle()).size();
      } catch (Exception e) {
          return 0;
      }
    }

    @Override
    public Topic getGroupItem(int position) {
        return mTopics.get(position);
    }

    @Override
    public Lesson getChildItem(int groupPosition, int childPosition) {
        // Unlike getChildItemCount this catches nothing, so it only works for positions that the
        // count method reported.
        return list.get(mTopics.get(groupPosition).getTitle()).get(childPosition);
    }

    @Override
    protected GroupViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        return new GroupViewHolder(parent.getContext());
    }

    @Override
    protected ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_lesson, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int position) {
        super.onBindGroupViewHolder(holder, position);
        final Topic topic = getGroupItem(position);

        // A recycled holder gets the background that matches its own expanded flag, the same two
        // backgrounds that expand() and collapse() set.
        if (holder.expanded) {
            holder.rlContainer.setBackgroundResource(R.drawable.bg_corner_top);
        } else {
            holder.rlContainer.setBackgroundResource(R.drawable.bg_corner_all);
        }

        holder.mName.setText(topic.getSubtitle()+ ": " +topic.getTitle());

        Picasso.get().load("https://statics.cdn.example"+topic.getThumbnail()).into(holder.mAva);

        // The percentage is computed in double: 3 completed of 4 total gives 75.0 and an orange
        // bar, while 4 of 4 gives exactly 100.0 and a green bar. A total of zero yields NaN or
        // Infinity, which never equals 100, so that case falls through to orange.
        if ((topic.getCompleted() * 1.0 * 100 / topic.getTotal()) == 100) {
            holder.mProgress.setStartColor(context.getResources().getColor(R.color.green));
            holder.mProgress.setEndColor(context.getResources().getColor(R.color.green));
        } else {
            holder.mProgress.setStartColor(context.getResources().getColor(R.color.orange));
            holder.mProgress.setEndColor(context.getResources().getColor(R.color.orange));
        }

        // The timestamp is handed to DateUtil with an ISO-8601 UTC pattern. When there is no
        // timestamp, GONE removes the label from the layout instead of leaving it blank.
        if (topic.getLastAccessed() != null) {
            holder.mRecent.setVisibility(View.VISIBLE);
            holder.mRecent.setText(DateUtil.convertTime(topic.getLastAccessed(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        } else {
            holder.mRecent.setVisibility(View.GONE);
        }

        // This uses the same ratio cast to float and printed raw, so 1 of 3 shows "33.333332%".
        holder.mPercent.setText((float)(topic.getCompleted() * 1.0 * 100 / topic.getTotal()) + "%");
        // The bar animates from 0 up to the percentage over 2000 ms, and this restarts on every
        // bind, including when a recycled row scrolls back into view.
        holder.mProgress.setStartProgress(0);
        holder.mProgress.setEndProgress((float)(topic.getCompleted() * 1.0 * 100 / topic.getTotal()));
        holder.mProgress.setProgressDuration(2000);
        holder.mProgress.startProgressAnimation();
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int groupPosition, final int childPosition) {
        super.onBindChildViewHolder(holder, groupPosition, childPosition);

        final Lesson lesson = getChildItem(groupPosition, childPosition);
        final Topic topic = getGroupItem(groupPosition);

        // The lesson flagged as last gets the bottom-corner background and the others a plain
        // border, so the group's rows read as one card.
        if (lesson.isLast()) {
            holder.rlContainer.setBackgroundResource(R.drawable.bg_corner_bottom);
        } else {
            holder.rlContainer.setBackgroundResource(R.drawable.bg_border_simple);
        }

        holder.mNumber.setText(lesson.getSubtitle());
        holder.mName.setText(lesson.getTitle());

        Picasso.get().load("https://statics.cdn.example"+lesson.getThumbnail()).into(holder.mAva);

        // The tick icon reflects completion.
        if (lesson.getCompleted()) {
            holder.mTick.setImageResource(R.drawable.ic_tick_active);
        } else {
            holder.mTick.setImageResource(R.drawable.ic_tick_unactive);
        }

        // The tick opens the lesson with type 2 only when the lesson is completed, checked at tap
        // time. Tapping it on an uncompleted lesson does nothing.
        holder.mTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lesson.getCompleted()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("topic_name", topic.getSubtitle()+ ": " +topic.getTitle());
                    bundle.putSerializable("lesson_id", lesson.getId());
                    bundle.putInt("type", 2);
                    AppUtil.startActivityResult(context, DetailLessonActivity.class, bundle, AppUtil.DO_EXERCISE);
                }
            }
        });

        // Tapping the row picks the type from the saved book. No type or type 2 opens the lesson
        // with type 1, and any other type opens it with type 2. PrefUtil.getBook is read on each
        // tap, so a changed preference applies without rebinding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PrefUtil.getBook(context).getType() == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("topic_name", topic.getSubtitle()+ ": " +topic.getTitle());
                    bundle.putSerializable("lesson_id", lesson.getId());
                    bundle.putInt("type", 1);
                    AppUtil.startActivityResult(context, DetailLessonActivity.class, bundle, AppUtil.DO_EXERCISE);
                } else if (PrefUtil.getBook(context).getType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("topic_name", topic.getSubtitle()+ ": " +topic.getTitle());
                    bundle.putSerializable("lesson_id", lesson.getId());
                    bundle.putInt("type", 1);
                    AppUtil.startActivityResult(context, DetailLessonActivity.class, bundle, AppUtil.DO_EXERCISE);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("topic_name", topic.getSubtitle()+ ": " +topic.getTitle());
                    bundle.putSerializable("lesson_id", lesson.getId());
                    bundle.putInt("type", 2);
                    AppUtil.startActivityResult(context, DetailLessonActivity.class, bundle, AppUtil.DO_EXERCISE);
                }
            }
        });
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        // All children share one view type, so onCreateChildViewHolder never needs its viewType
        // argument.
        return 1;
    }

    /**
     * Group row holder that also drives the rotating expand indicator, and its expanded field is
     * read by onBindGroupViewHolder.
     */
    public class GroupViewHolder extends ExpandableRecyclerView.GroupViewHolder {
        public RelativeLayout rlContainer;
        public ImageView expandedIndicator;
        public TextView mName, mPercent, mRecent;
        public ImageView mAva;
        public HorizontalProgressView mProgress;
        public boolean expanded = false;

        public GroupViewHolder(Context context) {
            // It is inflated without a parent, so the layout_* attributes on the XML root are not
            // applied.
            super(View.inflate(context, R.layout.item_topic, null));

            rlContainer = itemView.findViewById(R.id.rl_container_topic);
            // The expand indicator is the layout's iv_tick view.
            expandedIndicator = itemView.findViewById(R.id.iv_tick);
            mName = itemView.findViewById(R.id.tv_name_topic);
            mProgress = itemView.findViewById(R.id.pb_progress);
            mAva = itemView.findViewById(R.id.iv_description);
            mPercent = itemView.findViewById(R.id.tv_percent);
            mRecent = itemView.findViewById(R.id.tv_time_recent);
        }

        @Override
        public void expand() {
            rlContainer.setBackgroundResource(R.drawable.bg_corner_top);
            // The animated fraction 0 to 1 maps to a rotation of 0 to 180 degrees over 200 ms,
            // easing out. collapse() runs the fraction from 1 to 0, turning the indicator back to
            // 0 degrees.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.setDuration(200);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewHelper.setRotation(expandedIndicator, 180 * (float) animation.getAnimatedValue());
                    expandedIndicator.postInvalidate();
                }
            });

            valueAnimator.start();
            // The flag flips right after the animation starts, not when it ends, so a rebind
            // during the animation already sees the new state.
            expanded = true;
        }

        @Override
        public void collapse() {
            rlContainer.setBackgroundResource(R.drawable.bg_corner_all);
            // This runs the reverse of expand(), 180 down to 0 degrees.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.setDuration(200);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewHelper.setRotation(expandedIndicator, 180 * (float) animation.getAnimatedValue());
                    expandedIndicator.postInvalidate();
                }
            });

            valueAnimator.start();

            expanded = false;
        }

        @Override
        public void setExpanded(boolean expanded) {
            // Jumps straight to the end angle with no animation and, unlike expand() and
            // collapse(), leaves the background unchanged.
            ViewHelper.setRotation(expandedIndicator, expanded ? 180 : 0);
            this.expanded = expanded;
        }

        @Override
        public boolean isExpanded() {
            return expanded;
        }
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlContainer;
        public ImageView mAva;
        public ImageView mTick;
        public TextView mName, mNumber;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // Overrides whatever layout params the inflated root carried, so each lesson row spans
            // the list's width and wraps its content height.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            rlContainer = itemView.findViewById(R.id.rl_container_lesson);
            mAva = itemView.findViewById(R.id.iv_description);
            mNumber = itemView.findViewById(R.id.tv_number_lesson);
            mName = itemView.findViewById(R.id.tv_name_topic);
            mTick = itemView.findViewById(R.id.iv_tick);
        }
    }
}
