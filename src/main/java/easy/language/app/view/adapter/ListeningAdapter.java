/*
 * Lists listening topics in a RecyclerView, using one row layout for every position.
 * onBindViewHolder passes each Topic to its holder, which loads the icon with Picasso and sets the
 * title and lesson count. Taps on the row container go to the listener set through setListener.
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
import easy.language.app.model.learnonline.listening.Topic;

import java.util.ArrayList;
import java.util.List;

public class ListeningAdapter extends RecyclerView.Adapter<ListeningAdapter.ViewHolder> {
    private List<Topic> items = new ArrayList<>();
    private Context mContext;
    /**
     * Must be set before a row is tapped, because the click handler calls it without a null check.
     */
    private OnClickListenerWithType<Topic> listener;

    public ListeningAdapter(Context context) {
        this.mContext = context;
    }

    public ListeningAdapter(Context context, List<Topic> items) {
        this.items = items;
        this.mContext = context;
    }

    public void setListener(OnClickListenerWithType<Topic> listener) {
        this.listener = listener;
    }

    @Override
    public ListeningAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_listening, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Topic item = items.get(position);

        holder.setItem(item);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<Topic> items) {
        // Swaps in the new list reference and refreshes all rows.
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

        @BindView(R.id.rl_container_topic)
        RelativeLayout rlContainerTopic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setItem(Topic topic) {
            // The topic's icon path is appended to a fixed base address, so it must be a path
            // relative to that base.
            Picasso.get()
                    .load("https://cdn.example" + topic.getIconUrl())
                    .into(ivDescription);

            tvNameTopic.setText(topic.getTitle());
            // The lesson count is followed by a fixed text suffix.
            tvTimeRecent.setText(topic.getNLessons() + " b\u00e0i nghe");

            // Each bind replaces the previous click listener, so a reused row reports the topic it
            // shows now.
            rlContainerTopic.setOnClickListener(view -> listener.onClick(topic));
        }
    }
}
