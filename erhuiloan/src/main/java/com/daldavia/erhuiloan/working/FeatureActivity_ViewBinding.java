/*
 * Wires FeatureActivity's two views from a root view and sends back-arrow clicks to its
 * onViewClicked; unbind reverses this. The constructor finds each required view by ID, casts it to
 * the field type, and keeps the back view so its listener can be removed later. Each binding is
 * meant to be unbound exactly once.
 */
package com.daldavia.erhuiloan.working;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldavia.erhuiloan.R;

public class FeatureActivity_ViewBinding implements Unbinder {
  private FeatureActivity target;

  private View titleHasBackView;

  @UiThread
  public FeatureActivity_ViewBinding(final FeatureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_has_back, "field 'titleHasBack' and method 'onViewClicked'");
    target.titleHasBack = Utils.castView(view, R.id.title_has_back, "field 'titleHasBack'", ImageView.class);
    titleHasBackView = view;
    // The debounced listener stops near-simultaneous taps from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleHasTitle = Utils.findRequiredViewAsType(source, R.id.title_has_title, "field 'titleHasTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw.
    this.target = null;

    target.titleHasBack = null;
    target.titleHasTitle = null;

    // Removing the listener drops the anonymous class's captured reference to target.
    titleHasBackView.setOnClickListener(null);
    titleHasBackView = null;
  }
}
