package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's Fragment: a framework Fragment with the two calls the app
 * makes.
 */
public class Fragment extends android.app.Fragment {

    /** The activity this fragment is in. */
    public final Activity g() {
        return getActivity();
    }

    /** Asks for an options menu. */
    public void b(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }
}
