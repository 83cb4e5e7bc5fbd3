/*
 * HouseAdapter passes a bean's config, name and url here, in that order.
 */
package com.daldavia.erhuiloan.working.listener;

/**
 * Implemented by the host activity: a tapped list item hands on its config, title and code.
 */
public interface ClickListener {
    void onHolderClick(int action, String title, String code);
}
