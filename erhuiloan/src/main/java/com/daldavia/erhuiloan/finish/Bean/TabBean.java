/*
 * Holds two parallel arrays of resource IDs for four tabs, icon selectors and title strings, where
 * the same index in each describes one tab.
 */
package com.daldavia.erhuiloan.finish.Bean;

import com.daldavia.erhuiloan.R;

public class TabBean {

    private final int[] TAB_IMAGE = new int[]{R.drawable.no_ai_selector, R.drawable.no_supermarker_selector,
            R.drawable.no_credit_selector, R.drawable.no_person_selector};
    private final int[] TAB_TITLE = new int[]{R.string.n_audit_ai_text, R.string.n_audit_supermarket_text,
            R.string.n_audit_credit_text, R.string.n_audit_person_text};


    /**
     * Returns the field's array itself, so writes into it are seen by every later caller.
     */
    public int[] getTAB_IMAGE() {
        return this.TAB_IMAGE;
    }

    public int[] getTAB_TITLE() {
        return this.TAB_TITLE;
    }

}
