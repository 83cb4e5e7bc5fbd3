/*
 * Binds Work_Two's recycler and title fields to views found by id in the source view and sets them
 * back to null on unbind, which may run only once per binding. findRequiredViewAsType throws if
 * either view is missing or of the wrong type.
 */
package com.daldavia.househouseloan.working.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldavia.househouseloan.R;

public class Work_Two_ViewBinding implements Unbinder {
  private Work_Two target;

  @UiThread
  public Work_Two_ViewBinding(Work_Two target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.work2_recycler, "field 'recycler'", RecyclerView.class);
    // Uses the same title_no_title id that Work_One binds for its title.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_no_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Work_Two target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.title = null;
  }
}
