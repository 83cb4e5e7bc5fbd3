/*
 * Empty abstract parent for platform android.app fragments; it adds no members.
 */
package com.daldavia.erhuiloan.finish.Fragment;

import android.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
