/*
 * Lists Achievement entries as ranking rows. Each row shows the prize's cup icon, award icon,
 * award text and title, plus a period label built from the start date. The row's type code, w, m
 * or y, chooses both the date format in getDateWithTime and the text color in ViewHolder.setColor.
 * setData replaces the list and redraws all rows.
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
import easy.language.app.model.notused.Achievement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ViewHolder> {

    private List<Achievement> items;
    private Context mContext;

    public RankingAdapter(Context mContext, List<Achievement> items) {
        this.items = items;
        this.mContext = mContext;
    }

    @NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Achievement row = items.get(position);
        // The prize's icon path is appended to a fixed host prefix, and Picasso loads the
        // resulting URL into the cup image.
        Picasso.get()
                .load("https://cdn.example" + row.getPrize().getIcon())
                .into(holder.ivCup);
        // The award icon path is combined with the same prefix and loaded into the gift image.
        Picasso.get()
                .load("https://cdn.example" + row.getPrize().getAwardIcon())
                .into(holder.ivGift);
        holder.tvGift.setText(row.getPrize().getAward());
        holder.tvName.setText(row.getPrize().getTitle());
        // The period label depends on both the start date and the type. Unparseable dates and
        // unknown types both produce an empty label.
        holder.tvReward.setText(getDateWithTime(row.getStartDate(), row.getType()));
        holder.setColor(row.getType());
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    public void setData(List<Achievement> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Parses date as yyyyMMdd, then formats it by type: w gives "dd, MM, yyyy", m gives "MM, yyyy"
     * and y gives "yyyy". For example, an input whose month part is 07 and year part is 2030
     * becomes "07, 2030" for type m.
     */
    public String getDateWithTime(String date, String type) {
        // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over into
        // the next period instead of failing to parse.
        SimpleDateFormat formatOld = new SimpleDateFormat("yyyyMMdd");
        Date d = null;
        try {
            // A parse failure prints the stack trace and gives an empty string.
            d = formatOld.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        // Switching on a String throws NullPointerException when type is null, so callers need to
        // pass a non-null code.
        switch (type) {
            case "w":
                SimpleDateFormat formatDateWeek = new SimpleDateFormat("dd, MM, yyyy");
                return formatDateWeek.format(d);
            case "m":
                SimpleDateFormat formatDateMonth = new SimpleDateFormat("MM, yyyy");
                return formatDateMonth.format(d);
            case "y":
                SimpleDateFormat formatDateYear = new SimpleDateFormat("yyyy");
                return formatDateYear.format(d);
        }

        // Any type other than w, m or y falls through to an empty label.
        return "";
    }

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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

		/**
		 * Only w, m and y change the colors of the name and reward text. Any other type keeps
		 * whatever colors the holder last had.
		 */
		public void setColor(String type) {
			switch (type) {
				case "w":
					tvName.setTextColor(mContext.getResources().getColor(R.color.orange));
					tvReward.setTextColor(mContext.getResources().getColor(R.color.orange));
					break;
				case "m":
					tvName.setTextColor(mContext.getResources().getColor(R.color.green));
					tvReward.setTextColor(mContext.getResources().getColor(R.color.green));
					break;
				case "y":
					tvName.setTextColor(mContext.getResources().getColor(R.color.rk_red));
					tvReward.setTextColor(mContext.getResources().getColor(R.color.rk_red));
					break;
			}
		}
	}
}
