/*
 * Keeps two matching three-entry arrays of tab icon selectors and tab title strings, where index i
 * of each describes the same tab.
 */
package com.daldavia.househouseloan.working.Bean;

import com.daldavia.househouseloan.R;

public class TabBean {
    private final int[] TAB_IMAGE = {R.drawable.work1_tab_selector, R.drawable.work2_tab_selector, R.drawable.work3_tab_selector};
    private final int[] TAB_TITLE = {R.string.work_one_tab_text, R.string.work_two_tab_text, R.string.work_three_tab_text};

    public int[] getTAB_IMAGE() {
        return TAB_IMAGE;
    }

    public int[] getTAB_TITLE() {
        return TAB_TITLE;
    }
}
