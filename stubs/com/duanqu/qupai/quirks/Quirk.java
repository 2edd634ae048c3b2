// Stand-in for the Qupai SDK device-quirk names.
package com.duanqu.qupai.quirks;

public enum Quirk {
    FRONT_CAMERA_PREVIEW_DATA_MIRRORED
}
