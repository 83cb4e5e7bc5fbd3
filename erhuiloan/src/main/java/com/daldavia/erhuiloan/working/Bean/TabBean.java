/*
 * Gives the three tab icon selectors and the three tab title string ids as parallel arrays, where
 * index i in both describes the same tab.
 */
package com.daldavia.erhuiloan.working.Bean;

import com.daldavia.erhuiloan.R;

public class TabBean {

    private final int[] TAB_IMAGE = new int[]{R.drawable.work1_tab_selector, R.drawable
            .work2_tab_selector, R.drawable.work3_tab_selector};

    public int[] getTAB_IMAGE() {
        return TAB_IMAGE;
    }

    private final int[] TAB_TITLE = new int[]{R.string.work_one_tab_text, R.string
            .work_two_tab_text, R.string.work_three_tab_text};

    public int[] getTAB_TITLE() {
        return TAB_TITLE;
    }
}
