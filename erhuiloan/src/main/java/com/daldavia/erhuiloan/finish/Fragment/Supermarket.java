/*
 * Shows a list page inside a CurrencyWebView and hands that view to the host through
 * WebViewProvider. onCreateView reads the address from CurrencyConfig under "RecommendURL" and
 * loads it. Resume and pause are reported to ScreenTracker.
 */
package com.daldavia.erhuiloan.finish.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldavia.erhuiloan.R;
import com.daldavia.erhuiloan.stats.ScreenTracker;
import com.daldavia.erhuiloan.finish.callback.WebViewProvider;
import com.evdelin.currency.CurrencyWebView;
import com.evdelin.currency.CurrencyConfig;

public class Supermarket extends Fragment implements WebViewProvider {

    /**
     * Assigned in onCreateView; getWebView returns null before that.
     */
    CurrencyWebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_n_audit_supermarket, container, false);
        webView = view.findViewById(R.id.no_audit_supermarket);
        // If the config has no "RecommendURL" entry, the built-in list page address is loaded.
        String code = CurrencyConfig.getString("RecommendURL", "https://www.lendhub.example/daikuan/list/");
        webView.load(getActivity(), code, null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Ai", "onResume: ");
        ScreenTracker.onScreenResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ScreenTracker.onScreenPause();
    }

    @Override
    public CurrencyWebView getWebView() {
        return webView;
    }
}
