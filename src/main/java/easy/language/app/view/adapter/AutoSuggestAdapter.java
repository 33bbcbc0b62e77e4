/*
 * Supplies suggestion strings to an ArrayAdapter-based view from its own list rather than from the
 * superclass storage. setData replaces the list contents without notifying. The view refreshes
 * only when its filter runs, and that filter passes the whole list through unchanged for any
 * non-null text.
 */
package easy.language.app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public class AutoSuggestAdapter extends ArrayAdapter<String> implements Filterable {
    private List<String> mlistData = new ArrayList<>();

    public AutoSuggestAdapter(@NonNull Context context, int resource) {
        super(context, resource);
    }

    /**
     * The list argument must not be null, since addAll throws on null; the same internal list
     * object is kept and refilled.
     */
    public void setData(List<String> list) {
        mlistData.clear();
        mlistData.addAll(list);
    }

    @Override
    public int getCount() {
        return mlistData.size();
    }

    @Nullable
    @Override
    public String getItem(int position) {
        return mlistData.get(position);
    }

    public String getObject(int position) {
        return mlistData.get(position);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        Filter nameFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves count at 0, which publishResults treats as no results.
                if (constraint != null) {
                    filterResults.values = mlistData;
                    filterResults.count = mlistData.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With count 0, for example an empty list or null text, the data set is marked
                // invalid instead of changed.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return nameFilter;
    }
}
