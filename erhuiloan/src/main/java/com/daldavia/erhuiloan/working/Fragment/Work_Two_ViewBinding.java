/*
 * Binds a Work_Two instance to two RecyclerViews and a title TextView found in a source view, and
 * unbind clears those fields once. No click listeners are attached, so unbinding only nulls
 * fields.
 */
package com.daldavia.erhuiloan.working.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldavia.erhuiloan.R;

public class Work_Two_ViewBinding implements Unbinder {
  private Work_Two target;

  @UiThread
  public Work_Two_ViewBinding(Work_Two target, View source) {
    this.target = target;

    // Each view is required; a missing id fails here with the field named in the description.
    target.mRecyclerHouse = Utils.findRequiredViewAsType(source, R.id.work2_recycler, "field 'mRecyclerHouse'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_no_title, "field 'title'", TextView.class);
    target.work2RecyclerNew = Utils.findRequiredViewAsType(source, R.id.work2_recycler_new, "field 'work2RecyclerNew'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Work_Two target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerHouse = null;
    target.title = null;
    target.work2RecyclerNew = null;
  }
}
