// Stand-in for the Qupai SDK device-quirk table: the stand-in device has no quirks.
package com.duanqu.qupai.quirks;

import java.util.EnumSet;

public class QuirksStorage {

    private static final EnumSet<Quirk> QUIRKS = EnumSet.noneOf(Quirk.class);

    public static boolean getBoolean(Quirk quirk) {
        return QUIRKS.contains(quirk);
    }
}
