package com.prilavan.biaoke;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.prilavan.biaoke.service.NetMusicPlayerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends Backend {

    @Test
    public void launchOpensMainWithHotFeed() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.prilavan.biaoke");
        AppStart start = Robolectric.buildActivity(AppStart.class, launch).setup().get();
        Intent main = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(NetMusicPlayerService.class.getName(), shadowOf(start).getNextStartedService().getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RecyclerView feed = activity.findViewById(R.id.rv_hot);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
    }
}
