/*
 * Hosts a ViewPager of three fragment slots linked to a TabLayout, and acts as the listener those
 * fragments call to swap a slot's page or open another screen. onCreate reads the audit flag and
 * builds the pager and tabs. Every later onResume refreshes the config and restarts at
 * MainActivity if the flag has changed. After any listener call, the adapter is given the updated
 * array and notified, and back must be pressed twice within two seconds to exit.
 */
package com.daldavia.househouseloan.working;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daldavia.househouseloan.MainActivity;
import com.daldavia.househouseloan.R;
import com.daldavia.househouseloan.util.AnalyticsHelper;
import com.daldavia.househouseloan.working.Adapter.AuditViewPagerAdapter;
import com.daldavia.househouseloan.working.Bean.TabBean;
import com.daldavia.househouseloan.working.Fragment.About;
import com.daldavia.househouseloan.working.Fragment.Work_Detail;
import com.daldavia.househouseloan.working.Fragment.Work_Four;
import com.daldavia.househouseloan.working.Fragment.Work_One;
import com.daldavia.househouseloan.working.Fragment.Work_Three;
import com.daldavia.househouseloan.working.Fragment.Work_Two;
import com.daldavia.househouseloan.working.listener.FragmentActionListener;
import com.daldavia.househouseloan.working.listener.HolderClickListener;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.evdelin.currency.CurrencyWebActivity;
import com.evdelin.currency.CurrencyConfig;
import com.evdelin.currency.callback.OnConfigUpdateListener;

/**
 * Hosts the three working pages; fragments call back through onFragmentAction and onHolderClick to
 * swap pages or open other screens.
 */
public class WorkActivity extends AppCompatActivity implements FragmentActionListener,HolderClickListener {

    private FragmentManager fragmentManager;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabBean tabBean;
    private AuditViewPagerAdapter pagerAdapter;

    /**
     * Time of the last back press that showed the exit hint. It starts at zero, so the first press
     * always shows the hint.
     */
    private long lastBackPressTime;
    /**
     * Slot order matters: onFragmentAction and onHolderClick replace entries by index 0, 1 and 2.
     */
    private Fragment[] fragments = new Fragment[]{
            new Work_One(), new Work_Two(), new Work_Three()
    };
    /**
     * Makes onResume skip the config refresh on the first resume after onCreate, so the refresh
     * runs only when the user returns to the activity.
     */
    public boolean firstResume = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work);
        Log.d("WorkActivity", "onCreate: ");
        fragmentManager = getSupportFragmentManager();
        // Recorded here so that a later config refresh has a value to compare against.
        inAudit = isInAudit();
        initViews();
        // addTabs reads tabBean, which initViews creates, so this call must come after initViews.
        addTabs(tabLayout,getLayoutInflater(),tabBean.getTAB_TITLE(),tabBean.getTAB_IMAGE());
    }

    /**
     * 布局初始化
     */
    private void initViews() {
        tabLayout = findViewById(R.id.Main_TabLayout);
        viewPager = findViewById(R.id.Main_ViewPager);
        tabBean = new TabBean();

        // The adapter is given the activity's own slot array, and each listener call passes that
        // array again after changing a slot.
        pagerAdapter = new AuditViewPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // With the limit equal to the slot count (3), every slot's fragment is kept alive while
        // the user swipes between pages.
        viewPager.setOffscreenPageLimit(fragments.length);

        // The two listeners link pager and tabs in both directions: swiping selects the matching
        // tab, and tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        CurrencyConfig.init(this);

    }

    /**
     * Builds one tab per title, each with a custom layout showing title i and image i. tabImages
     * must be at least as long as tabTitles, or the loop throws ArrayIndexOutOfBoundsException.
     */
    private void addTabs(TabLayout tabLayout, LayoutInflater inflater, int[] tabTitles, int[] tabImages) {

        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = inflater.inflate(R.layout.tab_custom, null);
            tab.setCustomView(view);
            TextView item_title = view.findViewById(R.id.tab_custom_tv);
            item_title.setText(tabTitles[i]);
            ImageView item_image = view.findViewById(R.id.tab_custom_iv);
            item_image.setImageResource(tabImages[i]);
            tabLayout.addTab(tab);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsHelper.resumeSession(this);
        if (firstResume) {
            firstResume = false;
        } else {
            // Reload the config and restart from MainActivity when the audit state changed
            CurrencyConfig.refresh(this, "loan", new OnConfigUpdateListener() {
                @Override
                public void onUpdated() {
                    // Runs when the refresh reports back, and reads the audit flag again from the
                    // updated config.
                    boolean inAuditNow = isInAudit();
                    if (inAudit != inAuditNow) {
                        inAudit = inAuditNow;

                        // The callback is not assumed to run on the UI thread, so finishing and
                        // starting MainActivity are posted to it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                startActivity(new Intent(WorkActivity.this, MainActivity.class));
                            }
                        });
                    }
                }
            });
        }

    }


    boolean inAudit;
    /**
     * Returns true when the config value equals YES. The default is also YES, so a missing key
     * counts as in audit.
     */
    public static boolean isInAudit() {
        return CurrencyConfig.getString("isInAudit", "YES").equals("YES");
    }
    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.pauseSession(this);
    }
    @Override
    public void onFragmentAction(int action, String argument) {
        // Codes 3 and 8 open argument in CurrencyWebActivity. Code 4 resets the slot named by
        // argument "0", "1" or "2" to its first page. Codes 5 and 6 put About or a detail page
        // into slot 2. Code 7 starts a scan with request code 1, and code 10 puts Work_Four into
        // slot 0.
        switch (action) {
            case 3: {
                CurrencyWebActivity.start(this, argument, null);
                break;
            }
            case 4: {
                // Any other argument leaves every slot unchanged, but the adapter is still
                // refreshed below.
                if ("0".equals(argument)) {
                    fragments[0] = new Work_One();
                }else if("2".equals(argument)) {
                    fragments[2] = new Work_Three();
                } else if("1".equals(argument)) {
                    fragments[1] = new Work_Two();
                }
                break;
            }
            case 5: {
                fragments[2] = new About();
                break;
            }
            case 6:{
                fragments[2] = Work_Detail.newInstance(argument,"使用协议",2);
                break;
            }
            case 7: {
                Intent intent = new Intent(this,CaptureActivity.class);
                startActivityForResult(intent,1);
                break;
            }
            case 8: {
                Log.d("WorkActivity","service");
                CurrencyWebActivity.start(this, argument, null);
                break;
            }
            case 10: {
                fragments[0] = Work_Four.newInstance(action,argument);
                break;
            }
            default: {

                break;
            }
        }

        // Runs after every action, including those that only open another screen, so the pager is
        // refreshed even when no slot changed.
        pagerAdapter.setFragments(fragments);
        pagerAdapter.notifyDataSetChanged();
    }
    @Override
    public void onHolderClick(int action, String title, String code) {
        Log.d("WorkActivity", "holderClick: ");
        // Only code 9 changes a slot; every other code still reaches the refresh below.
        switch (action) {
            case 9: {
                Log.d("WorkActivity", "holderClick: ");
                // Code 9 puts a detail page for code and title into slot 1.
                fragments[1] = Work_Detail.newInstance(code,title,1);
                break;
            }
            default: {
                break;
            }
        }

        pagerAdapter.setFragments(fragments);
        pagerAdapter.notifyDataSetChanged();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held key counts, so holding back does not trigger repeated
        // presses.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handleBackPress();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void handleBackPress() {
        // For example, a press at t=10000 ms shows the hint and stores t. A press at 11500 ms
        // (1500 ≤ 2000) exits, while one at 12500 ms (2500 > 2000) shows the hint again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
}
