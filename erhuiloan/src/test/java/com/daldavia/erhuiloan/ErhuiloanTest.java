/*
 * End-to-end Robolectric tests of the loan app. Each test serves a config through AppDriver,
 * launches from the launcher activity and follows the real routing. It then taps tabs, list items,
 * back keys and calculator forms, and checks the screens, fragments, web addresses and toasts that
 * result. Pages are found with AppDriver.page, which returns only fragments still added, so
 * assertNull shows that a page was replaced or popped.
 */
package com.daldavia.erhuiloan;

import static com.daldavia.erhuiloan.AppDriver.launch;
import static com.daldavia.erhuiloan.AppDriver.open;
import static com.daldavia.erhuiloan.AppDriver.page;
import static com.daldavia.erhuiloan.AppDriver.serve;
import static com.daldavia.erhuiloan.AppDriver.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.daldavia.erhuiloan.finish.FinishActivity;
import com.daldavia.erhuiloan.finish.Fragment.Ai;
import com.daldavia.erhuiloan.finish.Fragment.Credit;
import com.daldavia.erhuiloan.finish.Fragment.Person;
import com.daldavia.erhuiloan.finish.Fragment.Supermarket;
import com.daldavia.erhuiloan.working.FeatureActivity;
import com.daldavia.erhuiloan.working.WorkActivity;
import com.daldavia.erhuiloan.working.Fragment.About;
import com.daldavia.erhuiloan.working.Fragment.Work_Detail;
import com.daldavia.erhuiloan.working.Fragment.Work_Four;
import com.daldavia.erhuiloan.working.Fragment.Work_One;
import com.daldavia.erhuiloan.working.Fragment.Work_Three;
import com.daldavia.erhuiloan.working.Fragment.Work_Two;
import com.evdelin.appfeature.feature.FeatureBusiness;
import com.evdelin.appfeature.feature.FeatureGJJ;
import com.evdelin.currency.CurrencyWebActivity;
import com.evdelin.currency.CurrencyWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErhuiloanTest {

    /**
     * Throws if the id is missing or does not name a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tapItem(Fragment page, int recyclerId, int position) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so only visible
        // positions can be tapped.
        RecyclerView recycler = (RecyclerView) page.getView().findViewById(recyclerId);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs the fragment transactions or dialogs that the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WorkActivity startWorking() throws Exception {
        // isInAudit YES routes the launch to WorkActivity.
        serve("YES");
        return launch();
    }

    /** Starts the working screens with the controller that pauses, resumes or turns them. */
    private static ActivityController<WorkActivity> startWorkingUnderControl() throws Exception {
        serve("YES");
        // The routed intent is built into a new controller instead of going through open, so the
        // caller keeps the handle.
        return Robolectric.buildActivity(WorkActivity.class, waitForStart(open(AppDriver.launcher()))).setup();
    }

    @Test
    public void startRoutesByTheAuditFlag() throws Exception {
        // Each serve rewrites loan.json and each launch runs a fresh refresh, so one JVM sees both
        // routes.
        serve("YES");
        assertTrue(launch() instanceof WorkActivity);
        serve("NO");
        assertTrue(launch() instanceof FinishActivity);
    }

    @Test
    public void tabsFollowThePagerBothWays() throws Exception {
        WorkActivity activity = startWorking();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.Main_TabLayout);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.Main_ViewPager);
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", text(tabs.getTabAt(0).getCustomView(), R.id.tab_custom_tv));
        assertEquals("房讯", text(tabs.getTabAt(1).getCustomView(), R.id.tab_custom_tv));
        assertEquals("我的", text(tabs.getTabAt(2).getCustomView(), R.id.tab_custom_tv));
        // Selecting a tab moves the pager, and moving the pager selects the tab; both links are
        // checked.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void toolOpensItsPageInTheWebScreen() throws Exception {
        WorkActivity activity = startWorking();
        // Position 1 of the tools list; its tap leads WorkActivity to start CurrencyWebActivity
        // with the item's title and address.
        tapItem(page(activity, Work_One.class), R.id.work1_recycler, 1);
        CurrencyWebActivity web = open(waitForStart(activity));
        assertEquals("社保比价", text(web.getWindow().getDecorView(), com.evdelin.currency.R.id.currency_web_title));
        CurrencyWebView webView = (CurrencyWebView) web.findViewById(com.evdelin.currency.R.id.currency_web_view);
        assertEquals("http://m.365hr.com/Page/SocialSecurityParity?td_channelid=wechat",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void newsAndArticlesOpenInPlaceOfTheNewsPageAndGoBack() throws Exception {
        WorkActivity activity = startWorking();
        // The news row's itemView is itself the TextView holding the headline.
        TextView firstNews = (TextView) ((RecyclerView) page(activity, Work_Two.class).getView()
                .findViewById(R.id.work2_recycler_new)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("“现金贷”监管一触即发 正规P2P或将迎来利好", firstNews.getText().toString());
        // A headline tap replaces the news page with Work_Four, so Work_Two is no longer added.
        firstNews.performClick();
        Work_Four news = page(activity, Work_Four.class);
        assertNull(page(activity, Work_Two.class));
        CurrencyWebView webView = (CurrencyWebView) news.getView().findViewById(R.id.work4_WebView);
        assertEquals("http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97997.html",
                shadowOf(webView).getLastLoadedUrl());
        // Back in Work_Four brings Work_Two back.
        news.getView().findViewById(R.id.work4_back).performClick();
        assertNull(page(activity, Work_Four.class));

        // Position 2 of the articles list opens a Work_Detail with that article's title and text.
        tapItem(page(activity, Work_Two.class), R.id.work2_recycler, 2);
        Work_Detail detail = page(activity, Work_Detail.class);
        assertEquals("提前还贷", text(detail.getView(), R.id.title_has_title));
        assertTrue(text(detail.getView(), R.id.detail_content).startsWith("1、提前预约。"));
        detail.getView().findViewById(R.id.title_has_back).performClick();
        assertNull(page(activity, Work_Detail.class));
        assertNotNull(page(activity, Work_Two.class));

        // Narrower than the text's padding: each character goes on a line of its own
        View pager = activity.findViewById(R.id.Main_ViewPager);
        // The new width applies at the next layout pass, which the idle in tapItem runs before the
        // detail page is read.
        pager.getLayoutParams().width = 20;
        pager.requestLayout();
        tapItem(page(activity, Work_Two.class), R.id.work2_recycler, 2);
        assertTrue(text(page(activity, Work_Detail.class).getView(), R.id.detail_content).startsWith("1\n、\n提\n"));
    }

    @Test
    public void myPageShowsAboutAgreementClearVersionAndCalculators() throws Exception {
        // A controller is needed for the recreate at the end.
        ActivityController<WorkActivity> controller = startWorkingUnderControl();
        WorkActivity activity = controller.get();
        View mine = page(activity, Work_Three.class).getView();
        mine.findViewById(R.id.work3_about).performClick();
        // The idle commits the About page's transaction before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        page(activity, About.class).getView().findViewById(R.id.about_back).performClick();
        assertNull(page(activity, About.class));

        page(activity, Work_Three.class).getView().findViewById(R.id.work3_agreement).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Work_Detail agreement = page(activity, Work_Detail.class);
        assertEquals("使用协议", text(agreement.getView(), R.id.title_has_title));
        assertTrue(text(agreement.getView(), R.id.detail_content).startsWith("使用协议"));
        agreement.getView().findViewById(R.id.title_has_back).performClick();
        // The old view belonged to the page before the agreement replaced it, so the page is
        // looked up again.
        mine = page(activity, Work_Three.class).getView();

        mine.findViewById(R.id.work3_checkVersion).performClick();
        // The version check answers with a toast right away, checked before any idling.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        mine.findViewById(R.id.work3_clear).performClick();
        // The clear ends with a toast some time later; the loop idles every 20 ms and gives up
        // after 10 s, leaving the assertion to report a timeout.
        for (long end = System.currentTimeMillis() + 10000;
             !"\u6e05\u7406\u5b8c\u6210".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("\u6e05\u7406\u5b8c\u6210", ShadowToast.getTextOfLatestToast());

        // Position 0 of the calculators list starts FeatureActivity with the business calculator's
        // class name as its code extra.
        tapItem(page(activity, Work_Three.class), R.id.work3_recycler, 0);
        Intent feature = waitForStart(activity);
        assertEquals(FeatureActivity.class.getName(), feature.getComponent().getClassName());
        assertEquals(FeatureBusiness.class.getName(), feature.getStringExtra("code"));

        // Turned while clearing: the dialog goes with the old page, whose end then does nothing
        page(activity, Work_Three.class).getView().findViewById(R.id.work3_clear).performClick();
        // Kept so that, after the recreate, the test can check that the old activity's dialog was
        // dismissed.
        Dialog clearing = ShadowDialog.getLatestDialog();
        // The toast count before the recreate: when the old page's clearing ends, it must not add
        // one.
        int toasts = ShadowToast.shownToastCount();
        controller.recreate();
        // Waits 2 s while idling, so the clearing started before the recreate has time to end.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(clearing.isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /**
     * Opens the calculator at that position of Work_Three's list and returns the started
     * FeatureActivity.
     */
    private static FeatureActivity openCalculator(int position) throws Exception {
        WorkActivity activity = startWorking();
        tapItem(page(activity, Work_Three.class), R.id.work3_recycler, position);
        return open(waitForStart(activity));
    }

    private static void calculate(View form, String amount) {
        ((TextView) form.findViewById(com.evdelin.appfeature.R.id.zev1)).setText(amount);
        // Types the amount into the form's amount field, then presses its submit button.
        form.findViewById(com.evdelin.appfeature.R.id.sub1).performClick();
    }

    private static void select(View form, int spinnerId, int position) {
        ((Spinner) form.findViewById(spinnerId)).setSelection(position);
        // The idle lets the selection's posted handling update the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void businessLoanCalculator() throws Exception {
        FeatureActivity activity = openCalculator(0);
        assertEquals("商业贷款计算", text(activity.getWindow().getDecorView(), R.id.title_has_title));
        View form = page(activity, FeatureBusiness.class).getView();
        // The amount is in 万, so 50 means 500000 yuan, shown as 50.0万元 over 240 months.
        calculate(form, "50");
        assertEquals("50.0万元", text(form, R.id.am10));
        assertEquals("240.0月", text(form, R.id.am11));
        // 3553.37 is the level payment on 500000 over 240 months at 5.9% a year: monthly rate
        // 0.0049167, 1.0049167^240 ≈ 3.2449, and 2458.33 × 3.2449 / 2.2449 ≈ 3553.4.
        assertEquals("3553.37元", text(form, R.id.am12));
        select(form, R.id.spacer_fangshi, 1);
        calculate(form, "50");
        // Method 1 repays principal evenly: 500000 / 240 = 2083.33 plus first-month interest
        // 500000 × 0.059 / 12 = 2458.33 gives 4541.67, and the interest falls by 2083.33 × 0.059 /
        // 12 = 10.24 each month.
        assertEquals("首月4541.67,月减10.24", text(form, R.id.am12));
        select(form, R.id.lvv1, 0);
        // Position 0 of the rate list: 4.13 is 5.9 × 0.7, the value RateUtil.getRate(5.9, 0)
        // returns.
        assertEquals("4.13", text(form, R.id.shangyelilv));

        // An empty amount, an empty rate and a lone dot are each refused with a toast instead of a
        // result.
        calculate(form, "");
        assertEquals("贷款总额不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.shangyelilv)).setText("");
        calculate(form, "50");
        assertEquals("利率不能为空", ShadowToast.getTextOfLatestToast());
        // A lone dot counts as an empty amount.
        calculate(form, ".");
        assertEquals("贷款总额不能为空", ShadowToast.getTextOfLatestToast());
        // The title bar's back arrow finishes the calculator.
        activity.findViewById(R.id.title_has_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void housingFundCalculator() throws Exception {
        FeatureActivity activity = openCalculator(1);
        View form = page(activity, FeatureGJJ.class).getView();
        // The default housing fund rate; position 2 of the term list switches it to 4.0.
        assertEquals("4.5", text(form, R.id.gongjijinlilv));
        select(form, R.id.nxv1, 2);
        assertEquals("4.0", text(form, R.id.gongjijinlilv));
        select(form, R.id.nxv1, 7);
        calculate(form, "100");
        // Agrees with the level payment on 1000000 over 240 months at 4.5% a year: 3750 ×
        // 1.00375^240 / (1.00375^240 − 1) ≈ 3750 × 2.4555 / 1.4555 ≈ 6326.5.
        assertEquals("6326.49元", text(form, R.id.am12));
        ((TextView) form.findViewById(R.id.gongjijinlilv)).setText(".");
        // A lone dot in the rate field is refused like an empty one.
        calculate(form, "100");
        assertEquals("利率不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstBackPressOnlyWarns() throws Exception {
        WorkActivity activity = startWorking();
        // Calling onKeyDown directly skips key dispatch; the first press must only show a toast.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resumeAfterTheFlagChangedStartsOver() throws Exception {
        ActivityController<WorkActivity> controller = startWorkingUnderControl();
        // The flag turns to NO while WorkActivity is running; the pause and resume that follow are
        // expected to notice it.
        serve("NO");
        controller.pause().resume();
        // After the change, resuming restarts from MainActivity and finishes WorkActivity.
        Intent restart = waitForStart(controller.get());
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void finishPagesLoadTheirConfigUrlsAndBackGoesBackInHistory() throws Exception {
        serve("NO");
        FinishActivity activity = launch();
        // All four pages are alive at once because the pager keeps every page; each one loaded its
        // own config address.
        CurrencyWebView loan = page(activity, Ai.class).getWebView();
        assertEquals("https://loan.example/", shadowOf(loan).getLastLoadedUrl());
        assertEquals("https://recommend.example/", shadowOf(page(activity, Supermarket.class).getWebView()).getLastLoadedUrl());
        assertEquals("https://card.example/", shadowOf(page(activity, Credit.class).getWebView()).getLastLoadedUrl());
        assertEquals("https://hot.example/", shadowOf(page(activity, Person.class).getWebView()).getLastLoadedUrl());
        // The page's history after a link on it was followed
        shadowOf(loan).pushEntryToHistory("https://loan.example/");
        // With two history entries canGoBack is true, so back returns to the first entry instead
        // of warning.
        shadowOf(loan).pushEntryToHistory("https://loan.example/apply");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("https://loan.example/", loan.getUrl());
        // Nothing lies behind the first entry, so back falls through to the exit warning.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }
}
