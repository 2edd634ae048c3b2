/*
 * getData and createContentView are called from this constructor, before subclass field
 * initializers run, so they see default values; a null from getData leaves the frame empty.
 */
package com.prilavan.biaoke.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 页面内容的容器：有数据时显示子类创建的内容View
 */
public abstract class BaseContentView extends FrameLayout {

    public BaseContentView(Context context) {
        super(context);
        if (getData() != null) {
            addView(createContentView());
        }
    }

    /**
     * 获取数据的方法
     */
    protected abstract Object getData();

    /**
     * 创建子View的接口
     */
    protected abstract View createContentView();
}
