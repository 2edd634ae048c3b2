/*
 * Shortens integer counts for display. Each method picks a unit from strict greater-than
 * thresholds and prints one truncated decimal digit. Both methods write the shared static
 * formatResult and return it.
 */
package com.prilavan.biaoke.utils;

public class FormatNumber {
    static String formatResult = "";

    /** 格式化标币数量 */
    public static String formatBiaoBi(int biaobi)
    {
        // One truncated decimal with no rounding. For example, 123456789 gives "1.2 YB".
        if (biaobi>100000000){
            formatResult = biaobi/100000000 +"."+ biaobi%100000000/10000000 +" YB";
        }else if (biaobi>10000000){
            formatResult = biaobi/10000000 +"."+ biaobi%10000000/1000000 +" KWB";
        }
        else if (biaobi>1000000){
            formatResult = biaobi/1000000 +"."+ biaobi%1000000/100000 +" MB";
        }else if (biaobi>10000){
            // Above 10000 this branch divides by 1000, so 25000 gives "25.0 KB" and 999999 gives
            // "999.9 KB". A value of 10000 or less prints as a plain count, such as "10000 B".
            formatResult = biaobi/1000 +"."+ biaobi%1000/100 +" KB";
        }else {
            formatResult = biaobi + " B";
        }
        return formatResult;
    }

    /** 格式化数字，按亿、千万、百万、万缩写 */
    public static String formatNum(int num)
    {
        // The thresholds are strict, so exactly 100000000 gives "10.0千万". Digits are truncated,
        // not rounded, so 1990000 gives "1.9百万".
        if (num>100000000){
            formatResult = num/100000000 +"."+ num%100000000/10000000 +"亿";
        }else if (num>10000000){
            // For 12345678: 12345678/10000000 = 1, then 2345678/1000000 = 2, giving "1.2千万".
            formatResult = num/10000000 +"."+ num%10000000/1000000 +"千万";
        }else if (num>1000000){
            formatResult = num/1000000 +"."+ num%1000000/100000 +"百万";
        }else if (num>100000){
            // 250000 gives "25.0万". Values of 10000 or less print unchanged.
            formatResult = num/10000 +"."+ num%10000/1000 +"万";
        }else if (num>10000){
            formatResult = num/10000 +"."+ num%10000/1000 +"万";
        }else {
            // Negative values fail every test and print unchanged, so -5 gives "-5".
            formatResult = num + "";
        }
        return formatResult;
    }
}
