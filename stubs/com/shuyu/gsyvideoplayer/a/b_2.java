// Stand-in for the GSY video player's lock-button listener (ProGuard name b_2).
package com.shuyu.gsyvideoplayer.a;

import android.view.View;

public interface b_2 {
    /** The lock button was clicked; lock is the new state. */
    void a(View view, boolean lock);
}
