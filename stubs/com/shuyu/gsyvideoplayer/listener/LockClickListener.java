// Stand-in for the GSY video player's lock-button listener.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    /** The lock button was clicked; lock is the new state. */
    void onClick(View view, boolean lock);
}
