/*
 * Binds a Work_Three instance to views found in a source view and forwards clicks on four image
 * views to its onViewClicked. The constructor fills the target's fields and keeps the four
 * clickable views in its own fields. unbind later uses those stored views to detach the listeners,
 * then clears everything. unbind may run only once per binding.
 */
package com.daldavia.erhuiloan.working.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldavia.erhuiloan.R;

public class Work_Three_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private Work_Three target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View viewWork3Clear;

  private View viewWork3About;

  private View viewWork3Agreement;

  private View viewWork3CheckVersion;

  @UiThread
  public Work_Three_ViewBinding(final Work_Three target, View source) {
    this.target = target;

    View view;
    target.personHead = Utils.findRequiredViewAsType(source, R.id.person_head, "field 'personHead'", ImageView.class);
    target.personTitle = Utils.findRequiredViewAsType(source, R.id.person_title, "field 'personTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work3_clear, "field 'work3Clear' and method 'onViewClicked'");
    target.work3Clear = Utils.castView(view, R.id.work3_clear, "field 'work3Clear'", ImageView.class);
    viewWork3Clear = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled. All four views share target.onViewClicked, which has to tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work3_about, "field 'work3About' and method 'onViewClicked'");
    target.work3About = Utils.castView(view, R.id.work3_about, "field 'work3About'", ImageView.class);
    viewWork3About = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work3_agreement, "field 'work3Agreement' and method 'onViewClicked'");
    target.work3Agreement = Utils.castView(view, R.id.work3_agreement, "field 'work3Agreement'", ImageView.class);
    viewWork3Agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work3_checkVersion, "field 'work3CheckVersion' and method 'onViewClicked'");
    target.work3CheckVersion = Utils.castView(view, R.id.work3_checkVersion, "field 'work3CheckVersion'", ImageView.class);
    viewWork3CheckVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.work3Recycler = Utils.findRequiredViewAsType(source, R.id.work3_recycler, "field 'work3Recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Work_Three target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personHead = null;
    target.personTitle = null;
    target.work3Clear = null;
    target.work3About = null;
    target.work3Agreement = null;
    target.work3CheckVersion = null;
    target.work3Recycler = null;

    // Detaches the listeners so the views no longer hold references back to the target.
    viewWork3Clear.setOnClickListener(null);
    viewWork3Clear = null;
    viewWork3About.setOnClickListener(null);
    viewWork3About = null;
    viewWork3Agreement.setOnClickListener(null);
    viewWork3Agreement = null;
    viewWork3CheckVersion.setOnClickListener(null);
    viewWork3CheckVersion = null;
  }
}
