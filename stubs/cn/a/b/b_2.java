// Stand-in for the ShareSDK one-key share panel (ProGuard name b_2): records what would be shared and shows it in a Toast.
package cn.a.b;

import android.content.Context;
import android.widget.Toast;

public class b_2 {
    public boolean ssoDisabled;
    public String title;
    public String titleUrl;
    public String text;
    public String url;
    public String comment;
    public String site;
    public String siteUrl;

    /** Disables single sign-on when authorising. */
    public void a() {
        ssoDisabled = true;
    }

    public void a(String title) {
        this.title = title;
    }

    public void b(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void c(String text) {
        this.text = text;
    }

    public void d(String url) {
        this.url = url;
    }

    public void e(String comment) {
        this.comment = comment;
    }

    public void f(String site) {
        this.site = site;
    }

    public void g(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /** Shows what would be shared (works with any Context, the application's too). */
    public void a(Context context) {
        StringBuilder shown = new StringBuilder();
        for (String part : new String[]{title, text, url, comment, site}) {
            if (part != null) shown.append(shown.length() > 0 ? "\n" : "").append(part);
        }
        Toast.makeText(context, shown.toString(), Toast.LENGTH_LONG).show();
    }
}
