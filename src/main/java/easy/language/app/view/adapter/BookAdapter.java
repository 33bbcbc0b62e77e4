/*
 * Shows Book items, each either a book or an online course, in item_book rows with a thumbnail, a
 * tick and a learn button. Row styling comes from the user stored through PrefUtil: an item looks
 * active when its id is in that user's book or course list. Clicks instead follow each Book's own
 * active flag, which activeBook and activeOnlineCourse set from id lists. Each click is routed to
 * one of four OnClickListener callbacks.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import easy.language.app.R;
import easy.language.app.model.notused.Book;
import easy.language.app.util.PrefUtil;

import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.ViewHolder> {

    /**
     * One callback for each pair of kind (book or online course) and active flag; the click
     * handler picks exactly one per tap.
     */
    public interface OnClickListener {
        void onActiveBookClick(Book grammar);
        void onUnActiveBookClick(Book grammar);
        void onActiveOnlineCourseClick(Book grammar);
        void onUnActiveOnlineCourseClick(Book grammar);
    }

    private List<Book> items;

    private Context mContext;

    /**
     * Must be set before a learn button is tapped, since the click handler calls it directly.
     */
    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public BookAdapter(Context mContext, List<Book> items) {
        this.items = items;
        this.mContext = mContext;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_thumb)
        ImageView ivThumb;

        @BindView(R.id.iv_tick)
        ImageView ivTick;

        @BindView(R.id.btn_learn_now)
        Button btnLearnNow;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        Book data = items.get(i);
        // Without a stored user nothing here sets the tick or button background, so the row keeps
        // whatever the layout or an earlier bind left.
        if (PrefUtil.getDataUser(mContext) != null) {
            // Books are checked against the user's books and courses against the user's online
            // courses; a null list is styled like no match.
            if (data.isBook()) {
                if (PrefUtil.getDataUser(mContext).getBooks() != null) {
                    if (checkActive(data.getId(), PrefUtil.getDataUser(mContext).getBooks())) {
                        holder.btnLearnNow.setBackgroundResource(R.drawable.bg_border_button);
                        holder.ivTick.setImageResource(R.drawable.ic_tick_active);
                    } else {
                        holder.btnLearnNow.setBackgroundResource(R.drawable.bg_border_button_3);
                        holder.ivTick.setImageResource(R.drawable.ic_tick_unactive);
                    }
                } else {
                    holder.btnLearnNow.setBackgroundResource(R.drawable.bg_border_button_3);
                    holder.ivTick.setImageResource(R.drawable.ic_tick_unactive);
                }
            } else {
                if (PrefUtil.getDataUser(mContext).getOnlineCourses() != null) {
                    if (checkActive(data.getId(), PrefUtil.getDataUser(mContext).getOnlineCourses())) {
                        holder.btnLearnNow.setBackgroundResource(R.drawable.bg_border_button);
                        holder.ivTick.setImageResource(R.drawable.ic_tick_active);
                    } else {
                        holder.btnLearnNow.setBackgroundResource(R.drawable.bg_border_button_3);
                        holder.ivTick.setImageResource(R.drawable.ic_tick_unactive);
                    }
                } else {
                    holder.btnLearnNow.setBackgroundResource(R.drawable.bg_border_button_3);
                    holder.ivTick.setImageResource(R.drawable.ic_tick_unactive);
                }
            }
        }

        // The thumbnail path is appended to a fixed host prefix, and Picasso loads the image into
        // ivThumb in the background.
        String thumb = "https://statics.cdn.example" + data.getThumbnail();
        Picasso.get().load(thumb).into(holder.ivThumb);

        holder.btnLearnNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads the item's active flag, not the stored user lists used for styling
                // above, so the two can differ until activeBook or activeOnlineCourse runs.
                if (data.isBook()) {
                    if (data.isActive()) {
                        listener.onActiveBookClick(data);
                    } else {
                        listener.onUnActiveBookClick(data);
                    }
                } else {
                    if (data.isActive()) {
                        listener.onActiveOnlineCourseClick(data);
                    } else {
                        listener.onUnActiveOnlineCourseClick(data);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setData(List<Book> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, so that list must be non-null and accept add.
     */
    public void addData(Book data) {
        items.add(data);
        notifyDataSetChanged();
    }

    /**
     * Marks matching books active and leaves the others as they are, never clearing a flag; online
     * courses are skipped even if their id is in data. With items [book A, course A] and data [A],
     * only the book becomes active.
     */
    public void activeBook(List<String> data) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isBook()) {
                for (String code : data) {
                    if (items.get(i).getId().equals(code)) {
                        items.get(i).setActive(true);
                        break;
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Works like activeBook but for online courses: only non-book items whose id appears in data
     * are marked active.
     */
    public void activeOnlineCourse(List<String> data) {
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isBook()) {
                for (String code : data) {
                    if (items.get(i).getId().equals(code)) {
                        items.get(i).setActive(true);
                        break;
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns true if code equals any entry, scanning the whole list without stopping early. An
     * empty list gives false, and code must be non-null.
     */
    private boolean checkActive(String code, List<String> data) {
        boolean isActive = false;
        for (int i  = 0; i < data.size(); i++) {
            if (code.equals(data.get(i))) {
                isActive = true;
            }
        }

        return isActive;
    }
}
