package android.support.design.widget;

import android.content.Context;
import android.support.v4.app.o;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the design library's TabLayout: a row with a tab per page of a ViewPager's adapter,
 * titled by the adapter. Tapping a tab selects it.
 */
public class TabLayout extends LinearLayout {
    public static final int GRAVITY_FILL = 0;

    private final List<f> tabs = new ArrayList<>();
    private int tabGravity = GRAVITY_FILL;
    private f selected;
    private c listener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabGravity(int gravity) {
        tabGravity = gravity;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        removeAllViews();
        tabs.clear();
        o adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.b(); i++) {
            f tab = new f(i, adapter.c(i));
            tabs.add(tab);
            addView(tab.view, new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, tabGravity == GRAVITY_FILL ? 1 : 0));
        }
        selected = tabs.isEmpty() ? null : tabs.get(0);
    }

    /** The tab at that index. */
    public f a(int index) {
        return tabs.get(index);
    }

    public void setOnTabSelectedListener(c listener) {
        this.listener = listener;
    }

    private void select(f tab) {
        f previous = selected;
        if (previous == tab) {
            if (listener != null) {
                listener.c(tab);
            }
            return;
        }
        selected = tab;
        if (listener != null) {
            listener.b(previous);
            listener.a(tab);
        }
    }

    /** A tab. */
    public final class f {
        private final int position;
        final TextView view;

        f(int position, CharSequence title) {
            this.position = position;
            view = new TextView(getContext());
            view.setText(title);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(f.this);
                }
            });
        }

        /** Sets the tab's icon, a drawable resource. */
        public f c(int iconId) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, iconId, 0, 0);
            return this;
        }

        /** The tab's position. */
        public int c() {
            return position;
        }
    }

    /** Hears tabs being selected (a), unselected (b) and reselected (c). */
    public interface c {
        void a(f tab);

        void b(f tab);

        void c(f tab);
    }
}
