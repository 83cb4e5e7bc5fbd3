/*
 * Lets a host ask a page fragment for its web view, as FinishActivity's back key does.
 */
package com.daldavia.erhuiloan.finish.callback;

import com.evdelin.currency.CurrencyWebView;

public interface WebViewProvider {
    /**
     * Implementations here return null before onCreateView has inflated the page.
     */
    CurrencyWebView getWebView();
}
