// Stand-in for the GSY video player's orientation helper (ProGuard name e): turns the Activity between portrait and landscape.
package com.shuyu.gsyvideoplayer.c;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.d_2;

public class e {
    private final Activity activity;
    private boolean enable = true;

    public e(Activity activity, d_2 player) {
        this.activity = activity;
    }

    /** Enables or disables turning with the device (no sensor is read in this stand-in). */
    public void a(boolean enable) {
        this.enable = enable;
    }

    /** Turns to landscape, or back to portrait when already landscape. */
    public void a() {
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /** Turns back to portrait when landscape. */
    public void b() {
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Releases the orientation listener: there is none in this stand-in. */
    public void c() {
    }
}
