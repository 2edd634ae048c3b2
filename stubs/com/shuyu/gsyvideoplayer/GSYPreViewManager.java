// Stand-in for the GSY video player's preview manager; the stand-in plays no previews.
package com.shuyu.gsyvideoplayer;

public class GSYPreViewManager {
    private static final GSYPreViewManager INSTANCE = new GSYPreViewManager();

    /** The manager. */
    public static GSYPreViewManager instance() {
        return INSTANCE;
    }

    /** Releases the preview player: there is none in this stand-in. */
    public void releaseMediaPlayer() {
    }
}
