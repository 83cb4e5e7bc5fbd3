/*
 * Page indicator that draws pageCount small discs in a row, then one larger disc over the current
 * page. Radii, spacing and colours come from XML attributes or setters. Callers set the total with
 * setPageTotalCount and the position with setCurrentPage, which also changes the fill colour for
 * positions 0 to 4. onMeasure sizes the view to fit every disc unless the parent gives an exact
 * size.
 */
package com.evdelin.basetools.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evdelin.basetools.R;

public class YYcircleindicator extends View {

    /**
     * This is the radius in pixels of each unselected disc. The XML constructor also uses it as
     * the default for selectRadius and circleInterval.
     */
    private int radius = 4;

    private int selectRadius = 6;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int extraOffset = 0; // Not support yet.

    private int extraCount = 0;  // Not support yet.

    private int pageCount = 1;

    private int currentPage = 0;

    /**
     * This is the gap between neighbouring discs, taken from radius's initial value of 4 when the
     * field is set up.
     */
    private int circleInterval = radius;

    public YYcircleindicator(Context context) {
        super(context);
        // The code-only constructor keeps radius 4, selectRadius 6 and interval 4, and paints both
        // kinds of disc white.
        applyColors(Color.WHITE, Color.WHITE);
    }

    public YYcircleindicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XCircleIndicator);
        try {

            int fillColor = Color.WHITE;
            int strokeColor = Color.WHITE;
            fillColor = a.getColor(R.styleable.XCircleIndicator_fillColor, fillColor);
            strokeColor = a.getColor(R.styleable.XCircleIndicator_strokeColor, strokeColor);
            // getDimension gives pixels as a float, and the cast truncates, so 4.5 becomes 4.
            radius = (int) a.getDimension(R.styleable.XCircleIndicator_radius, radius);
            // The fallback is the radius just read, not 6, so without this attribute both kinds of
            // disc are the same size.
            selectRadius = (int) a.getDimension(R.styleable.XCircleIndicator_selectradius, radius);
            circleInterval = (int) a.getDimension(R.styleable.XCircleIndicator_circleInterval, radius);

            applyColors(fillColor, strokeColor);
        } catch (Exception e) {
            // If reading fails before applyColors, the paints keep their initial settings.
            e.printStackTrace();
        } finally {
            // The recycle call sits in finally, so the TypedArray is released on every path.
            a.recycle();
        }
    }

    /**
     * 设置当前页面
     */
    public void setCurrentPage(int pos) {
        // The position is stored unchecked. Positions 0 to 4 choose a fill colour, and any other
        // position keeps the previous colour.
        currentPage = pos;
        switch (pos) {
            case 0:
                setFillColor(getResources().getColor(R.color.shamsix_name));
                break;
            case 1:
                setFillColor(getResources().getColor(R.color.shamsix_phone));
                break;
            case 2:
                setFillColor(getResources().getColor(R.color.shamsix_code));
                break;
            case 3:
                setFillColor(getResources().getColor(R.color.shamsix_sum));
                break;
            case 4:
                setFillColor(getResources().getColor(R.color.shamsix_data));

                break;
        }
        // The width does not depend on currentPage, so a redraw is enough.
        invalidate();
    }

    /**
     * 设置总页数
     */
    public void setPageTotalCount(int pos) {
        pageCount = pos;
        // The width follows the count, so the view is measured again as well as redrawn.
        requestLayout();
        invalidate();
    }

    private void applyColors(int fillColor, int strokeColor) {
        // Both paints use FILL, so the "stroke" discs are solid discs of strokeColor.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(strokeColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
    }

    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    public void setCircleInterval(int circleInterval) {
        this.circleInterval = circleInterval;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setSelectradius(int selectradius) {
        // The new size shows up only on the next measure and draw that something else triggers.
        this.selectRadius = selectradius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width, height;
        width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int cx = 0;
        // Centres sit selectRadius below the top padding so the larger disc fits.
        int cy = getPaddingTop() + selectRadius;

        for (int i = 0; i < pageCount; ++i) {
            // Each step is one large diameter plus the interval. For example, with selectRadius 6,
            // interval 4 and no padding, the centres are 6, 22 and 38.
            cx = getPaddingLeft() + selectRadius + i * (selectRadius * 2 + circleInterval);

            canvas.drawCircle(cx, cy, radius, strokePaint);
        }

        cx = getPaddingLeft() + selectRadius + currentPage * (selectRadius * 2 + circleInterval);
        // The selected disc is drawn last, so it covers the small disc at the same centre.
        canvas.drawCircle(cx, cy, selectRadius, fillPaint);
    }

    private int measureWidth(int widthMeasureSpec) {
        int width = 0;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            width = specSize;
        } else {
            // With 3 pages, selectRadius 6 and interval 4, the width is 36 + 8 = 44. With 0 pages,
            // the width is the padding minus one interval.
            width = getPaddingLeft() + getPaddingRight() + selectRadius * 2 * pageCount + (pageCount - 1) * circleInterval;
            if (specMode == MeasureSpec.AT_MOST) {
                // AT_MOST clamps to the parent's limit, while UNSPECIFIED keeps the computed
                // width.
                width = Math.min(width, specSize);
            }
        }
        return width;
    }

    private int measureHeight(int heightMeasureSpec) {
        int height = 0;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            height = specSize;
        } else {
            // The height fits one larger disc, for example 12 with selectRadius 6 and no padding.
            height = getPaddingTop() + getPaddingBottom() + selectRadius * 2;
            if (specMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, specSize);
            }
        }
        return height;
    }
}
