package com.daldavia.househouseloan.working.listener;

/**
 * Implemented by the host activity: a tapped list item hands on its code, name and content.
 */
public interface HolderClickListener {
    void onHolderClick(int position, String tag, String item);
}
