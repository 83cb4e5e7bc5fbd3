/*
 * Shows a web page in a CurrencyWebView with a title bar and a back button. newInstance stores the
 * config number and URL in the arguments; onCreateView reads them, binds the views, loads the URL
 * and sets the title from config. A back tap sends action 4 with page "1" to the host's
 * ActionListener.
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
import android.widget.TextView;

import com.daldavia.erhuiloan.R;
import com.daldavia.erhuiloan.stats.ScreenTracker;
import com.daldavia.erhuiloan.working.listener.ActionListener;
import com.evdelin.currency.CurrencyWebView;

public class Work_Four extends Fragment {

    private int config;
    private CurrencyWebView webView;
    private String url;
    private ImageView backButton;
    private TextView titleView;
    private ActionListener navigator;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ActionListener for the back tap to reach it; the host
        // is checked through getActivity rather than the context argument.
        if (getActivity() instanceof ActionListener) {
            navigator = ((ActionListener) getActivity());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigator = null;
    }

    public static Work_Four newInstance(int config, String url) {
        Work_Four fragment = new Work_Four();
        Bundle args = new Bundle();
        args.putString("URL", url);
        args.putInt("CONFIG", config);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work4, container, false);
        url = getArguments().getString("URL");
        config = getArguments().getInt("CONFIG");
        // initViews must run before load and updateTitle, since both use the views it looks up.
        initViews(view);
        // The page load starts as soon as the view is created, using the URL from the arguments.
        webView.load(getActivity(), url, null);
        updateTitle(this.config);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.onAction(4, "1");//这里应该对应的是1
            }
        });
        return view;
    }

    private void initViews(View view) {
        webView = view.findViewById(R.id.work4_WebView);
        backButton = view.findViewById(R.id.work4_back);
        titleView = view.findViewById(R.id.work4_title);
    }

    private void updateTitle(int config) {
        // Config 2 titles the page as a car loan calculator and 3 as news detail; any other value
        // leaves the title from the layout.
        switch (config) {
            case 2:
                titleView.setText("车贷计算器");
                break;
            case 3:
                titleView.setText("新闻详情");
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.onScreenResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ScreenTracker.onScreenPause();
    }

}
