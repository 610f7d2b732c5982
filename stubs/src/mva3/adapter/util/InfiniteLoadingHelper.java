// Stand-in for mva3 MultiViewAdapter's mva3.adapter.util.InfiniteLoadingHelper (not served by the
// registry): asks for the next page when the list is scrolled to its end, until told every page
// has loaded.
package mva3.adapter.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InfiniteLoadingHelper {

    private int page = 1;
    private boolean loading;
    private boolean allLoaded;

    public InfiniteLoadingHelper(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (loading || allLoaded || rv.getAdapter() == null) return;
                int count = rv.getAdapter().getItemCount();
                if (count == 0 || rv.canScrollVertically(1) || rv.canScrollHorizontally(1)) return;
                loading = true;
                page++;
                onLoadNextPage(page);
            }
        });
    }

    /** Load page {@code page} (the first page is 1 and is the caller's to load). */
    public abstract void onLoadNextPage(int page);

    public void markCurrentPageLoaded() {
        loading = false;
    }

    public void markAllPagesLoaded() {
        loading = false;
        allLoaded = true;
    }
}
