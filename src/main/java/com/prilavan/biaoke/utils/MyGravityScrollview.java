/*
 * A ScrollView subclass with no behavior of its own; its constructors only forward to ScrollView.
 */
package com.prilavan.biaoke.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 布局中使用的 ScrollView
 */
public class MyGravityScrollview extends ScrollView {

    public MyGravityScrollview(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form, so a layout XML can use the class.
     */
    public MyGravityScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGravityScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
