package android.support.v7.widget;

/**
 * Stand-in for the support library's StaggeredGridLayoutManager: it only tells RecyclerView how
 * many columns to lay its items in.
 */
public class StaggeredGridLayoutManager {
    public static final int VERTICAL = 1;

    final int spanCount;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
    }
}
