/*
 * A callback pairing an int action with one string argument.
 */
package com.daldavia.erhuiloan.working.listener;

/**
 * Implemented by the host activity: a page asks it to show another page or screen.
 */
public interface ActionListener {
    void onAction(int action, String argument);
}
