/*
 * Shows a static about screen and reports page start and end to AnalyticsHelper as the fragment
 * resumes and pauses. Its back button asks the host, through the FragmentActionListener captured
 * in onAttach, to perform action 4 with the argument "2".
 */
package com.daldavia.househouseloan.working.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daldavia.househouseloan.R;
import com.daldavia.househouseloan.util.AnalyticsHelper;
import com.daldavia.househouseloan.working.listener.FragmentActionListener;

public class About extends Fragment {
    /**
     * Set only when the attaching context implements FragmentActionListener, and cleared in
     * onDetach, so the back click relies on the fragment being attached to such a host.
     */
    private FragmentActionListener navigator;

    private ImageView backButton;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        if (ctx instanceof FragmentActionListener) {
            navigator = (FragmentActionListener) ctx;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigator = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
                                     Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        backButton = view.findViewById(R.id.about_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.onFragmentAction(4, "2");
            }
        });
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with endPage in onPause, so each stretch in which the screen is resumed is
        // bracketed by one start and one end.
        AnalyticsHelper.startPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.endPage();
    }
}
