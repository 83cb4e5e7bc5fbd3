/*
 * The implementer decides what each action code means and how it uses the string argument.
 */
package com.daldavia.househouseloan.working.listener;

/**
 * Implemented by the host activity: a page asks it to show another page or screen.
 */
public interface FragmentActionListener {
    void onFragmentAction(int action, String argument);
}
