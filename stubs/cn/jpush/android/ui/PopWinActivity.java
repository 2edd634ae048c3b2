// Stand-in for the JPush internal pop-up window Activity: a plain Activity.
package cn.jpush.android.ui;

import android.app.Activity;

/**
 * Shows nothing in this stub, unlike the JPush pop-up window.
 */
public class PopWinActivity extends Activity {
}
