/*
 * A callback with no arguments; implementers must switch threads themselves before touching views.
 */
package com.evdelin.currency.callback;

/**
 * Told when CurrencyConfig.refresh has ended, whether the fetch worked or not. It is called off the
 * main thread.
 */
public interface OnConfigUpdateListener {
    void onUpdated();
}
