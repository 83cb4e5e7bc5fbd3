/*
 * Scales a base rate by a fixed factor chosen by its position in the list.
 */
package com.evdelin.basetools.util;

/**
 * Loan rates derived from a base rate, one factor per entry of the calculators' rate list.
 */
public class RateUtil {

    /**
     * 7折, 7.5折, 8折, 8.5折, 9折, 9.5折, the base rate, 1.1倍, 1.2倍, 1.3倍.
     */
    private static final double[] FACTORS = {0.7, 0.75, 0.8, 0.85, 0.9, 0.95, 1, 1.1, 1.2, 1.3};

    /**
     * position must be 0 to 9, or the array access throws; for example getRate(4.9, 7) gives 4.9 ×
     * 1.1 = 5.39.
     */
    public static double getRate(double rate, int position) {
        return rate * FACTORS[position];
    }
}
