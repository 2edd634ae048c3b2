// Stand-in for the Qupai SDK push-log statistics model: used as a type only.
package com.duanqu.qupai.logger;

public class DataStatisticsModel {
}
