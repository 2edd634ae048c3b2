/*
 * Pairs a file path with a bitmap that is decoded lazily and cached; getBitmap decodes once, and
 * later calls return the cached result.
 */
package com.prilavan.biaoke.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * One picked image: its file path and, once needed, its bitmap.
 */
public class ImageItem {
    private String imagePath;
    private Bitmap bitmap;

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Changing the path does not drop a bitmap already decoded or set.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Decodes the file on first use, scaled down to at most 1024 px a side.
     */
    public Bitmap getBitmap() {
        if (bitmap == null && imagePath != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size into outWidth and outHeight; no pixels are
            // allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits. A 3000x2000 file gives 3000,
            // then 1500, then 750 at size 4, so it decodes to about 750x500.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1024) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // If this decode fails, the field stays null and the next call tries again.
            bitmap = BitmapFactory.decodeFile(imagePath, options);
        }
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
