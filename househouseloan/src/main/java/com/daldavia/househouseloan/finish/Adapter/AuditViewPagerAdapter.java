/*
 * Backs a ViewPager with the fragment array the caller supplies. getItem returns the array entry
 * at the page position and getCount returns the array length, so pages appear in array order.
 */
package com.daldavia.househouseloan.finish.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class AuditViewPagerAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;

    public AuditViewPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

}
