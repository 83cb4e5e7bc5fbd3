/*
 * Robolectric test of YYcircleindicator's measuring and drawing. It builds the view from an
 * attribute set that gives its normal radius, selected radius and spacing in pixels, measures it
 * unconstrained and draws one frame onto a bitmap canvas. Then it lays the view out inside an
 * activity to check that it grows when pages are added.
 */
package com.evdelin.basetools.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.evdelin.basetools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class YYcircleindicatorTest {

    @Test
    public void sizesComeFromTheAttributesAndTheFillFollowsTheCurrentPage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        YYcircleindicator indicator = new YYcircleindicator(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.radius, "5px")
                .addAttribute(R.attr.selectradius, "8px")
                .addAttribute(R.attr.circleInterval, "3px")
                .build());
        indicator.setPageTotalCount(3);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        indicator.measure(unspecified, unspecified);
        // Each circle slot is twice the selected radius, 16 px, and slots are 3 px apart: 3 × 16 +
        // 2 × 3 = 54.
        assertEquals(3 * 16 + 2 * 3, indicator.getMeasuredWidth());
        assertEquals(16, indicator.getMeasuredHeight());

        indicator.setCurrentPage(1);
        Canvas canvas = new Canvas(Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888));
        indicator.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        // Three plain circles plus the selected one for page 1; the test expects the selected
        // circle to be drawn last, at index 3.
        assertEquals(4, shadow.getCirclePaintHistoryCount());
        assertEquals(5f, shadow.getDrawnCircle(0).radius, 0f);
        ShadowCanvas.CirclePaintHistoryEvent selected = shadow.getDrawnCircle(3);
        assertEquals(8f, selected.radius, 0f);
        // Page 1's slot starts at 16 + 3 = 19, and its centre sits one selected radius further in,
        // at 27.
        assertEquals(8f + 19f, selected.centerX, 0f);
        assertEquals(activity.getResources().getColor(R.color.shamsix_phone), selected.paint.getColor());

        // Laid out with its content's width, then given more pages
        activity.setContentView(indicator, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Idling the main looper runs the layout pass; after the page count changes, a second pass
        // must run before getWidth shows 5 × 16 + 4 × 3 = 92.
        shadowOf(Looper.getMainLooper()).idle();
        indicator.setPageTotalCount(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5 * 16 + 4 * 3, indicator.getWidth());
    }
}
