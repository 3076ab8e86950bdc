/*
 * Shows a tabbed screen: a ViewPager fed by a TabPagerAdapter that holds one
 * AndroidPhonesFragment, with a TabLayout bound to it under a support toolbar. Selecting a tab
 * moves the pager to the same index. Pressing back opens User_Activity and finishes this screen
 * instead of only popping it.
 */
package com.dranolin.dev.koke.xiaomi.View;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.dranolin.dev.koke.xiaomi.R;
import com.dranolin.dev.koke.xiaomi.adapter.TabPagerAdapter;
import com.dranolin.dev.koke.xiaomi.fragments.AndroidPhonesFragment;

public class Bootick extends AppCompatActivity {

    private Toolbar toolbar;
    private int[] tabIcons = {
            R.drawable.ic_action_search,
            R.drawable.ic_action_search,
            R.drawable.ic_action_search

    };
    @Override
    public void onBackPressed() {
        // Back starts User_Activity explicitly, so leaving this screen always leads there,
        // whatever activity opened it.
        Intent i = new Intent(Bootick.this, User_Activity.class);
        startActivity(i);
        Bootick.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bootick);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.ViewPager);
        toolbar = (Toolbar) findViewById(R.id.toolbar_search);
        setSupportActionBar(toolbar);
        // Only one fragment is added, so the pager, and the tabs built from it, have a single page
        // at index 0.
        TabPagerAdapter mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mTabPagerAdapter.addFragment(new AndroidPhonesFragment());
        viewPager.setAdapter(mTabPagerAdapter);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // setupWithViewPager creates one tab per adapter page, so tabs exist only after the
        // adapter is set on the pager.
        tabLayout.setupWithViewPager(viewPager);
        // Index 0 is the only tab that exists; if fragments are added, each extra tab needs its
        // own icon here.
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_action_phone);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position maps one-to-one to pager page index.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
