/*
 * Row holder that shows an item's image and name and turns a click on the image into a navigation
 * chosen by the item's config value.
 */
package com.daldavia.househouseloan.working.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavia.househouseloan.R;
import com.daldavia.househouseloan.working.Bean.RecyclerBean;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.evdelin.currency.CurrencyWebActivity;

import java.util.List;

public class ImageTextViewHolder extends BaseViewHolder{

    private TextView textView;
    private ImageView imageView;

    public ImageTextViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.recycler_image_view);
        textView = itemView.findViewById(R.id.recycler_text_view);
    }

    @Override
    public void bind(final Activity activity,final List<RecyclerBean> items, int position) {
        // Captured here so the click handler uses this item rather than looking up the position
        // later.
        final RecyclerBean item = items.get(position);
        imageView.setImageDrawable(activity.getResources().getDrawable(item.getImageId()));
        textView.setText(item.getNameText());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Config 3 opens the item's web page, config 7 starts the scanner.
                if(item.getConfig() == 3){
                    CurrencyWebActivity.start(activity,item.getUrl(),"");
                }else if(item.getConfig() == 7){
                    // Request code 1 identifies the returned result in the activity's
                    // onActivityResult; items built with the two-argument RecyclerBean constructor
                    // have config 0, so clicks on them do nothing.
                    activity.startActivityForResult(new Intent(activity,CaptureActivity.class),1);
                }
            }
        });
    }
}
