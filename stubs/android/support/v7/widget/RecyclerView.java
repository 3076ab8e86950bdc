package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

/**
 * Stand-in for the support library's RecyclerView: a grid with one item view per adapter position,
 * in the layout manager's number of columns. Nothing is recycled.
 */
public class RecyclerView extends GridLayout {
    private a adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(StaggeredGridLayoutManager layoutManager) {
        setColumnCount(layoutManager.spanCount);
    }

    public void setAdapter(a adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        bindItems();
    }

    @SuppressWarnings("unchecked")
    void bindItems() {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            x holder = adapter.a(this, 0);
            holder.position = position;
            adapter.a(holder, position);
            addView(holder.itemView);
        }
    }

    /** The adapter: a() is the item count, a(ViewGroup, int) makes a holder, a(holder, int) binds it. */
    public abstract static class a<VH extends x> {
        RecyclerView recyclerView;

        public abstract int a();

        public abstract VH a(ViewGroup parent, int viewType);

        public abstract void a(VH holder, int position);

        /** The data changed: the items are bound again. */
        public final void c() {
            if (recyclerView != null) {
                recyclerView.bindItems();
            }
        }
    }

    /** An item's view holder; e() is its adapter position. */
    public abstract static class x {
        public final View itemView;
        int position = -1;

        public x(View itemView) {
            this.itemView = itemView;
        }

        public final int e() {
            return position;
        }
    }
}
