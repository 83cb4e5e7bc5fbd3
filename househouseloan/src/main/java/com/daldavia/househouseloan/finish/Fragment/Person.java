/*
 * Loads the page named by the CurrencyConfig key HotURL into its CurrencyWebView when the view is
 * created, and hands that view out through WebViewProvider. Resume and pause start and end an
 * AnalyticsHelper page, so analytics covers the time the fragment is visible.
 */
package com.daldavia.househouseloan.finish.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldavia.househouseloan.R;
import com.daldavia.househouseloan.util.AnalyticsHelper;
import com.daldavia.househouseloan.finish.provider.WebViewProvider;
import com.evdelin.currency.CurrencyWebView;
import com.evdelin.currency.CurrencyConfig;

public class Person extends Fragment implements WebViewProvider {

    CurrencyWebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_n_audit_person, container, false);
        webView = view.findViewById(R.id.no_audit_person);
        // When HotURL is absent, the literal fallback string is passed to load unchanged.
        String url = CurrencyConfig.getString("HotURL", "black");
        webView.load(getActivity(),url, null);
        return view;
    }

    /**
     * Unlike Ai, this fragment does not register its web view with the hosting activity on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("Ai", "onResume: ");
        AnalyticsHelper.startPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.endPage();
    }

    @Override
    public CurrencyWebView getWebView() {
        return webView;
    }
}
