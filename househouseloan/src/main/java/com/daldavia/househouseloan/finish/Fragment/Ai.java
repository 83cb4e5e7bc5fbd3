/*
 * Shows one web page in a CurrencyWebView and exposes that view through WebViewProvider. The
 * address comes from the CurrencyConfig key LoanURL, with a built-in fallback. On resume the
 * fragment registers its view as the current one on a hosting FinishActivity and starts an
 * AnalyticsHelper page. onPause ends that page, so each visible period is bracketed.
 */
package com.daldavia.househouseloan.finish.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldavia.househouseloan.R;
import com.daldavia.househouseloan.util.AnalyticsHelper;
import com.daldavia.househouseloan.finish.FinishActivity;
import com.daldavia.househouseloan.finish.provider.WebViewProvider;
import com.evdelin.currency.CurrencyWebView;
import com.evdelin.currency.CurrencyConfig;

public class Ai extends Fragment implements WebViewProvider{

    CurrencyWebView webView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_n_audit_ai, container, false);
        // webView is set only once the layout is inflated, so getWebView returns null until
        // onCreateView has run.
        webView = view.findViewById(R.id.no_audit_ai);
        String url = CurrencyConfig.getString("LoanURL", "https://www.lender.example/daikuan/main/app/");
        Log.d("tag", url);
        webView.load(getActivity(),url, null);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.d("Ai", "onResume: ");
        // The instanceof check lets the fragment sit in any other activity without a cast failure.
        // Only a FinishActivity host learns which web view is showing.
        if(getActivity() instanceof FinishActivity){
            FinishActivity activity = (FinishActivity) getActivity();
            activity.currentWebView = webView;
        }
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
