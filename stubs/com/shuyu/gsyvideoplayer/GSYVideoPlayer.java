// Stand-in for the GSY video player View: plays the URL it is given through android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

import java.io.File;

public class GSYVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    /** The player that plays now, and the one shown full screen. */
    private static GSYVideoPlayer playing;
    private static GSYVideoPlayer fullscreenPlayer;

    private final SurfaceView surfaceView;
    private final FrameLayout thumbContainer;
    private final ImageView startButton;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final ImageView lockButton;
    private final TextView titleTextView;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean pausedByScreen;
    private String url;
    private Object[] objects;
    private StandardVideoAllCallBack callBack;
    private LockClickListener lockClickListener;
    private boolean fullscreen;
    private boolean locked;
    private boolean needLockFull;
    private boolean isTouchWiget;
    private boolean rotateViewAuto;
    private boolean lockLand;
    private boolean showFullAnimation;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        // Only a surface, a cover area, a title bar and start, full-screen and lock buttons are
        // built here; the library's standard player also has a seek bar, time texts and gesture
        // dialogs.
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(0xFFFFFFFF);
        top.addView(titleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        lockButton = new ImageView(context);
        lockButton.setImageResource(android.R.drawable.ic_lock_lock);
        lockButton.setVisibility(GONE);
        addView(lockButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking here only flips the flag and tells the listener; the library also hides
                // the controls and ignores touches while locked.
                locked = !locked;
                if (lockClickListener != null) lockClickListener.onClick(v, locked);
            }
        });
    }

    /** The URL to play and the title (objects[0]); this stand-in keeps no cache. */
    public void setUp(String url, boolean cacheWithPlay, File cachePath, Object... objects) {
        this.url = url;
        this.objects = objects;
        if (objects != null && objects.length > 0 && objects[0] != null) {
            titleTextView.setText(objects[0].toString());
        }
    }

    private void clickStart() {
        if (url == null || url.isEmpty()) {
            if (callBack != null) callBack.onClickStartError(url, objects);
            return;
        }
        // No start, pause or resume by this button reaches the callback here; the library reports
        // them through onClickStartIcon, onClickStop and onClickResume.
        if (mediaPlayer != null && prepared) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                startButton.setImageResource(android.R.drawable.ic_media_play);
            } else {
                mediaPlayer.start();
                startButton.setImageResource(android.R.drawable.ic_media_pause);
            }
            return;
        }
        if (mediaPlayer != null) return;
        if (playing != null && playing != this) playing.release();
        playing = this;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
                thumbContainer.setVisibility(GONE);
                startButton.setImageResource(android.R.drawable.ic_media_pause);
                if (callBack != null) callBack.onPrepared(url, objects);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                startButton.setImageResource(android.R.drawable.ic_media_play);
                if (callBack != null) callBack.onAutoComplete(url, objects);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Errors only release the player here; the library also calls onPlayError on the
                // callback.
                release();
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) mediaPlayer.setDisplay(surfaceView.getHolder());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    /** Stops and frees the media player and shows the cover again. */
    public void release() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        prepared = false;
        pausedByScreen = false;
        if (playing == this) playing = null;
        thumbContainer.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** onVideoPause: pauses a playing video, to go on at onVideoResume. */
    public void onVideoPause() {
        if (mediaPlayer == null || !prepared || !mediaPlayer.isPlaying()) return;
        mediaPlayer.pause();
        pausedByScreen = true;
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    /** onVideoResume: goes on with a video that onVideoPause paused. */
    public void onVideoResume() {
        if (!pausedByScreen || mediaPlayer == null) return;
        pausedByScreen = false;
        mediaPlayer.start();
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    /** Frees the player that plays now. */
    public static void releaseAllVideos() {
        if (playing != null) playing.release();
    }

    /** Moves this player over the Activity's content, optionally hiding the status bar. */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullscreen) return;
        // The actionBar argument is ignored and this same view moves into the content; the library
        // hides the action bar when asked and builds a second player of the same class there,
        // which it returns.
        Activity activity = (Activity) context;
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullscreen = true;
        fullscreenPlayer = this;
        lockButton.setVisibility(needLockFull ? VISIBLE : GONE);
    }

    /** Leaves full screen; false when no player is full screen. */
    public static boolean backFromWindowFull(Context context) {
        if (fullscreenPlayer == null) return false;
        fullscreenPlayer.quitFullscreen(context);
        return true;
    }

    /** Puts the player back where it was and calls onQuitFullscreen on the callback. */
    private void quitFullscreen(Context context) {
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        fullscreen = false;
        fullscreenPlayer = null;
        locked = false;
        lockButton.setVisibility(GONE);
        if (callBack != null) callBack.onQuitFullscreen(url, objects);
    }

    /** Whether this player is full screen. */
    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * This and the next three setters only store flags that nothing here reads; in the library
     * isTouchWiget enables touch seeking, volume and brightness, and rotateViewAuto lets the
     * screen turn with the device.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) mediaPlayer.setDisplay(null);
    }
}
