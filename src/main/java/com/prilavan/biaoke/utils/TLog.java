/*
 * Wraps android.util.Log so that each level writes under one fixed tag, or a tag the caller gives,
 * and only while DEBUG is true.
 */
package com.prilavan.biaoke.utils;

import android.util.Log;

public class TLog {

	public static final String LOG_TAG = "SIMICO";

    /**
     * Public and non-final, so setting it to false at runtime silences every method below.
     */
    public static boolean DEBUG = true;

	public static final void error(String msg) {
		if(DEBUG)
			Log.e(LOG_TAG, "" + msg);
	}

    public static final void analytics(String msg) {
        if(DEBUG)
            Log.d(LOG_TAG, msg);
    }

	public static final void warn(String msg) {
		if(DEBUG)
			Log.w(LOG_TAG, msg);
	}

	public static final void log(String msg) {
		if(DEBUG)
			Log.i(LOG_TAG, msg);
	}

	public static final void log(String tag, String msg) {
		if(DEBUG)
			Log.i(tag, msg);
	}

	public static final void logv(String msg) {
		if(DEBUG)
			Log.v(LOG_TAG, msg);
	}
}
