// Stand-in for the ShareSDK one-key share panel: records what would be shared and shows it in a Toast.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

public class OnekeyShare {
    public boolean ssoDisabled;
    public String title;
    public String titleUrl;
    public String text;
    public String url;
    public String comment;
    public String site;
    public String siteUrl;

    /** Disables single sign-on when authorising. */
    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /** Shows what would be shared (works with any Context, the application's too). */
    public void show(Context context) {
        // Toasts the non-null title, text, url, comment and site, one per line, where OnekeyShare
        // opens a platform picker; titleUrl and siteUrl go unused.
        StringBuilder shown = new StringBuilder();
        for (String part : new String[]{title, text, url, comment, site}) {
            if (part != null) shown.append(shown.length() > 0 ? "\n" : "").append(part);
        }
        Toast.makeText(context, shown.toString(), Toast.LENGTH_LONG).show();
    }
}
