/*
 * Displays a title and a block of text that newInstance packs into the arguments, together with a
 * back-page number. onCreateView reads the arguments, fills both views and registers a global
 * layout listener on the content view. The view's width is only known after layout, so the
 * listener later rewraps the text with explicit line breaks that fit the inner width. The back
 * button sends action 4 to the host listener, with the back-page number as text.
 */
package com.daldavia.househouseloan.working.Fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavia.househouseloan.R;
import com.daldavia.househouseloan.util.AnalyticsHelper;
import com.daldavia.househouseloan.working.listener.FragmentActionListener;

public class Work_Detail extends Fragment {
    private FragmentActionListener navigator;
    private TextView contentView;
    private ImageView backButton;
    private TextView titleView;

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

    /**
     * The values travel in the arguments Bundle, which the framework keeps when it recreates the
     * fragment; onCreateView reads them back under the same keys.
     */
    public static Work_Detail newInstance(String text,String title,int backPage) {
        Work_Detail fragment = new Work_Detail();
        Bundle bundle = new Bundle();
        bundle.putInt("backPage",backPage);
        bundle.putCharSequence("text", text);
        bundle.putString("title",title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
                                     Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        String text = getArguments().getString("text");
        final int backPage = getArguments().getInt("backPage");
        contentView = view.findViewById(R.id.detail_content);
        contentView.setText(text);
        // Wrapping needs the measured width, which is still zero at this point, so it is deferred
        // to the first layout pass.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ContentLayoutListener());

        backButton = view.findViewById(R.id.title_has_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "" turns the number into text, so a backPage of 3 is sent as "3".
                navigator.onFragmentAction(4, backPage+"");
            }
        });

        titleView = view.findViewById(R.id.title_has_title);
        titleView.setText(getArguments().getString("title"));
        return view;
    }

    // Inserts line breaks so that every line fits into the view's inner width.
    private String wrapContentText(TextView contentView) {
        final String origin = contentView.getText().toString();
        final Paint paint = contentView.getPaint();
        // Only the area inside the padding can hold text; a 600 px wide view with 20 px padding on
        // each side gives a maxWidth of 560.
        float maxWidth = contentView.getWidth() - contentView.getPaddingLeft() - contentView
                .getPaddingRight();

        // Carriage returns are removed first so that "\r\n" endings split cleanly on "\n" and
        // leave no stray "\r" to be measured.
        String text = origin.replaceAll("\r", "");
        String[] texts = text.split("\n");

        StringBuilder sb = new StringBuilder();
        for (String sentence : texts) {
            // A source line that fits is copied whole; only longer lines are broken, one character
            // at a time.
            if (paint.measureText(sentence) <= maxWidth) {
                sb.append(sentence);
            } else {
                char[] cs = sentence.toCharArray();
                float width = 0;
                for (int i = 0; i != cs.length; i++) {
                    // Single-character widths are summed, so a break falls before the first
                    // character that would push the running total past maxWidth.
                    width += paint.measureText(String.valueOf(cs[i]));
                    if (width <= maxWidth) {
                        sb.append(cs[i]);
                    } else {
                        sb.append("\n");
                        width = 0;
                        // On overflow a break is written, the width is reset and i steps back, so
                        // the same character is measured again as the start of the new line; with
                        // maxWidth 100 and 40 px characters, two fit (80), the third reaches 120
                        // and moves to the next line at 40.
                        --i;
                    }
                }
            }
            // Every source line, the last one included, gets a break here, which is why the tail
            // is trimmed below.
            sb.append("\n");
        }

        // Drop the trailing line break added above unless the original text ended with one
        if (!origin.endsWith("\n")) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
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
     * Runs once per view, after its first layout, when getWidth returns the laid-out width.
     */
    private class ContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            // The listener removes itself before it changes the text, so the layout that setText
            // causes does not wrap the text again; the older remove method is the one available
            // below API 16.
            if (Build.VERSION.SDK_INT < 16) {
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

            final String text = wrapContentText(contentView);
            // An empty result leaves the text that onCreateView set.
            if (!TextUtils.isEmpty(text)) {
                contentView.setText(text);
            }
        }

    }
}
