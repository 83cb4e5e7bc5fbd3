/*
 * RecyclerView adapter over a list of RecyclerBean. The layoutType given once in the constructor
 * chooses the row layout for every row. Each bind fills the image and, where the row has one, the
 * text, and attaches a click that forwards the bean's fields to the listener set through
 * setClickListener.
 */
package com.daldavia.erhuiloan.working.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavia.erhuiloan.R;
import com.daldavia.erhuiloan.working.Bean.RecyclerBean;
import com.daldavia.erhuiloan.working.listener.ClickListener;

import java.util.List;

/**
 * Layout type 2 shows only each item's image, any other type its image and text. A tap hands the
 * item's config, name and url to the click listener.
 */
public class HouseAdapter extends RecyclerView.Adapter<HouseAdapter.HouseHolder> {

    private Activity activity;
    /**
     * Kept by reference, not copied: changes to the list need a notify call on the adapter before
     * they show.
     */
    private List<RecyclerBean> beans;
    private int layoutType;
    private ClickListener clickListener;

    public HouseAdapter(Activity activity, List<RecyclerBean> beans, int layoutType) {
        this.activity = activity;
        this.beans = beans;
        this.layoutType = layoutType;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public HouseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets the same layout; viewType is ignored because getItemViewType is not
        // overridden and so always returns 0.
        int layout = layoutType == 2 ? R.layout.recycler_layout2 : R.layout.recycler_layout1;
        // attachToRoot is false: RecyclerView attaches the row itself, while parent still supplies
        // the layout params.
        return new HouseHolder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(HouseHolder holder, int position) {
        final RecyclerBean bean = beans.get(position);
        holder.imageView.setImageResource(bean.getImageId());
        // Null when the row layout has no recycler_text_view, since findViewById returns null for
        // a missing id.
        if (holder.textView != null) {
            holder.textView.setText(bean.getNameText());
        }
        // A new listener on each bind captures this position's bean; the listener field is read at
        // tap time, so setClickListener may come after binding, and while it is null taps do
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onHolderClick(bean.getConfig(), bean.getNameText(), bean.getUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class HouseHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        HouseHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.recycler_image_view);
            // Looked up once per holder, so binds repeat no view searches.
            textView = itemView.findViewById(R.id.recycler_text_view);
        }
    }
}
