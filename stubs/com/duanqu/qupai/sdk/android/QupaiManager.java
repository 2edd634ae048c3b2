// Stand-in for the Qupai SDK entry point: hands out the one recorder service.
package com.duanqu.qupai.sdk.android;

import android.content.Context;

public class QupaiManager {

    private static QupaiService sService;

    public static synchronized QupaiService getQupaiService(Context context) {
        if (sService == null)
            sService = new QupaiService(context.getApplicationContext());
        return sService;
    }
}
