/*
 * Binds Work_One's two annotated view fields to views in the given layout by id, and clears them
 * again on unbind.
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

public class Work_One_ViewBinding implements Unbinder {
    private Work_One target;

    @UiThread
    public Work_One_ViewBinding(Work_One target, View source) {
        this.target = target;

        // Throws when the id is missing or the view has another type, naming the field in the
        // message.
        target.titleNoTitle = Utils.findRequiredViewAsType(source, R.id.title_no_title, "field 'titleNoTitle'", TextView
                .class);
        target.work1Recycler = Utils.findRequiredViewAsType(source, R.id.work1_recycler, "field 'work1Recycler'", RecyclerView
                .class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Work_One target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind call hits the check above and throws.
        this.target = null;

        target.titleNoTitle = null;
        target.work1Recycler = null;
    }
}
