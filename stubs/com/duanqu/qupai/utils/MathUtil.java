// Stand-in for the Qupai SDK math helper.
package com.duanqu.qupai.utils;

public class MathUtil {

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
