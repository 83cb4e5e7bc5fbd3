/*
 * Shows a text with a title and a back button, taking all three from the arguments set by
 * newInstance. Once the text view has its first layout, ContentWrapListener runs wrapText, which
 * breaks every line by measured character width into newline-separated lines and puts the result
 * back in the view. A back tap sends action 4, with the stored back page as a string, to the
 * host's ActionListener.
 */
package com.daldavia.erhuiloan.working.Fragment;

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

import com.daldavia.erhuiloan.R;
import com.daldavia.erhuiloan.stats.ScreenTracker;
import com.daldavia.erhuiloan.working.listener.ActionListener;

/**
 * 任务详情，用于显示每一个任务的具体内容
 */
public class Work_Detail extends Fragment implements View.OnClickListener {

    private int backPage;
    private TextView contentView;
    private TextView titleView;
    private ImageView backButton;
    private ActionListener navigator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActionListener) {
            navigator = (ActionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigator = null;
    }

    /**
     * from is the page the back button returns to; for example, from 2 later sends "2" to
     * onAction.
     */
    public static Work_Detail newInstance(String text, String title, int from) {
        Work_Detail fragment = new Work_Detail();
        Bundle args = new Bundle();
        args.putInt("backPage", from);
        args.putCharSequence("text", text);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        String content = getArguments().getString("text");
        // Kept in a field because onClick reads it after the arguments were parsed here.
        backPage = getArguments().getInt("backPage");
        contentView = view.findViewById(R.id.detail_content);
        contentView.setText(content);

        // Wrapping has to wait for layout, because getWidth returns 0 before the view is measured,
        // and every character would then land on its own line.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ContentWrapListener());

        backButton = view.findViewById(R.id.title_has_back);
        backButton.setOnClickListener(this);
        titleView = view.findViewById(R.id.title_has_title);
        titleView.setText(getArguments().getString("title"));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_has_back:
                // Concatenation turns the int into its decimal string, so backPage 1 is sent as
                // "1".
                navigator.onAction(4, "" + backPage);
                break;
        }
    }

    /**
     * Runs once: it removes itself first, so the setText it does, which triggers a new layout,
     * does not run wrapping again.
     */
    private class ContentWrapListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @SuppressWarnings("deprecation")
        @Override
        public void onGlobalLayout() {
            // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN), so older systems
            // need the deprecated name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

            String str = wrapText(contentView);

            // An empty result, as from empty text, leaves the view unchanged.
            if (!TextUtils.isEmpty(str)) {
                contentView.setText(str);
            }

        }
    }

    /**
     * 手动实现自动换行
     */
    private String wrapText(TextView tv) {
        // Each line is broken by measured character width. Example: width 100 px, characters 30 px
        // each, line "abcde". a, b and c reach 90; d makes 120, so a break goes in and d starts
        // the new line, giving "abc\nde". A character wider than the line still goes on a line
        // of its own.
        String text = tv.getText().toString();

        // The view's own paint is used so measured widths match the font and size the text is
        // drawn with.
        Paint textViewPaint = tv.getPaint();

        // 显示区域为宽度
        float areaWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();

        // 取出按照回车换行，分隔成的字符串数组
        String[] sourceStrArray = text.replaceAll("\r", "").split("\n");
        StringBuilder sb = new StringBuilder(); // 结果重组字符串
        for (int i = 0; i < sourceStrArray.length; i++) {
            // A whole line that fits is copied unchanged, without measuring each character.
            if (textViewPaint.measureText(sourceStrArray[i]) <= areaWidth) { // 如果整行宽度在控件可容纳的宽度范围内，直接追加
                sb.append(sourceStrArray[i]);
            } else { // 若是整行宽度超过控件宽度
                // 从头遍历这一行文字
                float tempWidth = 0;
                for (int j = 0; j != sourceStrArray[i].length(); ++j) { // 循环遍历这一行的每个字符
                    // 取出这个字符
                    char c = sourceStrArray[i].charAt(j);
                    // 测量这个字符的宽度，按像素来算
                    float charWidth = textViewPaint.measureText(String.valueOf(c));
                    // tempWidth counts the width used on the current output line, not on the whole
                    // source line, since it is reset at each inserted break.
                    tempWidth += charWidth;
                    if (tempWidth <= areaWidth || tempWidth == charWidth) { // 如果未超过临界宽度，或是新行的第一个字符（比整行还宽也独占一行）
                        sb.append(c);
                    } else { // 若已超过宽度
                        sb.append("\n"); // 换行符
                        j--; // 这个字符放到新行重新处理
                        tempWidth = 0; // 换行后立刻复原为0
                    }
                }
            }

            // Every source line, the last included, gets a newline here; for the text "ab" this
            // gives "ab\n", and the check below removes the newline to return "ab".
            sb.append("\n"); // 添加换行符

        }
        if (!text.endsWith("\n")) { // 原始文本末尾可能没有携带'\n'，这里需要判断下，如果原本没有，则去掉；本来有的，保留
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();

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
