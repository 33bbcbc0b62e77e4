/*
 * Lists audio lessons in a RecyclerView using a single row layout. onBindViewHolder hands each
 * Lesson to its holder's setItem, which loads the icon with Picasso and shows the title. It also
 * shows the listen count taken from the lesson's user object and the formatted total audio
 * duration. Clicks on the row go to the listener given by setListener.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import easy.language.app.R;
import easy.language.app.inteface.OnClickListenerWithType;
import easy.language.app.model.learnonline.Lesson;
import easy.language.app.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ListeningAudioAdapter extends RecyclerView.Adapter<ListeningAudioAdapter.ViewHolder> {
    private List<Lesson> items = new ArrayList<>();
    private Context mContext;
    /**
     * Receives the tapped lesson. The click handler does not check it for null, so it must be set
     * before rows can be tapped.
     */
    private OnClickListenerWithType<Lesson> listener;

    public ListeningAudioAdapter(Context context) {
        this.mContext = context;
    }

    public ListeningAudioAdapter(Context context, List<Lesson> items) {
        this.items = items;
        this.mContext = context;
    }

    public void setListener(OnClickListenerWithType<Lesson> listener) {
        this.listener = listener;
    }

    @Override
    public ListeningAudioAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_audio, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListeningAudioAdapter.ViewHolder holder, int position) {
        Lesson item = items.get(position);

        holder.setItem(item);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<Lesson> items) {
        // Keeps the passed list itself, not a copy, and redraws all rows.
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_description)
        ImageView ivDescription;
        @BindView(R.id.tv_name_topic)
        TextView tvNameTopic;
        @BindView(R.id.tv_time_recent)
        TextView tvTimeRecent;
        @BindView(R.id.tv_time_listening)
        TextView tvTimeListening;

        @BindView(R.id.rl_container_topic)
        RelativeLayout rlContainerTopic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setItem(Lesson lesson) {
            // The lesson's icon path is joined to a fixed base address before loading.
            Picasso.get()
                    .load("https://cdn.example" + lesson.getIconUrl())
                    .into(ivDescription);

            tvNameTopic.setText(lesson.getTitle());
            // The listen count comes from the lesson's user object, not the lesson itself, and is
            // followed by a fixed suffix.
            tvTimeListening.setText(lesson.getUser().getNListening() + " l\u01b0\u1ee3t nghe");
            // In this row tvTimeRecent holds the lesson's total audio duration as text from
            // DateUtil.formatTime.
            tvTimeRecent.setText(DateUtil.formatTime(lesson.getTotalAudioDurations()));

            // Rebinding replaces the click listener, so a recycled row reports the lesson it now
            // displays.
            rlContainerTopic.setOnClickListener(view -> listener.onClick(lesson));
        }
    }
}
