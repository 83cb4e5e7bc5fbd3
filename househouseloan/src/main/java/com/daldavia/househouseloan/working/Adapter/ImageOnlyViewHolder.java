/*
 * Row holder that shows one image and, when it is clicked, reports the item's name and URL to the
 * listener given by the adapter.
 */
package com.daldavia.househouseloan.working.Adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.daldavia.househouseloan.R;
import com.daldavia.househouseloan.working.Bean.RecyclerBean;

import java.util.List;

public class ImageOnlyViewHolder extends BaseViewHolder {

    private ImageView imageView;

    @Override
    public void bind( final Activity activity, final List<RecyclerBean> items, final int position) {
        imageView.setImageDrawable(activity.getResources().getDrawable(items.get(position).getImageId()));
        // Each bind replaces the earlier handler, so a recycled view reports the row and position
        // it was last bound to.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each click, so a missing listener just ignores the tap.
                if (listener != null) {
                    Log.d("TwoViewHolder","is");
                    listener.onHolderClick(9,items.get(position).getNameText(),items.get(position).getUrl());
                }
            }
        });
    }
    public ImageOnlyViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.recycler2_image_view);
    }
}
