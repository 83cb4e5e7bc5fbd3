/*
 * Shows four web-page fragments in a ViewPager that is linked to a TabLayout in both directions,
 * and builds one custom tab view per entry of TabBean's title and image arrays. It tracks which
 * fragment's CurrencyWebView is in front, so the back key can walk that page's history before
 * falling back to a press-twice-to-exit rule. Every fragment must implement WebViewProvider,
 * because the page-change listener casts to it. Session timing goes to AnalyticsHelper on resume
 * and pause.
 */
package com.daldavia.househouseloan.finish;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daldavia.househouseloan.R;
import com.daldavia.househouseloan.finish.Adapter.AuditViewPagerAdapter;
import com.daldavia.househouseloan.finish.Bean.TabBean;
import com.daldavia.househouseloan.finish.Fragment.Ai;
import com.daldavia.househouseloan.finish.Fragment.Credit;
import com.daldavia.househouseloan.finish.Fragment.Person;
import com.daldavia.househouseloan.finish.Fragment.Supermarket;
import com.daldavia.househouseloan.finish.provider.WebViewProvider;
import com.daldavia.househouseloan.util.AnalyticsHelper;
import com.evdelin.currency.CurrencyWebView;

/**
 * Shown out of audit: four tabs of web pages whose addresses come from the config.
 */
public class FinishActivity extends AppCompatActivity {

    /**
     * The web view of the page in front; back goes back in its history.
     */
    public CurrencyWebView currentWebView;
    /**
     * Time of the last press that showed the exit warning; it stays 0 until then, so the first
     * press always warns.
     */
    private long lastBackPressTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work);
        TabLayout tabLayout = findViewById(R.id.Main_TabLayout);
        ViewPager viewPager = findViewById(R.id.Main_ViewPager);
        final Fragment[] fragments = new Fragment[]{new Ai(), new Supermarket(), new Credit(), new Person()};
        viewPager.setAdapter(new AuditViewPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps every page alive, so all four fragments build
        // their web views at start and none is destroyed when swiped away.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs only on a change of page; ViewPager makes no call here for the page shown
                // at start.
                currentWebView = ((WebViewProvider) fragments[position]).getWebView();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        TabBean tabBean = new TabBean();
        LayoutInflater inflater = getLayoutInflater();
        // One tab per title; the image array is read at the same index, so it must be at least as
        // long as the title array.
        for (int i = 0; i < tabBean.getTAB_TITLE().length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = inflater.inflate(R.layout.tab_custom, null);
            tab.setCustomView(view);
            ((TextView) view.findViewById(R.id.tab_custom_tv)).setText(tabBean.getTAB_TITLE()[i]);
            ((ImageView) view.findViewById(R.id.tab_custom_iv)).setImageResource(tabBean.getTAB_IMAGE()[i]);
            tabLayout.addTab(tab);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.resumeSession(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.pauseSession(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first event of a held key acts. Both branches return
        // true, so the default back handling, which would finish the activity, never runs for this
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (currentWebView != null && currentWebView.canGoBack()) {
                currentWebView.goBack();
            } else {
                handleBackPress();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void handleBackPress() {
        // Example: presses at t=0 and t=1500 ms close the screen; presses at t=0 and t=2500 ms
        // only warn again, and the second restarts the 2000 ms window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
}
