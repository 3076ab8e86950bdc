package android.support.v4.app;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's FragmentManager: hands on to the framework's.
 */
public class k {
    final FragmentManager manager;

    public k(FragmentManager manager) {
        this.manager = manager;
    }
}
