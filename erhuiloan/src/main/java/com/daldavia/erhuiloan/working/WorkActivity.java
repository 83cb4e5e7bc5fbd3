/*
 * Hosts a three-page ViewPager kept in step with a TabLayout of custom tabs, and acts as the
 * callback target for its pages through ActionListener and ClickListener. Those callbacks either
 * open web or feature screens or write a new fragment into one slot of the shared pageFragments
 * array, then hand the array back to the adapter and ask it to redraw. On each resume after the
 * first, the remote config is refreshed; if its audit flag has flipped, the activity finishes and
 * starts MainActivity again. Back presses need a second press within two seconds to exit.
 */
package com.daldavia.erhuiloan.working;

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

import com.daldavia.erhuiloan.MainActivity;
import com.daldavia.erhuiloan.R;
import com.daldavia.erhuiloan.stats.ScreenTracker;
import com.daldavia.erhuiloan.working.Adapter.AuditViewPagerAdapter;
import com.daldavia.erhuiloan.working.Bean.TabBean;
import com.daldavia.erhuiloan.working.Fragment.About;
import com.daldavia.erhuiloan.working.Fragment.Work_Detail;
import com.daldavia.erhuiloan.working.Fragment.Work_Four;
import com.daldavia.erhuiloan.working.Fragment.Work_One;
import com.daldavia.erhuiloan.working.Fragment.Work_Three;
import com.daldavia.erhuiloan.working.Fragment.Work_Two;
import com.daldavia.erhuiloan.working.listener.ActionListener;
import com.daldavia.erhuiloan.working.listener.ClickListener;
import com.evdelin.currency.CurrencyWebActivity;
import com.evdelin.currency.CurrencyConfig;
import com.evdelin.currency.callback.OnConfigUpdateListener;

public class WorkActivity extends AppCompatActivity implements ActionListener, ClickListener {

    private FragmentManager fragmentManager;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabBean tabBean;
    private Work_One workOneFragment;
    private Work_Two workTwoFragment;
    private Work_Three workThreeFragment;
    private AuditViewPagerAdapter pagerAdapter;
    private Fragment[] pageFragments;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until the first
     * press.
     */
    private long lastBackPressTime;
    /**
     * Starts true so that the first onResume, which comes straight after onCreate, skips the
     * config refresh.
     */
    public boolean firstResume = true;
    /**
     * Audit state seen at creation or at the last refresh, compared against fresh values to detect
     * a flip.
     */
    boolean inAudit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work);
        // Read before the views are built so that later refreshes have a baseline to compare
        // against.
        inAudit = isInAudit();
        fragmentManager = getSupportFragmentManager();
        initViews();
        setupTabs(tabLayout, getLayoutInflater(), tabBean.getTAB_TITLE(), tabBean.getTAB_IMAGE());
    }


    private void initViews() {
        tabLayout = findViewById(R.id.Main_TabLayout);
        viewPager = findViewById(R.id.Main_ViewPager);
        tabBean = new TabBean();
        workOneFragment = new Work_One();
        workTwoFragment = new Work_Two();
        workThreeFragment = new Work_Three();
        pageFragments = new Fragment[]{workOneFragment, workTwoFragment, workThreeFragment};
        pagerAdapter = new AuditViewPagerAdapter(fragmentManager, pageFragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page fragment alive while the user swipes.
        viewPager.setOffscreenPageLimit(pageFragments.length);
        // The two listeners link both directions: swiping selects the matching tab, and tapping a
        // tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        CurrencyConfig.init(this);
    }

    private void setupTabs(TabLayout tabLayout, LayoutInflater inflater, final int[] textRes, final int[] iconRes) {
        for (int i = 0; i < textRes.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Inflated with no parent because the tab itself takes ownership of the view through
            // setCustomView.
            View view = inflater.inflate(R.layout.tab_custom, null);
            tab.setCustomView(view);
            ((TextView) view.findViewById(R.id.tab_custom_tv)).setText(textRes[i]);
            ((ImageView) view.findViewById(R.id.tab_custom_iv)).setImageResource(iconRes[i]);
            tabLayout.addTab(tab);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.onResume(this);
        if (firstResume) {
            firstResume = false;
            return;
        }
        // Reload the config and restart from MainActivity when the audit state has changed
        CurrencyConfig.refresh(this, "loan", new OnConfigUpdateListener() {
            @Override
            public void onUpdated() {
                final boolean inAuditNow = isInAudit();
                // Restarts only on an actual change; an unchanged flag leaves the current screen
                // as it is.
                if (inAudit != inAuditNow) {
                    inAudit = inAuditNow;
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

    public static boolean isInAudit() {
        // "YES" is passed as the fallback value, and the match is case-sensitive, so only an exact
        // "YES" counts as being in audit.
        String isInAudit = CurrencyConfig.getString("isInAudit", "YES");
        return isInAudit.equals("YES");
    }

    @Override
    protected void onPause() {
        super.onPause();
        ScreenTracker.onPause(this);
    }

    @Override
    public void onAction(int action, String argument) {
        switch (action) {
            case 3:
                CurrencyWebActivity.start(this, argument, null);
                break;
            // Restores an original page: for example, argument "1" puts workTwoFragment back in
            // slot 1, replacing a Work_Four or detail page. Any other argument changes nothing,
            // but the adapter is still refreshed below.
            case 4:
                if ("0".equals(argument)) {
                    pageFragments[0] = workOneFragment;
                } else if ("1".equals(argument)) {
                    pageFragments[1] = workTwoFragment;
                } else if ("2".equals(argument)) {
                    pageFragments[2] = workThreeFragment;
                }
                break;
            case 5: {
                pageFragments[2] = new About();
                break;
            }
            case 10:
                pageFragments[1] = Work_Four.newInstance(action, argument);
                break;
            case 6: {
                pageFragments[2] = Work_Detail.newInstance(argument, "使用协议", 2);
                break;
            }
            default:
                break;
        }
        // Runs for every action, including 3 and unknown codes, which changed no slot.
        pagerAdapter.setFragments(pageFragments);
        pagerAdapter.notifyDataSetChanged();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat events from a held key, and returning true stops
        // the default back handling from closing the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 记录退出点
    public void handleBackPress() {
        long currentTime = System.currentTimeMillis();
        // With lastBackPressTime at 10000 and a press at 11500, the difference is 1500, so the app
        // exits. A press at 12500 (difference 2500) shows the toast again and resets the
        // timestamp. A difference of exactly 2000 also exits.
        if ((currentTime - lastBackPressTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTime;
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onHolderClick(int action, String title, String code) {
        switch (action) {
            case 3:
                CurrencyWebActivity.start(this, code, title);
                break;
            case 9:
                // Unlike onAction, only this case refreshes the adapter, because the other cases
                // leave the pages alone.
                pageFragments[1] = Work_Detail.newInstance(code, title, 1);
                pagerAdapter.setFragments(pageFragments);
                pagerAdapter.notifyDataSetChanged();
                break;
            case 11: {
                Log.d("WorkActivity", "holderClick: ");
                Intent intent = new Intent(this, FeatureActivity.class);
                // FeatureActivity receives the clicked code and title as the "code" and "title"
                // extras.
                intent.putExtra("code", code);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }
}
