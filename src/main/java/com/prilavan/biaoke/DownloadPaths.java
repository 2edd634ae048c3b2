/*
 * Gives the Biaoke/download/ folder under external storage as one path string ending in a
 * separator.
 */
package com.prilavan.biaoke;

import android.os.Environment;

import java.io.File;

public class DownloadPaths {
    public static final String DOWNLOAD_DIR =
            Environment.getExternalStorageDirectory() + File.separator + "Biaoke" + File.separator + "download" + File.separator;
}
