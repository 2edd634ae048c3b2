// Stand-in for a JCore internal class (ProGuard name e inside the vendor jar); no push service runs here.
package cn.jiguang.b;

import android.content.Context;
import android.os.Bundle;

import cn.jpush.android.util.Logger;

public class e {
    /** Whether the service can be called in this process: yes, there is no separate service process. */
    public static boolean a() {
        return true;
    }

    /** Sends an action to the push service; there is none, so it is only logged. */
    public static void a(Context context, String sdkType, Bundle params) {
        Logger.debug("JCore", sdkType + " " + params);
    }

    /** Whether notifications open the pop-up Activity instead of the receiver. */
    public static boolean j() {
        return false;
    }
}
