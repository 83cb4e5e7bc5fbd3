/*
 * An EditText that also carries the Serializable marker and nothing else. Each of its four
 * constructors matches one of EditText's and forwards to it unchanged, so it can be inflated from
 * a layout like a plain EditText.
 */
package com.evdelin.basetools.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.EditText;

import java.io.Serializable;

/**
 * EditText that also implements Serializable. Every constructor passes its arguments straight to
 * EditText.
 */
public class YYEditText extends EditText implements Serializable{

    public YYEditText(Context context) {
        super(context);
    }

    public YYEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YYEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument EditText constructor exists only from API level 21 on.
     */
    public YYEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
