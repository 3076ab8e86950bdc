package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentActivity. Nothing here extends it: Glide's
 * with(FragmentActivity) names it, so it is needed to compile calls of Glide.with.
 */
public class FragmentActivity extends android.app.Activity {
}
