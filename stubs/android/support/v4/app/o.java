package android.support.v4.app;

import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentPagerAdapter: a(int) is a page's fragment, b() the
 * page count and c(int) a page's title.
 */
public abstract class o {
    private final k fragmentManager;

    public o(k fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment a(int position);

    public abstract int b();

    public CharSequence c(int position) {
        return null;
    }

    /** Puts the page's fragment into the container, in place of the page shown before. */
    public void showPage(ViewGroup container, int position) {
        fragmentManager.manager.beginTransaction().replace(container.getId(), a(position)).commit();
    }
}
