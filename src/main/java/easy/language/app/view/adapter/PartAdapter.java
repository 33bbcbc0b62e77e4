/*
 * Shows Part entries. Each row has a title, an icon and a nested RecyclerView of the part's
 * Sections, driven by the row's own SubPartAdapter. Taps in a nested list arrive through
 * SubPartAdapter.Listener and are forwarded to this adapter's Listener; for study taps the outer
 * row position is added. updateItem changes the playing flag of one section and redraws the row
 * that contains it.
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
import easy.language.app.model.learnonline.Part;
import easy.language.app.model.learnonline.Section;
import easy.language.app.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class PartAdapter extends RecyclerView.Adapter<PartAdapter.ViewHolder> {

    private List<Part> items;
    private Context mContext;
    private static final String TAG = "PartAdapter";
    /**
     * Read only when a nested tap arrives, so it can be set after the holders are created.
     */
    private Listener listener;

    public PartAdapter(Context mContext) {
        this.items = new ArrayList<>();
        this.mContext = mContext;
    }

    public PartAdapter(Context mContext, List<Part> items) {
        this.items = items;
        this.mContext = mContext;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View v;
		v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_lesson, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		holder.setItem(items.get(position));
	}


    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    public void setItems(List<Part> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * listPosition indexes items and audioPosition indexes that part's sections. Example:
     * updateItem(true, 2, 0) marks the first section of the third part as playing and rebinds row
     * 2, whose setItem passes the sections to the nested adapter again.
     */
    public void updateItem(boolean isPlayingAudio, int listPosition, int audioPosition) {
        Part part = items.get(listPosition);
        Section section = part.getSections().get(audioPosition);
        section.setPlaying(isPlayingAudio);
        notifyItemChanged(listPosition);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name_listening)
        TextView tvNameListening;
        @BindView(R.id.rcv_section)
        RecyclerView rcvSection;

        /**
         * Created once per holder and reused across binds; setItem only swaps in the new sections.
         */
        SubPartAdapter subPartAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The nested adapter is built with the outer adapter's context, so PartAdapter must be
            // constructed before any holder.
            subPartAdapter = new SubPartAdapter(mContext);
            subPartAdapter.setListener(new SubPartAdapter.Listener() {
                @Override
                public void onStudyClick(Section section, int audioPosition) {
                    // getAdapterPosition is read at tap time, so the reported listPosition follows
                    // the row's current place in the list.
                    listener.onStudyClick(section, getAdapterPosition(), audioPosition);
                }

                @Override
                public void onExerciseClick(Section section) {
                    listener.onExerciseClick(section);
                }
            });
            rcvSection.setAdapter(subPartAdapter);
        }

		public void setItem(Part part) {
			tvNameListening.setText(part.getTitle());
			subPartAdapter.setItems(part.getSections());
            // When there is no icon URL, any pending Picasso load for this recycled ImageView is
            // cancelled before the fallback drawable is set. This stops a late image meant for an
            // earlier row from replacing it.
            if (part.getIconUrl()!=null) {
                AppUtil.loadImage(ivIcon, part.getIconUrl());
            } else {
                Picasso.get().cancelRequest(ivIcon);
                ivIcon.setImageResource(R.drawable.ic_dictionary);
            }
		}
	}

	/**
	 * Receives taps forwarded from the nested section lists. listPosition is the outer row, and
	 * audioRosition is the index of the section within that row.
	 */
	public interface Listener {
		void onStudyClick(Section section, int listPosition, int audioRosition);

		void onExerciseClick(Section section);
	}
}
