/*
 * Compares two Video lists for DiffUtil: items match by id, and a matched item counts as changed
 * only when its status differs, so changes to other fields are not reported.
 */
package easy.language.app.util.adapter;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import easy.language.app.model.video.Video;

import java.util.List;

public class DiffUtilCheckStatus extends DiffUtil.Callback {

    private List<Video> oldItems;
    private List<Video> newItems;

    public DiffUtilCheckStatus(List<Video> oldItems, List<Video> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // equals is called on the old item's id, so that id must be non-null.
        return oldItems.get(oldItemPosition).getId().equals(newItems.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).getStatus().equals(newItems.get(newItemPosition).getStatus());
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The default payload is null, so changed items are rebound in full.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
