/*
 * End-to-end checks of both screens under Robolectric. Each test serves a config with the audit
 * flag, launches the app through AppDriver, and then drives views by clicking and pumping the main
 * looper. It asserts on fragments found by page, on loaded URLs, texts and toasts. tap always
 * idles the looper, so a click's fragment change has run before the next lookup. Tests that pause,
 * resume or recreate the activity keep its ActivityController instead of calling launch.
 */
package com.daldavia.househouseloan;

import static com.daldavia.househouseloan.AppDriver.launch;
import static com.daldavia.househouseloan.AppDriver.open;
import static com.daldavia.househouseloan.AppDriver.page;
import static com.daldavia.househouseloan.AppDriver.serve;
import static com.daldavia.househouseloan.AppDriver.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavia.househouseloan.finish.FinishActivity;
import com.daldavia.househouseloan.finish.Fragment.Ai;
import com.daldavia.househouseloan.finish.Fragment.Credit;
import com.daldavia.househouseloan.finish.Fragment.Person;
import com.daldavia.househouseloan.finish.Fragment.Supermarket;
import com.daldavia.househouseloan.working.WorkActivity;
import com.daldavia.househouseloan.working.Fragment.About;
import com.daldavia.househouseloan.working.Fragment.Work_Detail;
import com.daldavia.househouseloan.working.Fragment.Work_Four;
import com.daldavia.househouseloan.working.Fragment.Work_One;
import com.daldavia.househouseloan.working.Fragment.Work_Three;
import com.daldavia.househouseloan.working.Fragment.Work_Two;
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
public class HouseholdLoanTest {

    /**
     * Assumes the id names a TextView under root: a missing id fails with a NullPointerException,
     * a wrong type with a ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Works only for positions the RecyclerView has laid out; findViewHolderForAdapterPosition
     * returns null otherwise, which fails here with a NullPointerException.
     */
    private static View item(Fragment page, int recyclerId, int position) {
        RecyclerView recycler = (RecyclerView) page.getView().findViewById(recyclerId);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * serve runs before launch so the launcher's refresh reads YES; launch's generic return is
     * inferred as WorkActivity and is cast to it.
     */
    private static WorkActivity startWorking() throws Exception {
        serve("YES");
        return launch();
    }

    /** Starts the working screens with the controller that pauses, resumes or turns them. */
    private static ActivityController<WorkActivity> startWorkingUnderControl() throws Exception {
        serve("YES");
        // Repeats launch step by step, so the routed activity is built by a controller the caller
        // keeps rather than by AppDriver.open.
        return Robolectric.buildActivity(WorkActivity.class, waitForStart(open(AppDriver.launcher()))).setup();
    }

    @Test
    public void startRoutesByTheAuditFlag() throws Exception {
        // The second serve only rewrites the file on the running server, so each launch in this
        // test reads its own flag.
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
        assertEquals("房讯", text(tabs.getTabAt(1).getCustomView(), R.id.tab_custom_tv));
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        // Moving the pager from 2 back to 0 must move the selected tab too, the pager-to-tab
        // direction of the link.
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void homeShowsTheSliderNewsAndTools() throws Exception {
        WorkActivity activity = startWorking();
        Work_One home = page(activity, Work_One.class);
        ImageView slider = (ImageView) home.getView().findViewById(R.id.work1_sliderlayout);
        // Robolectric's shadow records the resource a drawable was created from, so the slider
        // image is checked by resource id.
        assertEquals(R.drawable.work1_top, shadowOf(slider.getDrawable()).getCreatedFromResId());

        // Tapping the first news item replaces home in place: Work_Four is found and Work_One is
        // no longer added, as the two lookups check.
        tap(item(home, R.id.work1_recycler_news, 0));
        Work_Four news = page(activity, Work_Four.class);
        assertNull(page(activity, Work_One.class));
        CurrencyWebView webView = (CurrencyWebView) news.getView().findViewById(R.id.work4_WebView);
        assertEquals("http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97989.html",
                shadowOf(webView).getLastLoadedUrl());
        // After back, the lookup of Work_One on the next step must succeed, or item fails on a
        // null page.
        tap(news.getView().findViewById(R.id.work4_back));
        assertNull(page(activity, Work_Four.class));

        View tool = item(page(activity, Work_One.class), R.id.work1_recycler_tool, 2);
        // The tap goes to the item's image view, and the third tool opens a separate
        // CurrencyWebActivity.
        tap(tool.findViewById(R.id.recycler_image_view));
        // waitForStart watches the host activity, because a fragment's startActivity goes through
        // its host.
        CurrencyWebActivity web = open(waitForStart(activity));
        CurrencyWebView page = (CurrencyWebView) web.findViewById(com.evdelin.currency.R.id.currency_web_view);
        assertEquals("https://www.che300.com/21escgz", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void articleOpensInPlaceOfTheListAndGoesBack() throws Exception {
        WorkActivity activity = startWorking();
        // Tapping the third article's image replaces the list with a detail page filled from that
        // item.
        tap(item(page(activity, Work_Two.class), R.id.work2_recycler, 2).findViewById(R.id.recycler2_image_view));
        Work_Detail detail = page(activity, Work_Detail.class);
        assertNull(page(activity, Work_Two.class));
        assertEquals("提前还贷", text(detail.getView(), R.id.title_has_title));
        // Only the start of the content is compared, so text further into the article does not
        // affect the check.
        assertTrue(text(detail.getView(), R.id.detail_content).startsWith("1、提前预约。"));
        tap(detail.getView().findViewById(R.id.title_has_back));
        assertNull(page(activity, Work_Detail.class));
        // The list must be back after the detail closes, not only the detail gone.
        assertNotNull(page(activity, Work_Two.class));
    }

    @Test
    public void myPageShowsAgreementAboutAndClears() throws Exception {
        // A controller is needed because the last step recreates the activity while a clear is
        // running.
        ActivityController<WorkActivity> controller = startWorkingUnderControl();
        WorkActivity activity = controller.get();
        // The agreement reuses the detail page, with its own title and body.
        tap(page(activity, Work_Three.class).getView().findViewById(R.id.work3_agreement));
        Work_Detail agreement = page(activity, Work_Detail.class);
        assertEquals("使用协议", text(agreement.getView(), R.id.title_has_title));
        assertTrue(text(agreement.getView(), R.id.detail_content).startsWith("使用协议"));
        tap(agreement.getView().findViewById(R.id.title_has_back));

        tap(page(activity, Work_Three.class).getView().findViewById(R.id.work3_about));
        tap(page(activity, About.class).getView().findViewById(R.id.about_back));
        assertNull(page(activity, About.class));

        // The clear ends with a toast. The loop pumps the looper every 20 ms for up to 10 s until
        // the latest toast has that text, and a timeout then shows up as a plain mismatch in the
        // assert.
        tap(page(activity, Work_Three.class).getView().findViewById(R.id.work3_clear));
        for (long end = System.currentTimeMillis() + 10000;
             !"\u6e05\u7406\u5b8c\u6210".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("\u6e05\u7406\u5b8c\u6210", ShadowToast.getTextOfLatestToast());

        // Turned while clearing: the dialog goes with the old page, whose end then does nothing
        tap(page(activity, Work_Three.class).getView().findViewById(R.id.work3_clear));
        // ShadowDialog records the latest dialog shown, so taken here it is the one this second
        // clear opened.
        Dialog clearing = ShadowDialog.getLatestDialog();
        // Baseline for the last assert: any toast shown from the earlier page's clear would raise
        // this count.
        int toasts = ShadowToast.shownToastCount();
        // recreate() tears the activity down and builds a new one as on a rotation, and the old
        // page's views go with it.
        controller.recreate();
        // A fixed 2 s of pumping, since no toast marks the end here, gives the background clear
        // time to finish and post anything it would show.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(clearing.isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void firstBackPressOnlyWarns() throws Exception {
        WorkActivity activity = startWorking();
        // onKeyDown is called directly with a down event whose repeat count is 0, so no dispatch
        // through the window is needed.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // One press only warns and leaves the activity running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resumeAfterTheFlagChangedStartsOver() throws Exception {
        ActivityController<WorkActivity> controller = startWorkingUnderControl();
        // The new flag is served between starts; the pause and resume that follow must pick it up.
        serve("NO");
        controller.pause().resume();
        // The resumed screen is expected to start MainActivity again and finish itself, so routing
        // runs anew.
        Intent restart = waitForStart(controller.get());
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void finishPagesLoadTheirConfigUrlsAndBackGoesBackInHistory() throws Exception {
        serve("NO");
        // The return type is inferred from the assignment, so if the launcher routed elsewhere
        // this line fails with a ClassCastException.
        FinishActivity activity = launch();
        CurrencyWebView loan = page(activity, Ai.class).getWebView();
        // Holds with no swipe at all, although onPageSelected never ran for the first page.
        assertSame(loan, activity.currentWebView);
        assertEquals("https://loan.example/", shadowOf(loan).getLastLoadedUrl());
        // With every page kept alive, each one has loaded its own config URL, not only the visible
        // page.
        assertEquals("https://recommend.example/", shadowOf(page(activity, Supermarket.class).getWebView()).getLastLoadedUrl());
        assertEquals("https://card.example/", shadowOf(page(activity, Credit.class).getWebView()).getLastLoadedUrl());
        CurrencyWebView hot = page(activity, Person.class).getWebView();
        assertEquals("https://hot.example/", shadowOf(hot).getLastLoadedUrl());

        ((ViewPager) activity.findViewById(R.id.Main_ViewPager)).setCurrentItem(3);
        // The page's history after a link on it was followed
        shadowOf(hot).pushEntryToHistory("https://hot.example/");
        // Two entries make canGoBack true, so the first back returns to the earlier entry instead
        // of warning.
        shadowOf(hot).pushEntryToHistory("https://hot.example/item");
        // Switching to the fourth page made hot the current web view through onPageSelected, so
        // back acts on its history.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("https://hot.example/", hot.getUrl());
        // At the first history entry canGoBack is false, so this press falls through to the exit
        // warning.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }
}
