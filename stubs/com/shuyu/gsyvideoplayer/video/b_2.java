// Stand-in for the GSY standard video player (ProGuard name b_2): the player View plus leaving full screen.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.d_2;

public class b_2 extends d_2 {

    public b_2(Context context) {
        super(context);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** backFromWindowFull: leaves full screen; false when no player is full screen. */
    public static boolean b(Context context) {
        return backFromWindowFull(context);
    }
}
