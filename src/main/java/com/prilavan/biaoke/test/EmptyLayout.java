/*
 * Shows one of three overlay states by toggling its own visibility and two centered children, a
 * spinner and a message, which overlap in the frame.
 */
package com.prilavan.biaoke.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading / empty / error overlay. Error types: 1 network error, 2 loading, 3 no data, 4 hidden.
 * The message of types 1 and 3 is the retry button.
 */
public class EmptyLayout extends FrameLayout {
    private ProgressBar progressBar;
    private TextView messageText;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        messageText = new TextView(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(messageText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setErrorType(int type) {
        // Any type other than 4, unknown values included, makes the layout visible; a type such as
        // 0 shows it with both children hidden.
        setVisibility(type == 4 ? GONE : VISIBLE);
        progressBar.setVisibility(type == 2 ? VISIBLE : GONE);
        messageText.setVisibility(type == 1 || type == 3 ? VISIBLE : GONE);
        // The text is set even while the message is hidden; every type except 1 gets the no-data
        // text.
        messageText.setText(type == 1 ? "网络错误，点击重试" : "暂无数据，点击重试");
    }

    /**
     * The listener goes on the message only, so taps during loading, when the message is hidden,
     * do nothing.
     */
    public void setOnLayoutClickListener(OnClickListener listener) {
        messageText.setOnClickListener(listener);
    }
}
