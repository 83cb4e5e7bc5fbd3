/*
 * Computes housing provident fund loan repayments from an amount in 万元, a term in years and an
 * annual rate in percent. It shows the results in five text views and in a principal/interest pie
 * chart. onCreateView inflates the layout, and initMyView binds the views, wires the spinners and
 * the button, and runs one calculation. Each calculation goes through JiSuan, which checks and
 * converts the inputs, then cal, which fills the text views for the method held in fangshi, then
 * setData, which redraws the pie. Picking a term in the term spinner overwrites the rate field
 * with a default rate.
 */
package com.evdelin.appfeature.feature;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.evdelin.appfeature.R;
import com.evdelin.basetools.appfeature.AppFeatureNative;
import com.evdelin.basetools.application.BaseApplication;
import com.evdelin.basetools.component.YYEditText;
import com.evdelin.basetools.component.YYRelativeLayout;
import com.evdelin.basetools.component.YYTextView;

import java.math.BigDecimal;
import java.util.ArrayList;

// 公积金贷款计算，结果以文字和饼图展示。
public class FeatureGJJ extends AppFeatureNative {
    /**
     * The loan total is typed in 万元, and JiSuan multiplies it by 10000 to get yuan.
     */
    private YYEditText loanAmount;
    /**
     * The annual rate is a percentage, so "4.5" means 4.5%; JiSuan divides it by 100.
     */
    private YYEditText gongjijinlilv;

    private YYRelativeLayout shangyelilv_layout;//商业利率条
    private YYRelativeLayout nianlilv_layout;//年利率条
    /**
     * These result views are filled by cal and reset by clear: principal in 万元, term in months,
     * monthly payment, total interest in 万元 and total repaid in 万元.
     */
    private YYTextView am10,
            am11,
            am12,
            am13,
            am14;
    /**
     * cal reads this on each calculation. The method spinner updates it but does not recompute, so
     * the shown figures switch only on the next calculation.
     */
    private int fangshi = 0;// 0 等额本息 1 等额本金

    /**
     * Terms are in years, and JiSuan multiplies the selected text by 12. TermRateListener relies
     * on this order: indices 0 to 4 are the terms of five years or less.
     */
    private static final String[] loanTerms = {"1", "2", "3", "4", "5", "10", "15",
            "20", "25", "30"};

    /**
     * The spinner listener matches position 1 by its text to set fangshi to 1.
     */
    private static final String[] huankuan = {"等額本息", "等額本金"};


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publicloan,container,false);

        initMyView(view);
        return view;

    }

    private void initMyView(View view) {
        // init must run before clear, since clear writes to the am views that init looks up.
        init(view);
        clear();

        loanAmount = view.findViewById(R.id.zev1);

        final Spinner loanTermSpinner = view
                .findViewById(R.id.nxv1);
        //去掉“商业贷款利率” 对应的控件
        final Spinner interRateSpinner = view
                .findViewById(R.id.lvv1);

        final PieChart pieChart = view.findViewById(R.id.chart1);


        pieChart.setDescription("");

        pieChart.setDrawHoleEnabled(false);
        pieChart.setRotationAngle(0);

        // disable rotation of the chart by touch
        pieChart.setRotationEnabled(false);

        // With percent values on, the slices show their shares as percentages, so setData only has
        // to supply the two fractions.
        pieChart.setUsePercentValues(true);
        // loanBalance is 0 here, so setData returns at once and the chart starts with no data.
        setData(pieChart, 1, 100.0F,0,0,0);

        pieChart.animateXY(1500, 1500);

        gongjijinlilv = view.findViewById(R.id.gongjijinlilv);

        //set default value
        gongjijinlilv.setText("4.5");
        shangyelilv_layout = view.findViewById(R.id.shangyelilv_layout);
        nianlilv_layout = view.findViewById(R.id.nianlilv_layout);
        // The commercial and annual rate rows are hidden, so only the fund rate field feeds the
        // calculation.
        nianlilv_layout.setVisibility(View.GONE);
        shangyelilv_layout.setVisibility(View.GONE);

        Button sub1 = view.findViewById(R.id.sub1);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(BaseApplication.getAcInstance(), R.layout.a2_spinner_item, loanTerms);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        loanTermSpinner.setAdapter(arrayAdapter);
        // Index 7 is "20", so the default term is 20 years, which TermRateListener maps to 4.5.
        loanTermSpinner.setSelection(7, true);
        loanTermSpinner.setVisibility(View.VISIBLE);
        loanTermSpinner
                .setOnItemSelectedListener(new TermRateListener(gongjijinlilv));

        Spinner huankuans = view.findViewById(R.id.spacer_fangshi);
        ArrayAdapter<String> huankuanAdapter = new ArrayAdapter<String>(
                BaseApplication.getAcInstance(), R.layout.a2_spinner_item, huankuan);
        huankuanAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        huankuans.setAdapter(huankuanAdapter);

        huankuans.setSelection(0);
        huankuans.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                if (huankuan[position].equals("等額本金")) {
                    fangshi = 1;
                } else {
                    fangshi = 0;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // 什么也没选中
            }

        });
        interRateSpinner.setVisibility(View.GONE);

        sub1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each press recomputes from the current amount, rate, selected term and fangshi.
                JiSuan(loanTermSpinner, pieChart);
            }
        });

        // Runs one calculation with whatever the fields hold when the view is built. If the amount
        // is empty, this shows the empty amount toast.
        JiSuan(loanTermSpinner, pieChart);
    }

    /**
     * 根据贷款年限设置默认公积金利率
     *
     */
    public class TermRateListener implements Spinner.OnItemSelectedListener {

        EditText rateField;

        public TermRateListener(EditText rateField) {
            this.rateField = rateField;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View selectedView,
                                   int position, long id) {
            // Positions 0 to 4 are 1 to 5 years and get 4.0%, while 10 years and up get 4.5%.
            // String.valueOf writes "4.0" and "4.5", so the field shows one decimal. This replaces
            // any rate the user has typed.
            if (position <= 4) {
                // 年利率4.00%
                rateField.setText(String.valueOf(4.00));
            } else {
                // 年利率4.50%
                rateField.setText(String.valueOf(4.50));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // 什么也没选中
        }

    }


    /**
     * 计算
     *
     * @param loanTermSpinner
     * @param pieChart
     */
    private void JiSuan(Spinner loanTermSpinner, PieChart pieChart) {
        Editable zongeText = loanAmount.getText();
        // The amount must be non-empty and parseNumber must not give zero or less. A zero rate is
        // refused the same way below, which keeps the 等额本息 formula from dividing by (1+0)^n − 1 =
        // 0.
        if ((zongeText.toString() != null)
                && (zongeText.toString().length() > 0)
                && !(parseNumber(zongeText.toString()) <= 0)) {
            Editable lvText = gongjijinlilv.getText();

            if ((lvText.toString() != null) && (lvText.toString().length() > 0)
                    && !(parseNumber(lvText.toString()) <= 0)) {
                // Example: "100" with 20 years and "4.5" gives loanBalance 1,000,000, loanMonth
                // 240 and a rate of 0.045.
                double loanBalance = Double.parseDouble(zongeText
                        .toString()) * 10000;
                double loanMonth = Double.parseDouble(loanTermSpinner
                        .getSelectedItem().toString()) * 12;

                double loanAnnualInterestRate =
                        Double.parseDouble(gongjijinlilv.getText().toString())
                        / 100;
                // cal and setData get the same three values: cal fills the text views and setData
                // fills the pie.
                cal(loanBalance, loanMonth, loanAnnualInterestRate);

                setData(pieChart, 1, 100.0F, loanBalance,loanMonth,loanAnnualInterestRate);
            } else {
                Toast.makeText(BaseApplication.getAcInstance(), "利率不能为空",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(BaseApplication.getAcInstance(), "贷款总额不能为空",
                    Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * 初始化PieChart图表
     * @param pieChart
     * @param type
     * @param total
     */
    private void setData(PieChart pieChart, int type, float total, double loanBalance, double loanMonth, double loanAnnualInterestRate){
        // Nothing is lent before the first calculation, and its shares would be 0/0: the pie
        // stays empty.
        if (loanBalance == 0) {
            return;
        }


        // This is the total repaid under 等额本息, the monthly payment times loanMonth. The pie always
        // shows this method, whatever fangshi is.
        double zongHuankuan = (loanBalance * loanAnnualInterestRate / 12)
                * Math.pow(1 + loanAnnualInterestRate / 12, loanMonth)
                / (Math.pow(1 + loanAnnualInterestRate / 12, loanMonth) - 1)
                * loanMonth;

        // These are the fractions of the total repaid that are principal and interest, and they
        // sum to 1. For 1,000,000 over 240 months at 4.5%, zongHuankuan ≈ 1,518,358, so benjin ≈
        // 0.659 and lixi ≈ 0.341.
        double benjin = loanBalance / zongHuankuan;
        double lixi = (zongHuankuan - loanBalance) / zongHuankuan;


        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        // The x indices 0 and 1 match the label order in xVals and the color order below, so
        // principal is blue and interest is red.
        yVals1.add(new Entry((float)benjin, 0));
        yVals1.add(new Entry((float)lixi, 1));


        ArrayList<String> xVals = new ArrayList<String>();

        xVals.add("贷款本金");
        xVals.add("贷款利息");

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(3f);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(ColorTemplate.getHoloBlue());
        colors.add(Color.rgb(255, 123, 124));

        dataSet.setColors(colors);
        PieData data = new PieData(xVals, dataSet);
        data.setValueTextSize(12f);
        pieChart.setData(data);

        Legend legend = pieChart.getLegend();
        legend.setTextSize(12f);
        legend.setFormSize(14f);

        // Clears any highlighted slice left from the previous data.
        pieChart.highlightValues(null);

        pieChart.animateXY(1500, 1500);

        pieChart.invalidate();

    }

    public void cal(double loanBalance, double loanMonth, double loanAnnualInterestRate) {
        // This is the annuity payment P·r·(1+r)^n / ((1+r)^n − 1), with r the monthly rate.
        // Example: P 1,000,000, r 0.00375 and n 240 give (1+r)^n ≈ 2.4555 and a payment of ≈
        // 6326.49 yuan.
        double yueHuankuan = (loanBalance * loanAnnualInterestRate / 12)
                * Math.pow(1 + loanAnnualInterestRate / 12, loanMonth)
                / (Math.pow(1 + loanAnnualInterestRate / 12, loanMonth) - 1);

        double zongHuankuan = yueHuankuan * loanMonth;

        // Rounds half up to cents. The 万元 figures below are rounded again after dividing by 10000,
        // so an interest of 518,357.6 becomes 51.84.
        double yueHuankuan1 = new BigDecimal(yueHuankuan).setScale(2,
                BigDecimal.ROUND_HALF_UP).doubleValue();

        double zongHuankuan1 = new BigDecimal(zongHuankuan).setScale(2,
                BigDecimal.ROUND_HALF_UP).doubleValue();
        double zongLixi1 = new BigDecimal(zongHuankuan - loanBalance).setScale(
                2, BigDecimal.ROUND_HALF_UP).doubleValue();

        // 计算等额本金
        double yueBenjin = loanBalance / loanMonth;// 每月还本数量
        double f = loanAnnualInterestRate / 12;// 月利率

        // Each month the balance falls by yueBenjin, so the interest part, and with it the
        // payment, drops by f·yueBenjin every month.
        double yueLixi = f * yueBenjin;// 每月减少利息
        double shouyueHuankuan = f * loanBalance + yueBenjin;// 首月还款

        // The payments fall in a straight line, so the total is the average of the first and last
        // payment times the months. The last payment is yueBenjin + yueLixi. Example: (4166.67 +
        // 15.63 + 7916.67) / 2 × 240 ≈ 1,451,875.
        double benjinZongHuankuan = (yueBenjin + yueLixi + shouyueHuankuan) / 2
                * loanMonth;// 等额本金还款总额

        double shouyueHuankuan1 = new BigDecimal(shouyueHuankuan).setScale(2,
                BigDecimal.ROUND_HALF_UP).doubleValue();
        double yueLixi1 = new BigDecimal(yueLixi).setScale(2,
                BigDecimal.ROUND_HALF_UP).doubleValue();
        double benjinZongHuankuan1 = new BigDecimal(benjinZongHuankuan).setScale(2,
                BigDecimal.ROUND_HALF_UP).doubleValue();
        double benjinZongLixi = new BigDecimal(benjinZongHuankuan - loanBalance).setScale(2,
                BigDecimal.ROUND_HALF_UP).doubleValue();
        // 等额本息 shows one fixed monthly payment. 等额本金 shows the first payment and the monthly drop
        // instead, with no unit.
        if (fangshi == 0) {

            am10.setText(new BigDecimal(loanBalance / 10000).setScale(2,
                    BigDecimal.ROUND_HALF_UP).doubleValue()
                    + "万元");
            // loanMonth is a double, so this shows "240.0月".
            am11.setText(loanMonth + "月");
            am12.setText(yueHuankuan1 + "元");
            am13.setText(new BigDecimal(zongLixi1 / 10000).setScale(2,
                    BigDecimal.ROUND_HALF_UP).doubleValue()
                    + "万元");
            am14.setText(new BigDecimal(zongHuankuan1 / 10000).setScale(2,
                    BigDecimal.ROUND_HALF_UP).doubleValue()
                    + "万元");
        } else {

            am10.setText(new BigDecimal(loanBalance / 10000).setScale(2,
                    BigDecimal.ROUND_HALF_UP).doubleValue()
                    + "万元");
            am11.setText(loanMonth + "月");
            am12.setText("首月" + shouyueHuankuan1 + ",月减" + yueLixi1);
            am13.setText(new BigDecimal(benjinZongLixi / 10000).setScale(2,
                    BigDecimal.ROUND_HALF_UP).doubleValue() + "万元");
            am14.setText(new BigDecimal(benjinZongHuankuan1 / 10000).setScale(2,
                    BigDecimal.ROUND_HALF_UP).doubleValue()
                    + "万元");
        }

    }

    /**
     * Looks up the five result views; this must run before clear or cal use them.
     */
    public void init(View view) {

        am10 = view.findViewById(R.id.am10);
        am11 = view.findViewById(R.id.am11);
        am12 = view.findViewById(R.id.am12);
        am13 = view.findViewById(R.id.am13);
        am14 = view.findViewById(R.id.am14);
    }

    /**
     * Puts zero placeholders in every result view before the first calculation.
     */
    public void clear() {
        am10.setText("0万元");
        am11.setText("0月");
        am12.setText("0元");
        am13.setText("0万元");
        am14.setText("0万元");
    }

}
