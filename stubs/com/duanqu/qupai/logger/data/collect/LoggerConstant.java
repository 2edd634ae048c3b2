// Stand-in for the Qupai SDK logger constants: the debug switch.
package com.duanqu.qupai.logger.data.collect;

public class LoggerConstant {

    public static boolean DEBUG = false;
}
