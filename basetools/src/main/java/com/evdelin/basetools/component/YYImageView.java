/*
 * ImageView subclass that is marked Serializable and adds no behaviour. Each of its four
 * constructors passes its arguments unchanged to the matching ImageView constructor.
 */
package com.evdelin.basetools.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.Serializable;

public class YYImageView extends ImageView implements Serializable{

    public YYImageView(Context context) {
        super(context);
    }

    public YYImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YYImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This form also takes a default style resource and maps to the ImageView constructor with the
     * same arguments.
     */
    public YYImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
