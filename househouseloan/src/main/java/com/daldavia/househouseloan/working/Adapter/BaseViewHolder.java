/*
 * Base row holder that stores an optional click listener for subclasses and declares bind, which
 * does nothing unless a subclass overrides it.
 */
package com.daldavia.househouseloan.working.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daldavia.househouseloan.working.Bean.RecyclerBean;
import com.daldavia.househouseloan.working.listener.HolderClickListener;

import java.util.List;

public class BaseViewHolder extends RecyclerView.ViewHolder{

    /**
     * Null until setListener runs, so subclasses check it before use.
     */
    protected HolderClickListener listener;

    public void setListener(HolderClickListener listener) {
        this.listener = listener;
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Activity activity,List<RecyclerBean> items,int position){}
}
