/*
 * Home page listing three tools in a two-column grid. onCreateView binds the views with
 * ButterKnife, builds the item list and hands it, with the host's ClickListener, to HouseAdapter;
 * onDestroyView unbinds them. Each resume and pause is reported to ScreenTracker.
 */
package com.daldavia.erhuiloan.working.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daldavia.erhuiloan.R;
import com.daldavia.erhuiloan.stats.ScreenTracker;
import com.daldavia.erhuiloan.working.Adapter.HouseAdapter;
import com.daldavia.erhuiloan.working.Bean.RecyclerBean;
import com.daldavia.erhuiloan.working.listener.ClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务一的fragment
 */
public class Work_One extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound views
     * are not kept after the view is gone.
     */
    Unbinder unbinder;
    @BindView(R.id.title_no_title)
    TextView titleNoTitle;
    @BindView(R.id.work1_recycler)
    RecyclerView work1Recycler;
    private HouseAdapter adapter;
    private List<RecyclerBean> beans;
    private ClickListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // listener stays null when the host activity does not implement ClickListener, and it is
        // passed to the adapter as it is.
        if (getActivity() instanceof ClickListener) {
            listener = ((ClickListener) getActivity());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_work1, container, false);
        unbinder = ButterKnife.bind(this, v);
        titleNoTitle.setText("首页");
        // initData must run before the adapter is created, since the adapter is given the beans
        // list that initData builds.
        initData();
        adapter = new HouseAdapter(getActivity(), beans, 3);
        adapter.setClickListener(listener);
        work1Recycler.setAdapter(adapter);
        // Span 2 places the three items as two in the first row and one in the second.
        work1Recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        return v;
    }

    /**
     * Builds a new list on each call, so each view creation starts from the same three items.
     */
    private void initData() {
        //只有三个元素
        beans = new ArrayList<>();
        beans.add(new RecyclerBean(R.drawable.a3, "组合贷计算", 3,
                "http://203.0.113.10/calculator/tpl/calculator.htm"));
        beans.add(new RecyclerBean(R.drawable.a4, "社保比价", 3, "http://m.365hr" +
                ".com/Page/SocialSecurityParity?td_channelid=wechat"));
        beans.add(new RecyclerBean(R.drawable.a6, "房贷计算", 3, "http://zt" +
                ".house365.com/project/nj/2016/04/27/xjsq/index.html"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.onScreenResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ScreenTracker.onScreenPause();
    }

}
