/*
 * The tab screen shown when the app is not in audit. It puts four fragments in a ViewPager, takes
 * tab titles and icons from TabBean, and handles back by first walking the shown page's web
 * history, then asking for a second press before exiting. The pager and the tab layout are linked
 * by one listener in each direction, and ScreenTracker times each stretch this screen spends in
 * front.
 */
package com.daldavia.erhuiloan.finish;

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

import com.daldavia.erhuiloan.R;
import com.daldavia.erhuiloan.finish.Adapter.AuditViewPagerAdapter;
import com.daldavia.erhuiloan.finish.Bean.TabBean;
import com.daldavia.erhuiloan.finish.Fragment.Ai;
import com.daldavia.erhuiloan.finish.Fragment.Credit;
import com.daldavia.erhuiloan.finish.Fragment.Person;
import com.daldavia.erhuiloan.finish.Fragment.Supermarket;
import com.daldavia.erhuiloan.finish.callback.WebViewProvider;
import com.daldavia.erhuiloan.stats.ScreenTracker;
import com.evdelin.currency.CurrencyWebView;

/**
 * Shown out of audit: four tabs of web pages whose addresses come from the config.
 */
public class FinishActivity extends AppCompatActivity {

    private ViewPager viewPager;
    /**
     * Kept so onKeyDown can reach the fragment at the pager's current index; every entry must
     * implement WebViewProvider, or the cast there throws.
     */
    private Fragment[] pageFragments;
    /**
     * Starts at 0, so the first press always warns.
     */
    private long lastBackPressTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work);
        TabLayout tabLayout = findViewById(R.id.Main_TabLayout);
        viewPager = findViewById(R.id.Main_ViewPager);
        pageFragments = new Fragment[]{new Ai(), new Supermarket(), new Credit(), new Person()};
        viewPager.setAdapter(new AuditViewPagerAdapter(getSupportFragmentManager(), pageFragments));
        // A limit equal to the page count keeps all four fragments alive, so their web views and
        // histories survive switching tabs.
        viewPager.setOffscreenPageLimit(pageFragments.length);
        // Paging moves the selected tab and selecting a tab moves the pager; without either line
        // the two drift apart.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        TabBean tabBean = new TabBean();
        LayoutInflater inflater = getLayoutInflater();
        // One tab per title; TabBean's image array must be at least as long as its title array, or
        // indexing the images throws.
        for (int i = 0; i < tabBean.getTAB_TITLE().length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Inflated with no parent; the tab holds the custom view.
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
        // Each resume starts, and each pause ends, one stretch that ScreenTracker logs.
        ScreenTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ScreenTracker.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // getRepeatCount() == 0 ignores the repeats a held key produces, so one hold counts as one
        // press; the back key is always consumed here, so the default back handling never runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // Back first goes back in the shown page's web history.
            CurrencyWebView webView = ((WebViewProvider) pageFragments[viewPager.getCurrentItem()]).getWebView();
            // webView is null before that page has inflated its view; back then falls through to
            // the exit check.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                handleBackPress();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void handleBackPress() {
        long currentTime = System.currentTimeMillis();
        // For example, a press at 10000 ms (last press 0) warns and stores 10000; a press at 11500
        // comes 1500 ms later and exits, while one at 12500 warns again and restarts the window.
        if ((currentTime - lastBackPressTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTime;
        } else {
            finish();
            // System.exit ends the whole process after finish, not only this activity.
            System.exit(0);
        }
    }
}
