/*
 * Passes the tapped item's action code and two strings; the implementer decides which screen
 * follows.
 */
package com.daldavia.househouseloan.working.listener;

/**
 * Implemented by the host activity: a tapped list item hands on its code, title and content.
 */
public interface HolderClickListener {
    void onHolderClick(int action, String title, String code);
}
