/*
 * Drives the Bootick picker activity under Robolectric, with Glide made synchronous before each
 * test so grid pictures load on the test thread. The helpers scroll a grid row into view and idle
 * the main looper so its view holder exists, then read its text or click it and take the next
 * started activity from the application's shadow. The tests check the single tab, the grid
 * contents, title search, back navigation and the User_Activity intent each tap sends with its
 * "Postion" and "phone_title" extras. The other pages are checked by adding the pager adapter's
 * fragments straight to the content view.
 */
package com.dranolin.dev.koke.xiaomi.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.SynchronousGlide;
import com.dranolin.dev.koke.xiaomi.R;
import com.dranolin.dev.koke.xiaomi.adapter.TabPagerAdapter;
import com.dranolin.dev.koke.xiaomi.prefs.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {
    /**
     * Shared by all helpers, since the application's shadow records activities started from any of
     * its contexts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loadPicturesOnTheTestThread() {
        SynchronousGlide.install(app);
    }

    private Bootick start() {
        // setup() takes the activity through create, start and resume, so its views, toolbar and
        // grid adapter exist when the test reads them.
        return Robolectric.buildActivity(Bootick.class).setup().get();
    }

    /** A row of the grid, scrolled into sight. */
    private static View row(RecyclerView grid, int row) {
        grid.scrollToPosition(row);
        // scrollToPosition only asks for a layout; idling the looper runs it, so an off-screen row
        // such as 9 has a view holder instead of null.
        shadowOf(grid.getContext().getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(row).itemView;
    }

    private static String text(RecyclerView grid, int row, int id) {
        return ((TextView) row(grid, row).findViewById(id)).getText().toString();
    }

    private Intent tap(RecyclerView grid, int row) {
        row(grid, row).performClick();
        // Returns null when the click started nothing, and takes the intent off the queue, so each
        // tap sees only its own.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertOpensMain(Intent main, int position, String title) {
        assertEquals(User_Activity.class.getName(), main.getComponent().getClassName());
        // A missing extra reads as 0, so callers pass only non-zero positions.
        assertEquals(position, main.getIntExtra("Postion", 0));
        assertEquals(title, main.getStringExtra("phone_title"));
    }

    @Test
    public void pickerShowsTheSamplePicturesUnderOneTab() {
        Bootick picker = start();
        Toolbar toolbar = (Toolbar) picker.findViewById(R.id.toolbar_search);
        picker.getSupportActionBar().setTitle("Pick");
        assertEquals("Pick", toolbar.getTitle().toString());
        android.support.design.widget.TabLayout tabs =
                (android.support.design.widget.TabLayout) picker.findViewById(R.id.tablayout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("Select", tabs.getTabAt(0).getText().toString());
        assertEquals(R.drawable.ic_action_phone, shadowOf(tabs.getTabAt(0).getIcon()).getCreatedFromResId());

        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.Rec_Android);
        // Ten sample pictures in two columns; row 1 is checked after scrolling it into view.
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Police", text(grid, 1, R.id.clothing_title));
        assertEquals("5000 \u062a\u0648\u0645\u0627\u0646", text(grid, 1, R.id.clothing_viewcount));
        assertEquals(R.drawable.girl2, shadowOf(((ImageView) row(grid, 1).findViewById(R.id.clothing_image))
                .getDrawable()).getCreatedFromResId());

        picker.onBackPressed();
        // Back starts User_Activity and finishes the picker rather than only popping it.
        assertEquals(User_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void tappingAPictureOpensTheMainScreenWithIt() {
        Bootick picker = start();
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.Rec_Android);
        // The sent position is not the row index: row 9 sends 9, but row 0 sends 77.
        assertOpensMain(tap(grid, 9), 9, "Ghost 4");
        Intent main = tap(grid, 0);
        assertOpensMain(main, 77, "Girlfriend 1");
        assertTrue(picker.isFinishing());

        // Builds the main screen from the very intent the tap sent, to check it shows the title
        // and colour and stores picture index 77.
        User_Activity activity = Robolectric.buildActivity(User_Activity.class, main).setup().get();
        assertEquals("Girlfriend 1", MainScreenTest.text(activity, R.id.txtSelected));
        assertEquals(0xFFE57373, MainScreenTest.circleColour((ImageView) activity.findViewById(R.id.img_Star)));
        assertEquals(77, new UserPreferences(app).loadUser().getPicIndex());
    }

    @Test
    public void searchFiltersThePicturesByTitle() {
        Bootick picker = start();
        Toolbar toolbar = (Toolbar) picker.findViewById(R.id.toolbar_search);
        SearchView search = (SearchView) toolbar.getMenu().getItem(0).getActionView();
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.Rec_Android);
        String[] queries = {"police", "girl", "zzz", "", "po"};
        // Expected row counts, paired by index with the queries: "police" matches "Police"
        // regardless of case, "zzz" leaves none and the empty query restores all ten.
        int[] shown = {1, 9, 0, 10, 1};
        for (int i = 0; i < queries.length; i++) {
            search.setQuery(queries[i], false);
            // The query is the failure message, so a wrong count names the query that caused it.
            assertEquals(queries[i], shown[i], grid.getAdapter().getItemCount());
        }
        // After "po" the one row left is the earlier row 1, and its tap still sends position 1, so
        // filtering keeps each picture's own position.
        assertOpensMain(tap(grid, 0), 1, "Girlfriend 2");
        assertTrue(picker.isFinishing());
    }

    /**
     * Shows the fragment that TabPagerAdapter gives for a page (the picker's pager has only its first
     * page), whose grid must list nineteen rows in two columns.
     */
    private static RecyclerView page(Bootick picker, int page, int gridId) {
        Fragment fragment = ((TabPagerAdapter) ((ViewPager) picker.findViewById(R.id.ViewPager)).getAdapter()).getItem(page);
        // commitNow adds the fragment at once, so its grid can be found on the next line.
        picker.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView grid = (RecyclerView) picker.findViewById(gridId);
        assertEquals(19, grid.getAdapter().getItemCount());
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        return grid;
    }

    @Test
    public void otherPagesListNineteenRowsThatOpenTheMainScreen() {
        Bootick picker = start();
        RecyclerView samsung = page(picker, 1, R.id.Rec_Samsung);
        // Row 0 of this page also sends 77, while row 15 sends 15.
        assertOpensMain(tap(samsung, 0), 77, "\u0627\u0646\u062f\u0631\u0648\u06cc\u062f 7");
        assertOpensMain(tap(samsung, 15), 15, "HTC ONEX");
        // Rows from 16 on start nothing, so the tap gives null.
        assertNull(tap(samsung, 16));

        RecyclerView huawei = page(picker, 2, R.id.Rec_Phone);
        // On this page the position is the row plus nine: row 0 sends 9 and row 9 sends 18, and
        // row 10 starts nothing.
        assertOpensMain(tap(huawei, 0), 9, "Huawei");
        assertOpensMain(tap(huawei, 9), 18, "ASUS");
        assertNull(tap(huawei, 10));
    }
}
