// Stand-in for the chart library's PieChart (not served by any registry here): draws one slice per
// entry of its PieData, with the values (as percent when setUsePercentValues) and a legend.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final RectF oval = new RectF();
    private final float density = getResources().getDisplayMetrics().density;
    private PieData data;
    private String description = "";
    private boolean drawHole = true;
    private boolean usePercentValues;
    private float rotationAngle = 270f;
    private float phase = 1f;
    private List<Entry> highlighted;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** This chart is never turned by touch, so there is nothing to switch. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    /** Draws the given entries' slices pulled out of the pie; null clears the highlight. */
    public void highlightValues(Entry[] entries) {
        highlighted = entries == null ? null : Arrays.asList(entries);
        invalidate();
    }

    /** Grows the slices from nothing to their full sweep in the longer of the two times. */
    public void animateXY(int durationX, int durationY) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // The library animates its X and Y phases separately, each over its own duration, while
        // this stub drives one shared phase for the sweep.
        animator.setDuration(Math.max(durationX, durationY));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** The text shown on the slice of the given entry. */
    private String getValueText(Entry entry) {
        float value = entry.getVal();
        if (usePercentValues) {
            return String.format(Locale.US, "%.1f %%", value / total(data.getDataSet()) * 100f);
        }
        return String.format(Locale.US, "%.1f", value);
    }

    private static float total(PieDataSet set) {
        float total = 0;
        for (Entry entry : set.getEntries()) {
            total += entry.getVal();
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, whereas the library's chart draws its no-data text
        // instead.
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float total = total(set);
        float legendHeight = legend.getTextSize() * density * 2;
        float size = Math.min(getWidth(), getHeight() - legendHeight);
        if (!(total > 0) || size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        float radius = size / 2f * 0.9f;
        float angle = rotationAngle;
        paint.setTextSize(data.getValueTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntries().size(); i++) {
            Entry entry = set.getEntries().get(i);
            float sweep = entry.getVal() / total * 360f * phase;
            // A highlighted slice here only gets a radius 5% larger than the others, while the
            // library enlarges it by its configurable selection shift.
            float r = highlighted != null && highlighted.contains(entry) ? radius * 1.05f : radius;
            oval.set(cx - r, cy - r, cx + r, cy + r);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + set.getSliceSpace() / 2f,
                    Math.max(0f, sweep - set.getSliceSpace()), true, paint);
            double middle = Math.toRadians(angle + sweep / 2f);
            paint.setColor(Color.WHITE);
            canvas.drawText(getValueText(entry), cx + (float) Math.cos(middle) * radius * 0.6f,
                    cy + (float) Math.sin(middle) * radius * 0.6f, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius / 2f, paint);
        }
        drawLegend(canvas, set, cy + radius + legendHeight / 2f);
        if (description != null && !description.isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - 4 * density, getHeight() - 4 * density, paint);
        }
    }

    private void drawLegend(Canvas canvas, PieDataSet set, float y) {
        float form = legend.getFormSize() * density;
        float x = 8 * density;
        paint.setTextSize(legend.getTextSize() * density);
        paint.setTextAlign(Paint.Align.LEFT);
        List<String> labels = data.getXVals();
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y - form, x + form, y, paint);
            x += form + 4 * density;
            paint.setColor(Color.BLACK);
            canvas.drawText(labels.get(i), x, y, paint);
            x += paint.measureText(labels.get(i)) + 12 * density;
        }
    }
}
