/*
 * Detaches a view from its parent; a null view, or a parent that is not a ViewGroup such as the
 * null parent of a detached view, leaves it alone.
 */
package com.prilavan.biaoke.utils;

import android.view.View;
import android.view.ViewGroup;

public class CommonUtils {

    /**
     * 把View从它的父布局中移除
     */
    public static void removeSelfFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
