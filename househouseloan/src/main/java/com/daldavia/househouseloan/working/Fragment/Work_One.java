/*
 * Builds the home screen: a title, an image slider holding one drawable, a four-column grid of
 * tool entries and a vertical list of news titles. ButterKnife binds the annotated views in
 * onCreateView, and they are unbound in onDestroyView. setupData fills the tool list before
 * BaseRecyclerAdapter is built from it. News rows come from a RecyclerNewBean, and clicking a
 * title sends action 10 with the matching URL to the host listener.
 */
package com.daldavia.househouseloan.working.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daldavia.househouseloan.R;
import com.daldavia.househouseloan.util.AnalyticsHelper;
import com.daldavia.househouseloan.working.Adapter.BaseRecyclerAdapter;
import com.daldavia.househouseloan.working.Bean.RecyclerBean;
import com.daldavia.househouseloan.working.Bean.RecyclerNewBean;
import com.daldavia.househouseloan.working.listener.FragmentActionListener;
import com.liuting.sliderlayout.SliderLayout;

import java.util.ArrayList;
import java.util.List;

public class Work_One extends Fragment {
    private FragmentActionListener navigator;
    /**
     * Filled by setupData, which has to run before the tool adapter is created from this list in
     * onCreateView.
     */
    private List<RecyclerBean> toolBeans;
    private RecyclerNewBean newsBean;
    /**
     * Holds drawable resource ids, boxed as Integer objects, for the slider.
     */
    private List<Object> sliderPictures;

    /**
     * The bound fields are package-private so that Work_One_ViewBinding can assign them directly.
     */
    @BindView(R.id.work1_recycler_news)
    RecyclerView recycler_News;

    @BindView(R.id.title_no_title)
    TextView work1_title;

    @BindView(R.id.work1_sliderlayout)
    SliderLayout work1Sliderlayout;

    @BindView(R.id.work1_recycler_tool)
    RecyclerView recycler_Tool;

    private BaseRecyclerAdapter toolAdapter;

    /**
     * Returned by ButterKnife.bind and used in onDestroyView to null the bound view fields.
     */
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof FragmentActionListener) {
            navigator = (FragmentActionListener) getActivity();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigator = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_work1, container, false);
        // Every bound field is null until this call, so it must come before setupSlider and any
        // other view access.
        unbinder = ButterKnife.bind(this, rootView);
        setupSlider();
        setupData();

        work1_title.setText("\u9996\u9875");
        recycler_News.setAdapter(new NewsAdapter());
        recycler_News.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager
                .VERTICAL, false));
        // Four columns, so the four tool entries fill exactly one row.
        recycler_Tool.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        toolAdapter = new BaseRecyclerAdapter(getActivity(), toolBeans, 1);
        recycler_Tool.setAdapter(toolAdapter);
        return rootView;
    }

    private void setupSlider() {
        work1Sliderlayout.setVisibility(View.VISIBLE);
        work1Sliderlayout.setPictureIndex(0);
        sliderPictures = new ArrayList<>();
        sliderPictures.add(R.drawable.work1_top);
        work1Sliderlayout.setList(sliderPictures);
    }

    private void setupData() {
        newsBean = new RecyclerNewBean();
        toolBeans = new ArrayList<>();
        // Each entry carries an icon resource, a label, the number 3 and a URL, and is shown by
        // toolAdapter.
        toolBeans.add(new RecyclerBean(R.drawable.b3, "\u7ec4\u5408\u8d37\u8ba1\u7b97", 3,
                "http://203.0.113.10/calculator/tpl/calculator.htm"));
        toolBeans.add(new RecyclerBean(R.drawable.b5, "\u623f\u8d37\u8ba1\u7b97", 3, "http://zt.house365.com/project/nj/2016/04/27/xjsq/index.html"));
        toolBeans.add(new RecyclerBean(R.drawable.b6, "\u8f66\u8d37\u8ba1\u7b97", 3, "https://www.che300.com/21escgz"));
        toolBeans.add(new RecyclerBean(R.drawable.b7, "\u793e\u4fdd\u6bd4\u4ef7", 3, "http://m.365hr" +
                ".com/Page/SocialSecurityParity?td_channelid=wechat"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views once the view is gone; a second unbind on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.startPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.endPage();
    }

    /**
     * Reads newsBean at bind time: a position indexes both getRecyclerTitle and getRecyclerURL, so
     * the URL list needs an entry for every title.
     */
    private class NewsAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createNewsHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only NewsHolder instances.
            bindNewsHolder((NewsHolder) holder, position);
        }

        public NewsHolder createNewsHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .recyclerview_layout_new, parent, false);
            return new NewsHolder(v);
        }

        public void bindNewsHolder(NewsHolder holder, final int position) {
            holder.titleView.setText(newsBean.getRecyclerTitle().get(position));
            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click sends the URL at the position captured when the row was bound.
                    navigator.onFragmentAction(10, newsBean.getRecyclerURL().get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows the title list, so an empty list shows no rows.
            return newsBean.getRecyclerTitle().size();
        }

        public class NewsHolder extends RecyclerView.ViewHolder {

            TextView titleView;

            public NewsHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.content);
            }
        }
    }
}
