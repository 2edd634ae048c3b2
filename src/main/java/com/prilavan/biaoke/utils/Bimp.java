/*
 * Static fields shared by the image-picking screens: the list of picked ImageItems and an int
 * named max. Both are global and mutable and start empty and 0.
 */
package com.prilavan.biaoke.utils;

import com.prilavan.biaoke.model.ImageItem;

import java.util.ArrayList;

/**
 * 图片选择流程共用的已选图片
 */
public class Bimp {
    public static int max = 0;

    public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<>();
}
