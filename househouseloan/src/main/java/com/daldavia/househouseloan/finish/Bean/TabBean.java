/*
 * Holds two parallel arrays of resource ids for four tabs, icon selectors and title strings, where
 * index i of each describes the same tab.
 */
package com.daldavia.househouseloan.finish.Bean;

import com.daldavia.househouseloan.R;

public class TabBean {
    /**
     * Any caller that pairs the two arrays by index needs both to keep the same length and order.
     */
    private final int[] TAB_IMAGE = {
            R.drawable.no_ai_selector,
            R.drawable.no_supermarker_selector,
            R.drawable.no_credit_selector,
            R.drawable.no_person_selector
    };
    private final int[] TAB_TITLE = {
            R.string.n_audit_ai_text,
            R.string.n_audit_supermarket_text,
            R.string.n_audit_credit_text,
            R.string.n_audit_person_text
    };

    public int[] getTAB_IMAGE() {
        return TAB_IMAGE;
    }

    public int[] getTAB_TITLE() {
        return TAB_TITLE;
    }
}
