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
        Intent launcher = createIntent(context);
        context.startService(launcher);
    }

    public static Intent createIntent(Context context) {
        Intent i = new Intent(context, MediaPlayerService.class);
        return i;
    }

    public static IMediaPlayer getPlayer() {
        return player;
    }
}
