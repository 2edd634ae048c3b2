/*
 * Single callback that hands back a result object of any type.
 */
package com.prilavan.biaoke.callback;

/**
 * Result callback from DownloadService to its caller.
 */
public interface BackResultCallback {
    void onBackResult(Object object);
}
