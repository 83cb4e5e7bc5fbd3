/*
 * LinearLayout subclass that is marked Serializable and adds no behaviour. Each constructor
 * forwards to the LinearLayout constructor with the same arguments, so XML inflation and styles
 * work as for a plain LinearLayout.
 */
package com.evdelin.basetools.component;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.io.Serializable;

public class YYLinearLayout extends LinearLayout implements Serializable{

    public YYLinearLayout(Context context) {
        super(context);
    }

    public YYLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YYLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The annotation ties this constructor to Lollipop, the API level of the LinearLayout
     * constructor it calls.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public YYLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
