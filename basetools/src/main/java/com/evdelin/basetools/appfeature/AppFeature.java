/*
 * Abstract base fragment for app features that is also Serializable. Its onCreateView defers to
 * the default Fragment view, so subclasses must supply their own layout.
 */
package com.evdelin.basetools.appfeature;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

public abstract class AppFeature extends Fragment implements Serializable{
    public static final String NATIVE = "native";

    private static final long serialVersionUID = -1L;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
