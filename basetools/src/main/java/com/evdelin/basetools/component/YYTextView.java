/*
 * TextView subclass that is marked Serializable and adds no behaviour. Each of its four
 * constructors hands its arguments to the TextView constructor with the same signature.
 */
package com.evdelin.basetools.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.Serializable;

public class YYTextView extends TextView implements Serializable{

    public YYTextView(Context context) {
        super(context);
    }

    public YYTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YYTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The form with a style resource maps to the TextView constructor that takes the same four
     * arguments.
     */
    public YYTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
