/*
 * Supplies pages to a pager from a fixed array of support-library fragments: page index i returns
 * array slot i, and the page count is the array length.
 */
package com.daldavia.erhuiloan.finish.Adapter;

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
    public Fragment getItem(int i) {
        // Index i must fall within 0 to length minus one, or the array access throws.
        return fragments[i];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
