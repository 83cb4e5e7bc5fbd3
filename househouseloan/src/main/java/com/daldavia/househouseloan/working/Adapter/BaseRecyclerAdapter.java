/*
 * Drives a RecyclerView over a list of RecyclerBean rows, choosing one row layout for the whole
 * list from the layout type fixed at construction. Creation goes through createHolder and binding
 * through bindHolder, which passes the activity, the list and the position to the holder's own
 * bind.
 */
package com.daldavia.househouseloan.working.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldavia.househouseloan.R;
import com.daldavia.househouseloan.working.Bean.RecyclerBean;
import com.daldavia.househouseloan.working.listener.HolderClickListener;

import java.util.List;

public class BaseRecyclerAdapter extends RecyclerView.Adapter{

    private List<RecyclerBean> items;
    /**
     * Read on every holder creation while the viewType argument is never consulted, so all rows
     * share one layout.
     */
    private int layoutType;
    private Activity activity;
    private HolderClickListener listener;

    public BaseRecyclerAdapter(Activity activity, List<RecyclerBean> items, int layoutType) {
        this.activity = activity;
        this.items = items;
        this.layoutType = layoutType;
    }

    /**
     * Must be set before holders are built: createHolder hands it only to image-only holders as
     * they are created, so holders made earlier keep whatever listener they already had.
     */
    public void setListener(HolderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only returns BaseViewHolder subclasses.
        bindHolder((BaseViewHolder) holder,position);
    }

    // Layout type 1 shows image and text; any other type shows only an image.
    public BaseViewHolder createHolder(ViewGroup parent,int type){
        BaseViewHolder holder;
        if (layoutType == 1) {
            Log.d("BaseRecyclerAdapter","one");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_layout1, parent, false);
            holder = new ImageTextViewHolder(view);
        } else {
            Log.d("BaseRecyclerAdapter","two");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_layout2, parent, false);
            holder = new ImageOnlyViewHolder(view);
            holder.setListener(listener);
        }
        return holder;
    }

    public void bindHolder(BaseViewHolder holder,int position){
        holder.bind(activity,items,position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
