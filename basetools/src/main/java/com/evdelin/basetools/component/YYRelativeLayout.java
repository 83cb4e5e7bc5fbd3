package com.evdelin.basetools.component;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.Serializable;

/**
 * RelativeLayout subclass that is marked Serializable and adds no behaviour. Each constructor
 * passes its arguments straight to the matching RelativeLayout constructor.
 */
public class YYRelativeLayout extends RelativeLayout implements Serializable{
    public YYRelativeLayout(Context context) {
        super(context);
    }

    public YYRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YYRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The annotation marks this four-argument constructor as Lollipop-only, matching the API level
     * of its RelativeLayout counterpart.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public YYRelativeLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
}
