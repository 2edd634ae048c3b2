// Stand-in for the JPush alias/tags result callback (ProGuard name h).
package cn.jpush.android.notification;

import java.util.Set;

public interface h {
    void a(int code, String alias, Set<String> tags);
}
