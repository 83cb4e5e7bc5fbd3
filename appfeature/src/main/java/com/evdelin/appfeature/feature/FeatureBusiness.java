/*
 * Runs a loan calculator screen and shows the results as text and as a principal-versus-interest
 * pie chart. onCreateView inflates the layout, and initMyView wires the result views, the chart,
 * three spinners and a button. Each calculation goes through JiSuan, which reads the amount in 万元,
 * the term in years and the annual rate in percent, then calls cal for the text and setData for
 * the chart. Two pieces of state are shared across calls: the repayment method in fangshi, set by
 * a spinner, and the rate field, which RateSpinnerListener rewrites.
 */
package com.evdelin.appfeature.feature;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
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
import com.evdelin.basetools.util.RateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class FeatureBusiness extends AppFeatureNative {

    /**
     * Loan terms in years; JiSuan multiplies the selected entry by 12, and the default index 7
     * picks "20", or 240 months.
     */
    private static final String nx[] = {"1", "2", "3", "4", "5", "10", "15", "20", "25", "30",};
    /**
     * Only the selected position of these labels reaches RateSpinnerListener; index 6, the plain
     * base rate, is selected at start.
     */
    private static final String lv[] = {"最新基准利率7折", "最新基准利率7.5折", "最新基准利率8折", "最新基准利率8.5折", "最新基准利率9折", "最新基准利率9.5折", "最新基准利率", "最新基准利率1.1倍"
            , "最新基准利率1.2倍", "最新基准利率1.3倍",};
    /**
     * Index 0 is equal installments and index 1 is equal principal; the spinner listener maps
     * these to fangshi 0 and 1 by comparing strings.
     */
    private static final String huankuan[] = {"等額本息", "等額本金",};

    /**
     * Amount typed in 万元; JiSuan multiplies it by 10000 to get yuan.
     */
    private YYEditText loanAmount;
    /**
     * Annual rate in percent, either typed in or written by RateSpinnerListener.
     */
    private YYEditText shangyelilv;
    private YYRelativeLayout gongjijinlilv_layout;
    private RadioGroup radioGroup;

    private YYTextView am10;//贷款总额
    private YYTextView am11;//贷款期限
    private YYTextView am12;//每月还款
    private YYTextView am13;//支付利息
    private YYTextView am14;//还款总额

    /**
     * Default annual rate in percent, shown in shangyelilv at start. RateSpinnerListener copies it
     * once at construction, so later changes to this field would not reach the listener.
     */
    private double lilv=5.9;//贷款利率

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_publicloan, container, false);

        initMyView(myView);
        return myView;

    }
    private void initMyView(View myView){

        // init must run before clear, because clear writes to the result views that init looks up.
        init(myView);
        clear();
        loanAmount = myView.findViewById(R.id.zev1);
        final Spinner nxv1 = myView.findViewById(R.id.nxv1);
        Spinner lvv1 = myView.findViewById(R.id.lvv1);
        shangyelilv = myView.findViewById(R.id.shangyelilv);

        final PieChart mChart = myView.findViewById(R.id.chart1);
        mChart.setDescription("");
        mChart.setDrawHoleEnabled(false);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(false);
        mChart.setUsePercentValues(true);
        // With a = 0, setData returns at once, so the chart starts with no data.
        setData(mChart,1,100f,0,0,0);
        mChart.animateXY(1500,1500);

        gongjijinlilv_layout = myView.findViewById(R.id.gongjijinlilv_layout);
        // The layout for the second rate is hidden, so only the commercial rate feeds the
        // calculation.
        gongjijinlilv_layout.setVisibility(View.GONE);
        shangyelilv.setText(String.valueOf(lilv));

        Button sub1 = myView.findViewById(R.id.sub1);

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(BaseApplication.getAcInstance(), R.layout.a2_spinner_item, nx);
        adapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        nxv1.setAdapter(adapter1);
        nxv1.setSelection(7, true);
        nxv1.setVisibility(View.VISIBLE);

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(BaseApplication.getAcInstance(), R.layout.a2_spinner_item, lv);
        adapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        lvv1.setAdapter(adapter2);
        lvv1.setSelection(6, true);
        lvv1.setVisibility(View.VISIBLE);
        // The listener is attached after setSelection(6, true).
        lvv1.setOnItemSelectedListener(new RateSpinnerListener(shangyelilv,lilv));

        final Spinner spacer_fangshi = myView.findViewById(R.id.spacer_fangshi);
        ArrayAdapter<String> adapter6 = new ArrayAdapter<String>(BaseApplication.getAcInstance(), R.layout.a2_spinner_item, huankuan);
        adapter6.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spacer_fangshi.setAdapter(adapter6);
        spacer_fangshi.setSelection(0);
        // This only stores the chosen method; the shown results change on the next JiSuan, from
        // the button.
        spacer_fangshi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (huankuan[position].equals("等額本金")) {
                    fangshi = 1;
                } else {
                    fangshi = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sub1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JiSuan(nxv1,mChart);
            }
        });

        // Calculates once at build time. If the amount field starts empty, this shows the amount
        // toast instead.
        JiSuan(nxv1,mChart);
    }
    private void JiSuan(Spinner nxv1,PieChart mChart){

        String str = loanAmount.getText().toString();
        // An empty, non-numeric or non-positive amount or rate shows a toast and skips the
        // calculation.
        if (str != null && str.length() > 0 && !(parseNumber(str)<=0)) {
            String sylv = shangyelilv.getText().toString();
            if (sylv != null && sylv.length() > 0 && !(parseNumber(sylv)<=0)) {

                // Converts to the units cal expects. For example, 100 万元 becomes 1,000,000 yuan,
                // "20" years becomes 240 months and 5.9 becomes 0.059.
                double a = Double.parseDouble(str)*10000;
                double b = Double.parseDouble(nxv1.getSelectedItem().toString())*12;
                double c = Double.parseDouble(sylv)/100;
                cal(a,b,c);
                //商业贷款
                setData(mChart,1,100f,a,b,c);


            } else {
                Toast.makeText(BaseApplication.getAcInstance(), "利率不能为空", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(BaseApplication.getAcInstance(), "贷款总额不能为空", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * count and range do not enter the computation; only a, b and c shape the slices.
     */
    private void setData(PieChart mChart,int count, float range,double a,double b,double c) {
        // Nothing is lent before the first calculation, and its shares would be 0/0: the pie
        // stays empty.
        if (a == 0) {
            return;
        }

        // Monthly payment for equal installments, with r = c/12. For a = 1,000,000, b = 240 and c
        // = 0.059, r ≈ 0.0049167, (1+r)^240 ≈ 3.245, and a2 ≈ 4916.7 × 3.245 / 2.245 ≈ 7107.
        double a2 = a*c/12*Math.pow(1+c/12, b)/(Math.pow(1+c/12, b)-1);
        double a3=a2*b;//还款总额
        // Interest and principal shares of the total; they sum to 1. In the example a3 ≈
        // 1,705,640, so the principal share is about 0.586 and the interest share about 0.414. The
        // chart shows them as percentages.
        double yt =(a3-a)/a3;
        double wt=a/a3;
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        // The entries' x indices 0 and 1 line up with the order of the labels in xVals and the
        // colours below.
        yVals1.add(new Entry((float)wt,0));
        yVals1.add(new Entry((float)yt, 1));

        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("贷款本金");
        xVals.add("贷款利息");
        PieDataSet set1 = new PieDataSet(yVals1, "");
        set1.setSliceSpace(3f);

        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(ColorTemplate.getHoloBlue());
        colors.add(Color.rgb(255, 123, 124));
        set1.setColors(colors);

        PieData data = new PieData(xVals,set1);
        data.setValueTextSize(12f);
        mChart.setData(data);
        Legend mLegend = mChart.getLegend();   //设置比例图
        mLegend.setTextSize(12f);
        mLegend.setFormSize(14f);
        // undo all highlights
        mChart.highlightValues(null);

        mChart.animateXY(1500, 1500);
        mChart.invalidate();
    }

    /**
     * Replaces the rate field's text whenever the rate spinner changes, which overwrites any rate
     * the user typed.
     */
    public class RateSpinnerListener implements AdapterView.OnItemSelectedListener{
        double rate ;
        EditText rateEditText;
        public RateSpinnerListener(EditText rateEditText , double rate){
            this.rateEditText = rateEditText ;
            this.rate=rate;
        }
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The new rate comes from RateUtil for the base rate and position, and is rounded to
            // two decimals with HALF_DOWN before display.
            BigDecimal bg = new BigDecimal(RateUtil.getRate(rate, position));
            rateEditText.setText(bg.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    /**
     * Read only by cal to choose which result set to show.
     */
    private int fangshi=0;//0是等额本息，1是等额本金
    /**
     * 计算并显示贷款结果
     * @param a 贷款总额（元）
     * @param b 贷款期限（月）
     * @param c 年利率
     */
    public void cal(double a, double b, double c) {
        // Same equal-installment payment as in setData: 7107 yuan a month in the 100 万元 example,
        // for a total of about 1,705,640.
        double a2 = a*c/12*Math.pow(1+c/12, b)/(Math.pow(1+c/12, b)-1);
        double a3=a2*b;//还款总额


        //等额本息
        double f=a2;//每月还款
        double g=a3;//还款总额
        double h=a3-a;//支付利息


        // Rounds to cents with HALF_UP. The conversion to a BigDecimal is exact, so the rounding
        // works on the full double value.
        f = new BigDecimal(f).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        g = new BigDecimal(g).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        h = new BigDecimal(h).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();

        //等额本金
        double month_m=a/b;//每月还款本金
        // Each month the remaining principal drops by month_m, so the interest, and with it the
        // payment, falls by r × month_m: about 20.49 in the example.
        double month_l=c/12*month_m;//月减额
        double month_a=c/12*a+month_m;//首月还款额
        // Arithmetic series whose last payment is month_m + month_l. In the example (4166.67 +
        // 20.49 + 9083.33) / 2 × 240 ≈ 1,592,458, so the interest is about 59.25 万元.
        double total_huankuan=(month_m+month_l+month_a)/2*b;//还款总额
        double month_x=total_huankuan-a;//支付利息

        month_l= new BigDecimal(month_l).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        month_a= new BigDecimal(month_a).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        total_huankuan= new BigDecimal(total_huankuan).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        month_x= new BigDecimal(month_x).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        if(fangshi==0){
            // Money totals are shown in 万元, rounded to two places after dividing by 10000; the
            // monthly payment stays in yuan.
            am10.setText(""+ new BigDecimal(a/10000).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()+"万元");//贷款总额
            // b is a double, so this shows "240.0月".
            am11.setText(""+b+"月");//贷款期限
            am12.setText(f+"元");//每月还款
            am13.setText(""+ new BigDecimal(h/10000).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()+"万元");//支付利息
            am14.setText(""+ new BigDecimal(g/10000).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()+"万元");//还款总额
        }else{

            am10.setText(""+ new BigDecimal(a/10000).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()+"万元");//贷款总额
            am11.setText(""+b+"月");//贷款期限
            am12.setText("首月"+month_a+",月减"+month_l);//每月还款
            am13.setText(""+ new BigDecimal(month_x/10000).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()+"万元");//支付利息
            am14.setText(""+ new BigDecimal(total_huankuan/10000).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()+"万元");//还款总额
        }


    }


    public void init(View myView){
        // Looks up the five result views that cal and clear write; it must run before either of
        // them.
        am10 = myView.findViewById(R.id.am10);//贷款总额
        am11 = myView.findViewById(R.id.am11);//贷款期限
        am12 = myView.findViewById(R.id.am12);//每月还款
        am13 = myView.findViewById(R.id.am13);//支付利息
        am14 = myView.findViewById(R.id.am14);//还款总额

    }

    public void clear(){

        // Resets every result to zero with its unit.
        am10.setText("0万元");//贷款总额
        am11.setText("0月");//贷款期限
        am12.setText("0元");//每月还款
        am13.setText("0万元");//支付利息
        am14.setText("0万元");//还款总额

    }
}
