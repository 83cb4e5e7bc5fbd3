/*
 * Groups eight string constants, each the fully qualified name of a class in one feature package,
 * so callers can refer to each name through one constant; nothing here loads or checks the named
 * classes.
 */
package com.daldavia.erhuiloan.working.Bean;

public class FeatureBean {

    public static final String COLLECTION = "com.evdelin.appfeature.feature.FeatureCollection";
    public static final String LOAN = "com.evdelin.appfeature.feature.FeatureLoan";
    public static final String PERSON = "com.evdelin.appfeature.feature.FeaturePerson";
    public static final String CAR = "com.evdelin.appfeature.feature.FeatureCar";
    public static final String BUSINESS = "com.evdelin.appfeature.feature.FeatureBusiness";
    public static final String UNPLOYED = "com.evdelin.appfeature.feature.FeatureUnployed";
    public static final String OLD = "com.evdelin.appfeature.feature.FeatureOld";
    public static final String GJJ = "com.evdelin.appfeature.feature.FeatureGJJ";

}
