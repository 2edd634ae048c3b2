// Stand-in for the GSY video player's preview manager (ProGuard name a_2); the stand-in plays no previews.
package com.shuyu.gsyvideoplayer;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** The manager. */
    public static a_2 a() {
        return INSTANCE;
    }

    /** Releases the preview player: there is none in this stand-in. */
    public void b() {
    }
}
