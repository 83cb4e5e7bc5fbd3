/*
 * Serves a ViewPager from a fragment array the caller supplies, where the array index is the page
 * position and the array length is the page count.
 */
package com.daldavia.erhuiloan.working.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class AuditViewPagerAdapter extends FragmentStatePagerAdapter {

    private Fragment[] fragments;

    public AuditViewPagerAdapter(FragmentManager fm, Fragment[] fs) {
        super(fm);
        this.fragments = fs;
    }

    public void setFragments(Fragment[] fragments) {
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

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild each page on notifyDataSetChanged, so an
        // array swapped in through setFragments is what gets shown.
        return POSITION_NONE;
    }
}
