/*
 * Shows a settings screen with three buttons. Clear opens a progress dialog that a background
 * thread advances from 0 to 100, then posts message 1 to a MessageHandler. The handler shows a
 * toast and dismisses the dialog, but only if the fragment is still added. Agreement sends action
 * 6 with the agreement string resource, about sends action 5 with null, and onDestroyView
 * dismisses any dialog still showing.
 */
package com.daldavia.househouseloan.working.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.daldavia.househouseloan.R;
import com.daldavia.househouseloan.util.AnalyticsHelper;
import com.daldavia.househouseloan.working.listener.FragmentActionListener;

import java.lang.ref.WeakReference;

public class Work_Three extends Fragment {

    private ImageView clearButton;
    private ImageView aboutButton;
    private ImageView agreementButton;

    private ProgressDialog progressDialog;
    private FragmentActionListener navigator;
    /**
     * The no-argument Handler constructor uses the looper of the thread that creates the fragment,
     * so the completion message is handled on that thread.
     */
    private Handler handler = new MessageHandler(this);

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        if (ctx instanceof FragmentActionListener) {
            navigator = (FragmentActionListener) ctx;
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
        View view = inflater.inflate(R.layout.fragment_work3, container, false);
        clearButton = view.findViewById(R.id.work3_clear);
        aboutButton = view.findViewById(R.id.work3_about);
        agreementButton = view.findViewById(R.id.work3_agreement);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startClearing();
            }
        });

        agreementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.onFragmentAction(6, getString(R.string.agreement));
            }
        });

        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.onFragmentAction(5,null);
            }
        });
        return view;
    }

    /**
     * Each click creates a new dialog and a new thread, and the progressDialog field points to the
     * latest dialog.
     */
    private void startClearing() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("\u6e05\u7406\u4e2d");

        // This call comes last before show, so the horizontal style replaces the spinner style set
        // above.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
        new Thread(new Runnable() {
            // Counts from 0 to 100 inclusive, which is 101 steps with a 10 ms sleep each, so the
            // run takes about a second.
            int progress = 0;

            @Override
            public void run() {
                while (progress <= 100) {
                    progressDialog.setProgress(progress);
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    progress++;
                }

                // The value 1 matches the only case in MessageHandler.handleMessage.
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The clear dialog belongs to this view's activity window and goes with it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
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
     * Static, with only a weak reference to the fragment, so a queued message does not keep a
     * destroyed fragment reachable.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<Work_Three> fragmentRef;

        public MessageHandler(Work_Three fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // If the fragment has already been collected or has left its activity, the
                    // message does nothing.
                    if (fragmentRef.get() != null && fragmentRef.get().isAdded()) {
                        Toast.makeText(fragmentRef.get().getActivity(), "\u6e05\u7406\u5b8c\u6210", Toast.LENGTH_SHORT)
                                .show();
                        // Dismisses the dialog in the fragment's current progressDialog field.
                        fragmentRef.get().progressDialog.dismiss();
                    }
                    break;
            }
        }
    }
}
