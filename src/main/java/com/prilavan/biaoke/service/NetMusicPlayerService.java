/*
 * Plays the bundled asset mainmusic.mp3 once per start request. onStartCommand discards any
 * earlier MediaPlayer and builds a new one, prepareMainMusic loads the asset and starts playback
 * when asynchronous preparation finishes, and completion or onDestroy releases the player. The
 * service can only be started, not bound.
 */
package com.prilavan.biaoke.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

public class NetMusicPlayerService extends Service {
    public MediaPlayer mediaPlayer;
    private static final String packageName = NetMusicPlayerService.class.getPackage().getName();
    @Override
    public IBinder onBind(Intent intent) {

        // Binding always fails with this exception, so clients must use startService.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Releasing first stops any playback still running, so a second start replays the track
        // from the beginning instead of layering two players.
        if(mediaPlayer!=null){
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        prepareMainMusic();
        return super.onStartCommand(intent, flags, startId);
    }

    protected void prepareMainMusic(){
        try {
            if(mediaPlayer!=null){
                mediaPlayer.reset();
                AssetFileDescriptor music = getAssets().openFd("mainmusic.mp3");
                // openFd gives a descriptor into the packed app file, so the offset and length
                // pick out just the asset's bytes.
                mediaPlayer.setDataSource(music.getFileDescriptor(), music.getStartOffset(), music.getLength());
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if(mp!=null){
                            mp.release();
                            // Nulling the field lets onDestroy and the next start skip a second
                            // release of this finished player.
                            mediaPlayer=null;
                        }
                    }
                });
            }
        } catch (Exception e) {
            // A missing asset or a setup failure is only printed; the service keeps running with
            // no sound.
            e.printStackTrace();
        }


    }
}
