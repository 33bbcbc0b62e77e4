// Stand-in for ayalma ExpandableRecyclerView (ayalma.ir.expandablerecyclerview), which no registry
// here serves. Written from this app's calls (TopicExpandableAdapter, HomeFragment,
// RecentLearnFragment and their bindings), not from the library's source; only the members the
// app uses.
package ayalma.ir.expandablerecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView whose adapter shows groups, each followed by its children while it is expanded.
 */
public class ExpandableRecyclerView extends RecyclerView {

    public ExpandableRecyclerView(Context context) {
        super(context);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The holder of a group row. The adapter calls expand() or collapse() when the row is tapped,
     * and setExpanded(boolean) when the row is bound.
     */
    public abstract static class GroupViewHolder extends RecyclerView.ViewHolder {

        /** A row inflated with no parent gets full-width layout params, as child rows have. */
        public GroupViewHolder(View itemView) {
            super(itemView);
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        public abstract void expand();

        public abstract void collapse();

        public abstract void setExpanded(boolean expanded);

        public abstract boolean isExpanded();
    }

    /**
     * Flattens groups and the children of expanded groups into one list. Tapping a group row
     * expands or collapses it: its children are inserted below it or removed. All groups start
     * collapsed.
     *
     * @param <CVH> child holder
     * @param <GVH> group holder
     * @param <C> child item
     * @param <G> group item
     */
    public abstract static class Adapter<CVH extends RecyclerView.ViewHolder, GVH extends GroupViewHolder, C, G>
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** View type of group rows; child rows use getChildItemViewType. */
        private static final int TYPE_GROUP = Integer.MIN_VALUE;

        private final SparseBooleanArray expandedGroups = new SparseBooleanArray();

        /**
         * The index of the last group, as the app's adapter reports it (its group list's size less
         * one): groups 0 to getGroupItemCount() are shown, none when it is -1.
         */
        public abstract int getGroupItemCount();

        public abstract int getChildItemCount(int groupPosition);

        public abstract G getGroupItem(int position);

        public abstract C getChildItem(int groupPosition, int childPosition);

        protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

        protected abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

        public int getChildItemViewType(int groupPosition, int childPosition) {
            return 0;
        }

        /**
         * Shows the group's expanded state and makes a tap on the row expand or collapse it.
         */
        public void onBindGroupViewHolder(final GVH holder, int groupPosition) {
            holder.setExpanded(expandedGroups.get(groupPosition));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        toggleGroup(holder, locate(position)[0]);
                    }
                }
            });
        }

        public void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition) {
        }

        private void toggleGroup(GVH holder, int groupPosition) {
            int firstChild = groupAdapterPosition(groupPosition) + 1;
            int childCount = getChildItemCount(groupPosition);
            if (expandedGroups.get(groupPosition)) {
                expandedGroups.delete(groupPosition);
                holder.collapse();
                notifyItemRangeRemoved(firstChild, childCount);
            } else {
                expandedGroups.put(groupPosition, true);
                holder.expand();
                notifyItemRangeInserted(firstChild, childCount);
            }
        }

        private int groupCount() {
            return getGroupItemCount() + 1;
        }

        private int groupAdapterPosition(int groupPosition) {
            int position = 0;
            for (int group = 0; group < groupPosition; group++) {
                position += 1 + (expandedGroups.get(group) ? getChildItemCount(group) : 0);
            }
            return position;
        }

        /**
         * The group and child index of an adapter position; the child index is -1 for a group row.
         */
        private int[] locate(int position) {
            int remaining = position;
            int groupCount = groupCount();
            for (int group = 0; group < groupCount; group++) {
                if (remaining == 0) {
                    return new int[]{group, -1};
                }
                remaining--;
                if (expandedGroups.get(group)) {
                    int childCount = getChildItemCount(group);
                    if (remaining < childCount) {
                        return new int[]{group, remaining};
                    }
                    remaining -= childCount;
                }
            }
            throw new IndexOutOfBoundsException("No row at position " + position);
        }

        @Override
        public int getItemCount() {
            int count = 0;
            int groupCount = groupCount();
            for (int group = 0; group < groupCount; group++) {
                count += 1 + (expandedGroups.get(group) ? getChildItemCount(group) : 0);
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            int[] location = locate(position);
            return location[1] < 0 ? TYPE_GROUP : getChildItemViewType(location[0], location[1]);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_GROUP) {
                return onCreateGroupViewHolder(parent);
            }
            return onCreateChildViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int[] location = locate(position);
            if (location[1] < 0) {
                onBindGroupViewHolder((GVH) holder, location[0]);
            } else {
                onBindChildViewHolder((CVH) holder, location[0], location[1]);
            }
        }
    }
}
