package com.evdelin.basetools.appfeature;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 本地交互功能
 */
public class AppFeatureNative extends AppFeature {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates nothing, so the result is whatever AppFeature returns for this fragment.
        return super.onCreateView(inflater, container, savedInstanceState);


    }

    /**
     * The number a field holds, or 0 when its text is no number (such as "." alone), so that it
     * counts as not filled in.
     */
    protected static float parseNumber(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }


}
