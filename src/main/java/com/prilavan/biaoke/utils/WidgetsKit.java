/*
 * Static helpers for TextViews: reading trimmed text as a string, int or double, showing or hiding
 * a count badge, and limiting repeated clicks through one shared timestamp.
 */
package com.prilavan.biaoke.utils;

import android.view.View;
import android.widget.TextView;

public class WidgetsKit {
	
	/**
	 *  获取 Double 数据
	 */
	public static double getDoubleTextContent(TextView textView) {
		// A null view, null text, or text that does not parse, such as "1,5", all give 0, so a
		// real 0 cannot be told apart from a failure.
		double doubleNum = 0;
		if (textView != null && textView.getText() != null)
			try {
				doubleNum = Double.parseDouble(textView.getText().toString().trim());
			} catch (Exception e) {
				e.getMessage();
			}
		return doubleNum;
	}

	/**
	 *  获取 Integer 数据
	 */
	public static int getIntegerTextContent(TextView textView) {
		// Falls back to 0 the same way; text like "2.5" or a value beyond int range also gives 0.
		int i = 0;
		if (textView != null && textView.getText() != null)
			try {
				i = Integer.parseInt(textView.getText().toString().trim());
			} catch (Exception e) {
				e.getMessage();
			}
		return i;
	}

	/**
	 *  获取字符串数据
	 */
	public static String getTextContent(TextView textView) {
		// Unlike the numeric readers, a missing view or text gives null instead of a default.
		return (textView != null && textView.getText() != null) ?
				textView.getText().toString().trim() : null;
	}


    /**
     * 限制快速点击
     */
    public static long lastClickTime;
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A click within 800 ms of the last accepted one counts as fast; a zero or negative gap is
        // accepted.
        boolean isFastDouClick = timeD > 0 && timeD < 800;

        if (isFastDouClick)
            return true;

        // Only accepted clicks move the timestamp: clicks at 1000, 1500 and 1900 ms return false,
        // true, false, because 1900 is measured from 1000.
        lastClickTime = time;
        return false;
    }




    public static void setTipNum(TextView tv_num, String tipNum) {
        tv_num.setText(tipNum);
        tv_num.setVisibility(View.VISIBLE);
        // A null tipNum leaves the view visible, since only the exact string "0" hides it.
        if("0".equals(tipNum)) {
            tv_num.setVisibility(View.GONE);
        }
    }
}
