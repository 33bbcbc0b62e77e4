/*
 * Lists Notification items in RecyclerView rows that share one layout, gives read and unread items
 * different background colors, and reports row taps to an OnClickListener. onBindViewHolder sets
 * the background, title and description from the item, then installs a click handler that passes
 * the item together with its seen flag. setData replaces the list and redraws all rows.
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
import easy.language.app.model.notification.Notification;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private List<Notification> items;
    private Context mContext;

    /**
     * Read when a row is tapped, not when it is bound, so a listener set later still receives taps
     * on rows already on screen.
     */
    private OnClickListener listener;

    public interface OnClickListener {
        void onItemClick(Notification notification, Boolean isSeen);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public NotificationAdapter(Context mContext, List<Notification> items) {
        this.items = items;
        this.mContext = mContext;
    }

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View v;
		v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Notification item = items.get(position);
        // Both branches set a background because a recycled holder otherwise keeps the color of
        // the row it showed before.
        if (item.getSeen()) {
            holder.clContainer.setBackgroundResource(R.color.white);
        } else {
            holder.clContainer.setBackgroundResource(R.color.gray);
        }


        // Any exception thrown while reading the headings or setting the text falls back to a
        // fixed title instead of failing the bind.
        try {
            holder.mTitle.setText(item.getHeadings());
        } catch (Exception e){
            holder.mTitle.setText("Th\u00f4ng ba\u0301o");
        }

        // In the same way, an exception while reading the contents leaves the description empty.
        try{
            holder.mDescription.setText(item.getContents());
        }catch (Exception e){
            holder.mDescription.setText("");
        }


        // The item is captured as a final local, so a tap reports the notification bound at that
        // moment. Each rebind replaces the previous click handler.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item, item.getSeen());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    public void setData(List<Notification> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_container)
        ConstraintLayout clContainer;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_description)
        TextView mDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
