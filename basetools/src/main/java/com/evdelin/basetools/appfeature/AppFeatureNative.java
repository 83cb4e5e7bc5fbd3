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


}
