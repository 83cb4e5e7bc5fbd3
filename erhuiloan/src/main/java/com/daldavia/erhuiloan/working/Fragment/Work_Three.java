/*
 * Builds a profile screen with two calculator tiles and four buttons. Tile clicks go through
 * HouseAdapter to the host's ClickListener. About and agreement clicks go to the host's
 * ActionListener as actions 5 and 6. Check version only shows a toast. Clear shows a progress
 * dialog that a worker thread steps from 0 to 100. The thread then posts message 1 to
 * MessageHandler, which shows a toast and dismisses the dialog on the handler's thread.
 */
package com.daldavia.erhuiloan.working.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldavia.erhuiloan.R;
import com.daldavia.erhuiloan.stats.ScreenTracker;
import com.daldavia.erhuiloan.working.Adapter.HouseAdapter;
import com.daldavia.erhuiloan.working.Bean.FeatureBean;
import com.daldavia.erhuiloan.working.Bean.RecyclerBean;
import com.daldavia.erhuiloan.working.listener.ActionListener;
import com.daldavia.erhuiloan.working.listener.ClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的: clear, about, agreement, check version, and the loan calculators.
 */
public class Work_Three extends Fragment {

    @BindView(R.id.person_head)
    ImageView personHead;
    @BindView(R.id.person_title)
    TextView personTitle;
    @BindView(R.id.work3_clear)
    ImageView work3Clear;
    @BindView(R.id.work3_about)
    ImageView work3About;
    @BindView(R.id.work3_agreement)
    ImageView work3Agreement;
    @BindView(R.id.work3_checkVersion)
    ImageView work3CheckVersion;
    @BindView(R.id.work3_recycler)
    RecyclerView work3Recycler;
    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView. The bound views are valid
     * only between those two calls.
     */
    Unbinder unbinder;

    /**
     * Both listeners come from the host and stay null when it lacks the matching interface.
     */
    private ActionListener navigator;
    private ClickListener listener;
    /**
     * Replaced on each clear, so it always refers to the most recent dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, and handleMessage
     * runs on that thread.
     */
    private Handler handler = new MessageHandler(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The two checks are independent, so a host may supply either listener, both, or neither.
        if (context instanceof ActionListener) {
            navigator = (ActionListener) context;
        }
        if (context instanceof ClickListener) {
            listener = (ClickListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigator = null;
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work3, container, false);
        // Must run before the @BindView fields are used, or they are still null.
        unbinder = ButterKnife.bind(this, view);
        // The calculators that appfeature holds, opened by class name in FeatureActivity.
        List<RecyclerBean> features = new ArrayList<>();
        // These tiles use config 11 and carry a FeatureBean constant in place of a URL.
        features.add(new RecyclerBean(R.drawable.a3, "商业贷款计算", 11, FeatureBean.BUSINESS));
        features.add(new RecyclerBean(R.drawable.a6, "公积金贷款计算", 11, FeatureBean.GJJ));
        HouseAdapter adapter = new HouseAdapter(getActivity(), features, 3);
        // Passed as is, even when null.
        adapter.setClickListener(listener);
        work3Recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        work3Recycler.setAdapter(adapter);
        return view;
    }

    @OnClick({R.id.work3_clear, R.id.work3_about, R.id.work3_agreement, R.id.work3_checkVersion})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.work3_clear:
                startClearing();
                break;
            case R.id.work3_about:
                // Action 5 carries no payload.
                navigator.onAction(5, null);
                break;
            case R.id.work3_agreement:
                // The agreement text comes from string resources and is sent as the payload of
                // action 6.
                navigator.onAction(6, getString(R.string.agreement));
                break;
            case R.id.work3_checkVersion:
                Toast.makeText(getActivity(), "当前已是最新版本", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void startClearing() {
        // The dialog is built on the activity, so it needs the fragment to be attached when clear
        // is pressed.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("\u6e05\u7406\u4e2d");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
        // The loop runs 101 steps with a 10 ms sleep each, so completion arrives after roughly
        // 1.01 s.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int progress = 0; progress <= 100; progress++) {
                    progressDialog.setProgress(progress);
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the loop goes on to the next step.
                        e.printStackTrace();
                    }
                }
                // Message 1 is the only code that MessageHandler acts on.
                handler.sendEmptyMessage(1);
            }
        }).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The clear dialog belongs to this view's activity window and goes with it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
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

    /**
     * Static, and it holds the fragment only weakly, so a pending message does not keep a
     * destroyed fragment in memory.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<Work_Three> fragmentRef;

        MessageHandler(Work_Three fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            Work_Three fragment = fragmentRef.get();
            // If the fragment was collected or detached, the message is dropped with no toast.
            if (msg.what == 1 && fragment != null && fragment.isAdded()) {
                Toast.makeText(fragment.getActivity(), "\u6e05\u7406\u5b8c\u6210", Toast.LENGTH_SHORT).show();
                // This dismisses whichever dialog the field holds now, which is the latest one
                // from startClearing.
                fragment.progressDialog.dismiss();
            }
        }
    }
}
