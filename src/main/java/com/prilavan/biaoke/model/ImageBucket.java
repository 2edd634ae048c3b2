/*
 * Public fields; count starts at zero and never tracks imageList's size.
 */
package com.prilavan.biaoke.model;

import java.util.List;

public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
