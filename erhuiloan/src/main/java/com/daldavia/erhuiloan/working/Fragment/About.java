/*
 * Shows the about screen, sends a back tap to the host activity through ActionListener, and
 * reports each resume and pause to ScreenTracker.
 */
package com.daldavia.erhuiloan.working.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daldavia.erhuiloan.R;
import com.daldavia.erhuiloan.stats.ScreenTracker;
import com.daldavia.erhuiloan.working.listener.ActionListener;

/**
 * 关于界面
 */
public class About extends Fragment {

    private ImageView backButton;
    private ActionListener navigator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ActionListener for the back button to work, since
        // otherwise navigator stays null when onClick runs.
        if (context instanceof ActionListener) {
            navigator = (ActionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment keeps no reference to the activity it has left.
        navigator = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        backButton = view.findViewById(R.id.about_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action code 4 and the page string are passed on unchanged to the host's
                // onAction, which decides what they mean.
                navigator.onAction(4, "2");//这里应该对应的是2
            }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onScreenPause below, so each visible stretch of this screen is reported as
        // one resume and one pause.
        ScreenTracker.onScreenResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ScreenTracker.onScreenPause();
    }


}
