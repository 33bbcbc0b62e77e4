/*
 * Shows achievement rankings in a RecyclerView, one row per Achievement, and supports filtering
 * the rows by user display name. Two list fields share the work. items is the full source, and
 * itemsFilters is what the rows actually display. The constructor and setData point both fields at
 * the same list. The Filter builds a narrower list from items and swaps it into itemsFilters, then
 * redraws. Each row shows two remote icons, the award, the user name, and a reward line built from
 * the prize title and a period label. The name colour depends on the achievement type.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import easy.language.app.R;
import easy.language.app.model.notused.Achievement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LearningGiftAdapter extends RecyclerView.Adapter<LearningGiftAdapter.ViewHolder> implements Filterable {

    /**
     * Full unfiltered list that filtering always reads from, so clearing the search restores every
     * row.
     */
    private List<Achievement> items;
    private Context mContext;
    /**
     * List that binding and counting read; it is either items itself or a filtered subset of it.
     */
    private List<Achievement> itemsFilters;

    public LearningGiftAdapter(Context context, List<Achievement> list) {
        this.items = list;
        this.mContext = context;
        itemsFilters = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions index the filtered list, not items, so row numbers follow the current search.
        Achievement achievement = itemsFilters.get(position);
        // Icon paths from the prize are appended to a fixed host to form the image URL that
        // Picasso loads into the row.
        Picasso.get().load("https://images.example" + achievement.getPrize().getIcon())
                .into(holder.ivCup);
        Picasso.get().load("https://images.example" + achievement.getPrize().getAwardIcon()).into(holder.ivGift);
        holder.tvGift.setText(achievement.getPrize().getAward());
        holder.tvName.setText(achievement.getUser().getDisplayName());
        // Joins the prize title, a space and the period label; if the label is empty, the line
        // ends with the trailing space.
        holder.tvReward.setText(achievement.getPrize().getTitle() + " " + getDateWithTime(achievement.getStartDate(),achievement.getType()));
        holder.setColor(achievement.getType());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return itemsFilters == null ? 0 : itemsFilters.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Trimmed, so a search of only spaces behaves like an empty search.
                String charString = constraint.toString().trim();
                List<Achievement> filtered;
                // With an empty search the result is the full items list itself, not a copy.
                if (charString.isEmpty()) {
                    filtered = items;
                } else {
                    List<Achievement> filteredList = new ArrayList<>();
                    for (Achievement row: items) {
                        // Case-insensitive substring test: a search of "NA" keeps a row whose
                        // display name is "Nana".
                        if (row.getUser().getDisplayName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces only the displayed list, leaving items intact so a later search still
                // sees every row.
                itemsFilters = (ArrayList<Achievement>) results.values;
                notifyDataSetChanged();
            }
        };
    }
    /**
     * Resets both lists to the new one, so any active filter is dropped until the next search.
     */
    public void setData(List<Achievement> list) {
        this.items = list;
        this.itemsFilters = list;
        notifyDataSetChanged();
    }
    // Labels the start date as a week, month or year depending on the achievement type
    public String getDateWithTime(String date, String type) {

        // The start date must be exactly in yyyyMMdd form; anything else is caught below.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

        Date d = null;

        try {
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the label is empty, and the stack trace goes to standard error.
            return "";
        }
        // Each type code picks a prefix word and an output pattern: "w" gives day, month and year,
        // "m" gives month and year, and "y" gives only the year.
        switch (type) {
            case "w":
                return "tu\u00e2\u0300n " +new SimpleDateFormat("dd, MM, yyyy").format(d);
            case "m" :
                return "tha\u0301ng "+new SimpleDateFormat("MM, yyyy").format(d);

            case "y":
                return "n\u0103m "+new SimpleDateFormat("yyyy").format(d);

        }
        // Any other type code yields an empty label.
        return "";
    }
    /**
     * Declared as an inner class rather than a static one so setColor can reach the adapter's
     * mContext.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cup)
        ImageView ivCup;
        @BindView(R.id.tv_gift)
        TextView tvGift;
        @BindView(R.id.iv_gift)
        ImageView ivGift;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_reward)
        TextView tvReward;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Only "w", "m" and "y" change the colour. Any other type leaves tvName with its current
         * colour, which on a recycled row is the colour from its earlier item.
         */
        public void setColor(String type) {
            switch (type) {
                case "w":
                    tvName.setTextColor(mContext.getResources().getColor(R.color.orange));
                    break;
                case "m" :
                    tvName.setTextColor(mContext.getResources().getColor(R.color.green));
                    break;

                case "y":
                    tvName.setTextColor(mContext.getResources().getColor(R.color.rk_red));
                    break;

            }
        }
    }
}
