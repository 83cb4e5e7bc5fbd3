/*
 * Shows a web page in a CurrencyWebView, taking the URL and a config number from the arguments
 * that newInstance sets. The config number picks the title: 2 and 3 set fixed titles, and any
 * other value leaves the layout's title. The back button sends action 4 with "0" to the host
 * listener.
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
import android.widget.TextView;

import com.daldavia.househouseloan.R;
import com.daldavia.househouseloan.util.AnalyticsHelper;
import com.daldavia.househouseloan.working.listener.FragmentActionListener;
import com.evdelin.currency.CurrencyWebView;

public class Work_Four extends Fragment {
    private CurrencyWebView webView;
    private ImageView backButton;
    private TextView titleView;

    private String url;
    private int config;

    private FragmentActionListener navigator;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // The listener is taken from getActivity() rather than from ctx, so it is set only when
        // the host activity implements FragmentActionListener.
        if (getActivity() instanceof FragmentActionListener) {
            navigator = (FragmentActionListener) getActivity();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigator = null;
    }

    public static Work_Four newInstance(int config, String url) {
        Work_Four fragment = new Work_Four();
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putInt("CONFIG", config);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
                                     Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work4, container, false);
        url = getArguments().getString("URL");
        // The values are stored in fields as well as passed on, so url and config stay readable
        // for the life of the view.
        config = getArguments().getInt("CONFIG");

        // The fields must be bound before load, applyTitle and the click listener use them.
        bindViews(view);
        webView.load(getActivity(),url,null);
        applyTitle(config);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.onFragmentAction(4, "0");
            }
        });
        return view;
    }

    private void bindViews(View view) {
        webView = view.findViewById(R.id.work4_WebView);
        backButton = view.findViewById(R.id.work4_back);
        titleView = view.findViewById(R.id.work4_title);
    }

    private void applyTitle(int config) {
        // Only 2 and 3 have cases; any other number falls through and leaves titleView as
        // inflated.
        switch (config) {
            case 2:
                titleView.setText("\u8f66\u8d37\u8ba1\u7b97\u5668");
                break;
            case 3:
                titleView.setText("\u65b0\u95fb\u8be6\u60c5");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.startPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.endPage();
    }
}
