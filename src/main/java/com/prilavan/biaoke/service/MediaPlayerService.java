/*
 * A started, not bound, service: launch starts it through the explicit intent from createIntent,
 * onBind returns null so clients cannot bind, and getPlayer exposes one static IMediaPlayer field
 * shared by every caller.
 */
package com.prilavan.biaoke.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MediaPlayerService extends Service {

    private static IMediaPlayer player;


    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }


    public static void launch(Context context) {
        context.startService(createIntent(context));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MediaPlayerService.class);
    }

    public static IMediaPlayer getPlayer() {
        return player;
    }
}
