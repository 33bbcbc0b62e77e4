/*
 * Lists chat-bot topics in a RecyclerView, one row per Topic. Each row shows an icon, a title and
 * a subtitle, and a completed-conversation count. Each row has two click targets. The history text
 * calls Listener.onViewHistory, and the rest of the row calls Listener.onClickItemView. The
 * listener must be set through setListener before either is tapped. setItems replaces the list and
 * redraws.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import easy.language.app.model.learnonline.listening.Topic;

import java.util.ArrayList;
import java.util.List;

public class LessonChatBotAdapter extends RecyclerView.Adapter<LessonChatBotAdapter.ViewHolder> {

    private List<Topic> items;
    private Context mContext;
    /**
     * Read inside both click lambdas when they run; left null until setListener is called.
     */
    private Listener listener;

    public LessonChatBotAdapter(Context context, List<Topic> list) {
        this.items = list;
        this.mContext = context;
    }

    /**
     * Begins empty, so no rows are shown until setItems is called.
     */
    public LessonChatBotAdapter(Context context) {
        items = new ArrayList<>();
        this.mContext = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson_3, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_description)
        ImageView ivDescription;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_completed)
        TextView tvCompleted;
        @BindView(R.id.tv_view_history)
        TextView tvViewHistory;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setItem(Topic topic) {
            Picasso.get().load("https://images.example" + topic.getIconUrl()).into(ivDescription);
            tvName.setText(topic.getTitle());
            tvDescription.setText(topic.getSubtitle());
            // The count comes from the topic's user record and sits between a fixed prefix and a
            // fixed suffix.
            tvCompleted.setText("Ho\u00e0n th\u00e0nh: " + topic.getUser().getProgressCompleted() + " h\u1ed9i tho\u1ea1i");
            // This handler is set on the history view itself, so a tap there goes to onViewHistory
            // rather than to the row handler below.
            tvViewHistory.setOnClickListener(v -> listener.onViewHistory(topic));
            itemView.setOnClickListener(v -> listener.onClickItemView(topic));
        }
    }

    public void setItems(List<Topic> lessons) {
        items = lessons;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the two tap targets on a row, each receiving the row's Topic.
     */
    public interface Listener {
        void onClickItemView(Topic topic);

        void onViewHistory(Topic topic);
    }
}
