/*
 * Binds Work_One's four view fields to views found by resource id in the source view and clears
 * them on unbind. findRequiredViewAsType fails with an exception naming the field when a view is
 * absent or of the wrong type.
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
import com.liuting.sliderlayout.SliderLayout;

public class Work_One_ViewBinding implements Unbinder {
  private Work_One target;

  @UiThread
  public Work_One_ViewBinding(Work_One target, View source) {
    this.target = target;

    target.recycler_News = Utils.findRequiredViewAsType(source, R.id.work1_recycler_news, "field 'recycler_News'", RecyclerView.class);
    target.work1_title = Utils.findRequiredViewAsType(source, R.id.title_no_title, "field 'work1_title'", TextView.class);
    target.work1Sliderlayout = Utils.findRequiredViewAsType(source, R.id.work1_sliderlayout, "field 'work1Sliderlayout'", SliderLayout.class);
    target.recycler_Tool = Utils.findRequiredViewAsType(source, R.id.work1_recycler_tool, "field 'recycler_Tool'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Work_One target = this.target;
    // target is cleared by the first unbind, so a second call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding releases its reference to the fragment before it nulls the fragment's fields.
    this.target = null;

    target.recycler_News = null;
    target.work1_title = null;
    target.work1Sliderlayout = null;
    target.recycler_Tool = null;
  }
}
