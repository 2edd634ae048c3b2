/*
 * Converts dp to pixels using the display density, rounding to nearest: 3 dp at density 1.5 gives
 * 5 px.
 */
package com.prilavan.biaoke.emoji;

import com.prilavan.biaoke.base.BaseApplication;

public class DpUtil {

    /**
     * dp转px
     */
    public static int dpToPx( float dpValue ) {
        final float scale = BaseApplication.getAppResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5f);
    }
}
