// Stand-in for the JPush instrumented Activity base (ProGuard name d_2): a plain Activity.
package cn.jpush.android.b;

import android.app.Activity;

public class d_2 extends Activity {
}
