package com.dranolin.dev.koke.xiaomi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dranolin.dev.koke.xiaomi.fragments.AndroidPhonesFragment;
import com.dranolin.dev.koke.xiaomi.fragments.HuaweiFragment;
import com.dranolin.dev.koke.xiaomi.fragments.SamsungFragment;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Only the size of this list is read. getItem(int) builds fresh fragments instead of returning
     * the ones added here.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 get a new fragment on every call. Any other position returns null.
        switch (position) {
            case 0:
                return new AndroidPhonesFragment();
            case 1:
                return new SamsungFragment();
            case 2:
                return new HuaweiFragment();
            default:
                return null;
        }
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        // This returns the number of addFragment calls. More than three additions expose positions
        // where getItem(int) returns null.
        return fragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position){
        // Titles exist for positions 0 to 2. Any other position gets an empty string.
        switch (position){
            case 0:
                return "Select";
            case 1:
                return "\u0633\u0627\u0645\u0633\u0648\u0646\u06af" ;
            case  2:
                return "\u063a\u06cc\u0631\u0647";
            default:
                return "";
        }
    }
}
