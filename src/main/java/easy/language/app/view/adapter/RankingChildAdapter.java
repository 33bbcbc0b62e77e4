/*
 * Shows a list of User rows, each with a name, a star count and a reward icon. All rows are sized
 * by how many users the list holds, so fewer users get larger text and icons. onBindViewHolder
 * picks the sizes and the name layout, then calls the holder's setSize, which turns the icon size
 * from dp into pixels using the stored Context. A tap on a row passes that row's User to the
 * listener given to setLisener.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import easy.language.app.R;
import easy.language.app.model.notused.User;

import java.util.List;

public class RankingChildAdapter extends RecyclerView.Adapter<RankingChildAdapter.ViewHolder> {

    private List<User> items;
    /**
     * Receives the tapped User. RankingParentAdapter sets it on each child adapter it creates.
     */
    private OnClickLisener lisener;

    private Context mContext;

    /**
     * items may be null, and getItemCount then reports zero rows.
     */
    public RankingChildAdapter(Context mContext, List<User> items) {
        this.items = items;
        this.mContext = mContext;

    }

    public void setLisener(OnClickLisener lisener) {
        this.lisener = lisener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_ranking_child,
                parent,
                false
        );

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        User item = items.get(position);
        String name = item.getDisplayName();
        // The switch uses the size of the whole list, not the position, so every row in one list
        // gets the same sizes. For example, with 2 users the name is 14 sp, the reward text 16 sp
        // and the icon 18 dp, and "Ann Lee" becomes "Ann" over "Lee". With 4 or more users the
        // default case applies: 10 sp, 12 sp and 12 dp.
        switch (items.size()){
            case 1:
                holder.setSize(18, 20, 20);
                break;
            case 2:
                holder.setSize(14, 16, 18);
                // Only the first space becomes a line break, so "A B C" shows "A" on one line and
                // "B C" on the next.
                name = name.replaceFirst(" ", "\n");
                break;
            case 3:
                holder.setSize(12, 14, 14);
                name = name.replaceFirst(" ", "\n");
                break;
            default:
                holder.setSize(10, 12, 12);
                name = name.replaceFirst(" ", "\n");
                break;
        }
        holder.tvName.setText(name);
        // Appending "" turns the star number into text, so setText treats it as text and not as a
        // resource id.
        holder.tvReward.setText(item.getStars() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lisener.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_reward) TextView tvReward;
        @BindView(R.id.iv_reward) ImageView ivReward;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * name and reward are text sizes in sp. icon is a side length in dp, turned into pixels
         * for the current screen. For example, 12 dp at a density of 2.0 gives 24 px.
         */
        public void setSize(int name, int reward, int icon) {
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, name);
            tvReward.setTextSize(TypedValue.COMPLEX_UNIT_SP, reward);
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    icon,
                    mContext.getResources().getDisplayMetrics());
            // Replaces the icon's layout params with a square of px by px. Any margins or gravity
            // from the inflated params are lost.
            LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(px,px);
            ivReward.setLayoutParams(params);
        }
    }

    public interface OnClickLisener {
        void onClick(User user);
    }
}
