package easy.language.app.util;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;

/**
 * Scroll listener for a NestedScrollView that holds a RecyclerView: each time the scroll view
 * reaches its bottom while no page is loading, onLoadMore asks for the next page. A page counts as
 * loaded once the manager's item count has grown; a page that adds nothing ends the loading.
 */
public abstract class EndlessParentScrollListener implements NestedScrollView.OnScrollChangeListener {
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Pages asked for by this listener so far. The first load-more passes 1.
     */
    private int currentPage = 0;
    /**
     * Item count when the last page was asked for.
     */
    private int previousTotalItemCount = 0;
    private boolean loading = false;

    public EndlessParentScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int totalItemCount = layoutManager.getItemCount();
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
        }
        // The bottom is reached when the scrolled part plus the visible part covers the child.
        boolean atBottom = v.getChildAt(0) != null
                && scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
        if (!loading && atBottom && scrollY > oldScrollY) {
            currentPage++;
            previousTotalItemCount = totalItemCount;
            loading = true;
            onLoadMore(currentPage, totalItemCount);
        }
    }

    /**
     * page is the number of pages this listener has asked for, counting this one.
     */
    public abstract void onLoadMore(int page, int totalItemsCount);
}
