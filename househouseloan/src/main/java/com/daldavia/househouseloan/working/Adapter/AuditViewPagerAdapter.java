/*
 * Supplies a ViewPager with pages taken from a caller-supplied Fragment array, one page per
 * element, letting FragmentStatePagerAdapter create and save them.
 */
package com.daldavia.househouseloan.working.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class AuditViewPagerAdapter extends FragmentStatePagerAdapter{
    private Fragment[] fragments;
    /**
     * Only swaps the array; the pager sees the new pages after notifyDataSetChanged, when
     * POSITION_NONE makes it drop every old page.
     */
    public void setFragments(Fragment[] fragments){
        this.fragments = fragments;
    }
    public AuditViewPagerAdapter(FragmentManager fm,Fragment[] fragments) {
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

    // Makes the pager rebuild its pages whenever the data set changes.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
