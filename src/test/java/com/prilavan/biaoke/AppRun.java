/*
 * Starts the app as the launcher would and passes the first-run guide. It then waits for the home
 * feed and prints the text the home screen shows. It asserts nothing itself and only fails if the
 * feed never fills.
 */
package com.prilavan.biaoke;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: the server stand-in and the app as the launcher starts it, through the first-run guide; prints what the home screen shows. */
public class AppRun extends Backend {

    @Test
    public void run() {
        System.out.println("server on port " + server.port());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.prilavan.biaoke");
        AppStart start = Robolectric.buildActivity(AppStart.class, launch).setup().get();
        // Builds home from the intent that StartTest.finishGuide returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.finishGuide(start)).setup().get();
        RecyclerView feed = main.findViewById(R.id.rv_hot);
        // Waits for the feed adapter to hold more than one item.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
        // Measuring and laying out at 1080 by 5000 pixels makes the RecyclerView create row views,
        // which print can then reach.
        feed.measure(0, 0);
        feed.layout(0, 0, 1080, 5000);
        print(main.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first and skips any subtree that is not visible. It prints the
     * text of each nonempty TextView, buttons included.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
