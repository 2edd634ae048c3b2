/*
 * Drives the app from its launcher entry through the first-run guide, the restored login and
 * location, and the launch music service, using Robolectric controllers and shadows. start()
 * builds the launcher activity, and finishGuide() pages the guide to its end and returns the
 * intent the guide fires. A launch has to go through finishGuide once before a second start() can
 * skip the guide. Saved prefs, permissions, the location provider and the MediaPlayer shadow are
 * prepared before start(), so they are already in place when the launch reads them.
 */
package com.prilavan.biaoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilavan.biaoke.activity.ExchangeActivity;
import com.prilavan.biaoke.activity.FristInActivity;
import com.prilavan.biaoke.service.NetMusicPlayerService;

import java.time.Duration;
import java.util.Stack;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

public class StartTest extends Backend {

    static AppStart start() {
        // Hands AppStart the package's launch intent, as the launcher would. setup() takes it
        // through create, start, post-create, resume and visible, so its launch work has run by
        // the time this returns.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.prilavan.biaoke");
        return Robolectric.buildActivity(AppStart.class, launch).setup().get();
    }

    /** The guide that a launch opens first: taps the button on its last page and returns what that starts. */
    static Intent finishGuide(AppStart start) {
        FristInActivity guide = next(start, FristInActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_1);
        // Exactly five pages are expected, so index 4 below is the last one.
        assertEquals(5, pager.getAdapter().getCount());
        // false jumps straight to the page with no scroll animation left pending. Idling the main
        // looper then lets the pager attach and lay out the pages around the new item.
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        // A ViewPager's children are in the order they were added, not in page order. Every
        // attached page is therefore searched, and only a visible button is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.tv_button);
            if (button.getVisibility() == View.VISIBLE) button.performClick();
        }
        // The last page's button must finish the guide. The next intent is read from the guide's
        // shadow because the guide, not AppStart, starts the following screen.
        assertTrue(guide.isFinishing());
        return shadowOf(guide).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheGuideLaterOnesRestoreLoginAndLocationAndOpenMain() {
        Application app = RuntimeEnvironment.getApplication();
        // A stored success code of 200 and a uid make the launch act as if a user had logged in
        // before. Mode 0 is MODE_PRIVATE, and commit() writes synchronously, so the value is there
        // before start().
        app.getSharedPreferences("savelogininformation", 0).edit().putInt("success", 200).putString("uid", "102").commit();
        // Both location permissions and an enabled network provider are needed for the simulated
        // network fix below to be delivered.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // a fresh install shows the guide first; later launches go straight to the home screen
        assertEquals(MainActivity.class.getName(), finishGuide(start()).getComponent().getClassName());
        // This is a second launch after the guide was finished, so the next started activity must
        // come from AppStart itself.
        AppStart start = start();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        // 23.125 and 113.25 are exact binary fractions, so the doubles print back as exactly the
        // strings compared below.
        fix.setLatitude(23.125);
        fix.setLongitude(113.25);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        // Idling delivers the simulated fix on the main looper before AppConfig is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("23.125", AppConfig.latitude);
        assertEquals("113.25", AppConfig.longitude);
        Intent main = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // AppStart must also start the music service.
        assertEquals(NetMusicPlayerService.class.getName(), shadowOf(start).getNextStartedService().getComponent().getClassName());
        // MainActivity is built from the intent AppStart sent, so any extras it carries reach the
        // screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // the restored user is logged in: the drawer asks the server for user 102
        waitFor(() -> activity.tvName.getText().toString().equals("小雨"));
        RecyclerView feed = activity.findViewById(R.id.rv_hot);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
    }

    @Test
    public void aClosedScreenLeavesTheActivityStack() {
        ActivityController<ExchangeActivity> screen = Robolectric.buildActivity(ExchangeActivity.class).setup();
        // activityStack is a private static field and is read by reflection. This holds a
        // reference to the stack, so later changes show through it.
        Stack<Activity> stack = ReflectionHelpers.getStaticField(ActivityStack.class, "activityStack");
        assertTrue(stack.contains(screen.get()));
        // Pause, stop and destroy are driven in the order Android closes a screen. The screen must
        // have left the stack by the end.
        screen.pause().stop().destroy();
        assertFalse(stack.contains(screen.get()));
    }

    @Test
    public void launchMusicPlaysOnceThenReleasesThePlayer() throws Exception {
        // the player knows only the bytes of mainmusic.mp3 inside the package
        long start = RuntimeEnvironment.getApplication().getAssets().openFd("mainmusic.mp3").getStartOffset();
        // Every file-descriptor data source is keyed as "at <offset>".
        DataSource.setFileDescriptorTransform((fd, offset) -> "at " + offset);
        // Only the asset's key gets media info: a 3000 ms clip with no preparation delay. Any
        // other source gets null.
        ShadowMediaPlayer.setMediaInfoProvider(source -> source.equals(DataSource.toDataSource("at " + start))
                ? new ShadowMediaPlayer.MediaInfo(3000, 0) : null);
        // The service is built from the intent a fresh launch recorded. startCommand(0, 1) passes
        // no flags and start id 1.
        Intent music = shadowOf(start()).getNextStartedService();
        NetMusicPlayerService service = Robolectric.buildService(NetMusicPlayerService.class, music)
                .create().startCommand(0, 1).get();
        MediaPlayer player = service.mediaPlayer;
        // Idling lets any work the player posted to the main looper run before playback is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        // Four seconds runs past the 3000 ms clip, so playback completes. The service must then
        // release the player (END) and clear its field, which makes the launch music play once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(service.mediaPlayer);
    }

    @Test
    public void restartingOrDestroyingTheMusicServiceReleasesItsPlayer() {
        ServiceController<NetMusicPlayerService> music = Robolectric.buildService(NetMusicPlayerService.class).create().startCommand(0, 1);
        MediaPlayer first = music.get().mediaPlayer;
        // A second start command, with start id 2, must release the first player before it makes
        // another.
        music.startCommand(0, 2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MediaPlayer second = music.get().mediaPlayer;
        // Destroying the service must release whichever player is current.
        music.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }
}
