/*
 * An abstract base over the platform android.app.Fragment that adds no members.
 */
package com.daldavia.househouseloan.finish.Fragment;

import android.app.Fragment;

public abstract class BaseFragment extends Fragment {

}
