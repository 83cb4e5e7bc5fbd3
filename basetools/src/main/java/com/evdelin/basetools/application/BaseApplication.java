/*
 * Application subclass that keeps process-wide static references to itself, to an Activity and to
 * a FragmentManager. The instance is set in onCreate, while the Activity and FragmentManager come
 * only from the setters or direct assignment. Each getter returns null until its value has been
 * set.
 */
package com.evdelin.basetools.application;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentManager;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until the framework calls onCreate, getInstance returns null.
        instance=this;

        ApplicationInfo applicationInfo = null;
        try {
            // A NameNotFoundException here is only printed, and startup continues.
            applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * These public statics hold whatever was assigned last, and they are not cleared here.
     */
    public static Activity acInstance;
    public static FragmentManager fragmentManager;

    public static Activity getAcInstance() {
        return acInstance;
    }

    public static FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public static void setFragmentManager(FragmentManager fragmentManager) {
        BaseApplication.fragmentManager = fragmentManager;
    }

    public static void setAcInstance(Activity acInstance) {
        BaseApplication.acInstance = acInstance;
    }
}
