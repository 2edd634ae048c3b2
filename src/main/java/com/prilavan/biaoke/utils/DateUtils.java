/*
 * Static helpers built on SimpleDateFormat that convert between date strings, Date objects and
 * second-based epoch timestamps, compare dates, compute an age, and open Android date pickers that
 * write their result into a TextView. Several formatters are static fields shared by every caller,
 * while others are created per call from a pattern argument. Most parse helpers catch the parse
 * error and return null (or an empty string) instead of throwing, so callers must check the
 * result. The picker methods chain date2TimeStamp and timeStamp2Date: a string goes to whole
 * seconds and then back to a formatted string.
 */
package com.prilavan.biaoke.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import com.prilavan.biaoke.timepiker.DateTimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String CHINESE_DATE_PATTERN = "yyyy年MM月dd日";
    public static final String ISO_DATE_PATTERN = "yyyy-MM-dd";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TIME_PATTERN_hh = "yyyy-MM-dd hh:mm";
    public static final String DATE_TIME_PATTERN_mm = "yyyy-MM-dd HH:mm";

    public static SimpleDateFormat bdsdf = new SimpleDateFormat("yyyyMMdd");

    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");

    public static SimpleDateFormat dateTimeSdfChina = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    public static SimpleDateFormat dateTimeSdf = new SimpleDateFormat("yyyy-M-d H:mm");
    public static SimpleDateFormat dateTimeyyyyMdHHmmSdf = new SimpleDateFormat("yyyy-M-d HH:mm");

    // 年月日 时分
    public static SimpleDateFormat dateTimeMinuteSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    // 年月日 时分秒
    public static SimpleDateFormat dateTimeSecondSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // 按指定格式解析后再按同一格式输出
    public static String dateToStringParse(String date, String format) {
        if (TextUtils.isEmpty(date)) {
            return null;
        } else {
            SimpleDateFormat fmt = new SimpleDateFormat(format);
            // Parsing and then formatting with the same pattern normalises the text, because
            // lenient parsing accepts one-digit fields; a month written as 1 comes back as 01
            // under "yyyy-MM-dd".
            return fmt.format(stringToDateParse(date, format));
        }
    }

    /**
     * 字符串转日期
     */
    public static Date stringToDate(String dateStr, String format) {
        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        // Any exception is swallowed, including one from a malformed string, an invalid pattern or
        // a null input, so the method returns null in each of these cases.
        try {
            date = dateFormat.parse(dateStr);
        } catch (Exception e) {
            String error = e.getMessage();
        }
        return date;
    }

    /**
     * Same body as stringToDate; both return null when parsing fails.
     */
    public static Date stringToDateParse(String dateStr, String format) {
        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        try {
            date = dateFormat.parse(dateStr);
        } catch (Exception e) {
            String error = e.getMessage();
        }
        return date;
    }

    /**
     * 字符串时间比较
     */
    public static boolean bdDataCompare(String date_b, String date_e) {
        Date b = bdDataSimpleParse(date_b);
        Date e = bdDataSimpleParse(date_e);
        // Date.compareTo returns exactly -1, 0 or 1, so the test is true when the end date is the
        // same day as, or later than, the begin date.
        int i = e.compareTo(b);
        if (i == 0 || i == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the shared "yyyyMMdd" formatter, so input must be eight compact digits; on failure the
     * stack trace is printed and null is returned.
     */
    public static Date bdDataSimpleParse(String dateStr) {
        Date parse = null;
        try {
            parse = bdsdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parse;
    }


    /**
     * 将字符串转为时间戳
     */
    public static String date2TimeStamp(String date_str, String format) {
        String timeStamp = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            long time = sdf.parse(date_str).getTime();
            // Integer division drops the milliseconds, so 1,700,000,000,123 ms becomes
            // "1700000000"; on any failure the result stays "".
            timeStamp = String.valueOf(time / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * 比较结束日期是否不早于开始日期
     */
    public static boolean dateCompare(String date_b, String date_e) {
        // The shared "yyyy-M-d" formatter takes one- or two-digit months and days, and ignores any
        // trailing time text, so the comparison is by day only.
        Date b = simpleParse(date_b);
        Date e = simpleParse(date_e);
        if (e.compareTo(b) >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 比较结束日期是否不早于开始日期
     */
    public static boolean dateCompare(Date beginDate, Date endDate) {
        return endDate.compareTo(beginDate) >= 0;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" through dateTimeMinuteSdf, so precision is minutes. Unlike dateCompare,
     * equal times return false.
     */
    public static boolean dateCompareMinutes(String date_b, String date_e) {
        Date b = simpleParseMinutes(date_b);
        Date e = simpleParseMinutes(date_e);
        if (e.compareTo(b) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public static Date dateTimeSdfParse(String date) {
        Date parse = null;
        try {
            parse = dateTimeSdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parse;
    }

    /**
     * This default pattern has two spaces between the date and the time, so its output does not
     * match DATE_TIME_PATTERN.
     */
    public static String getCurrentTime() {
        return getCurrentTime("yyyy-MM-dd  HH:mm:ss");
    }

    public static String getCurrentTime(String format) {
        Date date = new Date();
        SimpleDateFormat sDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        String dt = sDateFormat.format(date);

        return dt;
    }

    /**
     * formate date to String
     */
    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }

    public static String dtSimpleFormat(Date date) {
        if (date == null) {
            return "";
        } else {
            return dateTimeSdf.format(date);
        }
    }

    /**
     * 根据传入生日返回年龄
     */
    public static int getAge(Date birthDate) {
        int age = 0;
        if (birthDate != null) {
            Calendar now = Calendar.getInstance();
            if (now.before(birthDate)) {
                return age;
            }
            int yearNow = now.get(Calendar.YEAR);
            int monthNow = now.get(Calendar.MONTH);
            int dayOfMonthNow = now.get(Calendar.DAY_OF_MONTH);
            now.setTime(birthDate);
            int yearBirth = now.get(Calendar.YEAR);
            int monthBirth = now.get(Calendar.MONTH);
            int dayOfMonthBirth = now.get(Calendar.DAY_OF_MONTH);

            // Start from the difference in calendar years, then subtract one if this year's
            // birthday is still ahead: month 2, day 10 now against month 2, day 12 at birth loses
            // a year. Zero-based months only matter relative to each other.
            age = yearNow - yearBirth;
            if (monthNow <= monthBirth) {
                if (monthNow == monthBirth) {
                    if (dayOfMonthNow < dayOfMonthBirth) {
                        age--;
                    }
                } else {
                    age--;
                }
            }
        }
        // Clamping keeps a birth date in the future from producing a negative age.
        return age > 0 ? age : 0;
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static String getFullSimpleNowDateFormatDate() {
        return getFormatDate(ISO_DATE_PATTERN, getNowDate());
    }

    /**
     * Returns null rather than throwing when the pattern is invalid or formatting fails.
     */
    public static String getFormatDate(String format, Date date) {
        String returnDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            returnDate = sdf.format(date);
        } catch (Exception e) {
            String error = e.getMessage();
        }
        return returnDate;
    }


    public static String simpleFormat(Date date) {
        if (date == null) {
            return "";
        } else {
            return sdf.format(date);
        }
    }

    public static String simpleFormat(Date date, SimpleDateFormat dateFormat) {
        if (date == null) {
            return "";
        } else {
            return dateFormat.format(date);
        }
    }

    /**
     * Despite its name, this overload parses the string with the given formatter and returns null
     * on failure.
     */
    public static Date simpleFormat(String date, SimpleDateFormat dateFormat) {
        Date parse = null;
        try {
            parse = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parse;
    }

    public static String simpleFormatChinaDateTime(String date, SimpleDateFormat dateFormat) {
        String dt = "";
        try {
            if (date == null) {
                dt = "";
            } else {
                // The input must match the "yyyy年MM月dd日 HH:mm" pattern of dateTimeSdfChina. The
                // parsed value is then re-rendered with dateFormat, and any failure leaves the
                // result as "".
                dt = dateFormat.format(dateTimeSdfChina.parse(date));
            }
        } catch (Exception ex) {

        }
        return dt;
    }

    public static Date simpleParse(String dateStr) {
        Date parse = null;
        try {
            parse = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parse;
    }

    public static Date simpleParse(String dateStr, SimpleDateFormat dateFormat) {
        Date parse = null;
        try {
            parse = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parse;
    }

    public static Date simpleParseMinutes(String dateStr) {
        Date parse = null;
        try {
            parse = dateTimeMinuteSdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parse;
    }

    /**
     * 时间戳转换时间
     *
     * @param timestamp 时间戳
     * @param timePattern 时间格式
     * @return String 日期时间
     */
    public static String timeStamp2Date(String timestamp, String timePattern) {
        // The literal text "null" is treated like a missing value, so a serialised null gives an
        // empty string.
        if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null")) {
            return "";
        }
        if (timePattern == null || timePattern.isEmpty()) {
            timePattern = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(timePattern);
        // Seconds become milliseconds by appending three zeros to the text. "1700000000" parses as
        // 1700000000000, and a negative value such as "-5" becomes -5000. Text that is not numeric
        // throws NumberFormatException.
        return sdf.format(new Date(Long.valueOf(timestamp + "000")));
    }


    public static void showDate(final TextView tv, Context context) {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on the date already shown when the text parses as "yyyy-MM-dd";
        // otherwise it opens on today.
        Date shown = tv == null ? null : stringToDate(WidgetsKit.getTextContent(tv), "yyyy-MM-dd");
        if (shown != null) {
            calendar.setTime(shown);
        }
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Months are shifted from zero-based to one-based and are not zero-padded, so
                // month index 0 is written as "1". The result fits the "yyyy-M-d" pattern of sdf.
                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                tv.setText(date);
            }
        };
        new DatePickerDialog(context, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Durations in milliseconds: 1000, 60,000 and 3,600,000.
     */
    public final static class TimeConstant {
        public static final long onesecond = 1000;
        public static final long oneminute = 60 * onesecond;
        public static final long onehour = 60 * oneminute;
    }


    public static void showDatePikerAndSetDate(Context context, final TextView v, int state) {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String nowTime = sdf.format(d);
        String nowStamp = DateUtils.date2TimeStamp(nowTime, "yyyy-MM-dd HH:mm");
        // stamp2050 and stamp2000 are seconds since the epoch, taken in the default time zone.
        String stamp2050 = DateUtils.date2TimeStamp("2050-01-01 08:00", "yyyy-MM-dd HH:mm");
        String stamp2000 = DateUtils.date2TimeStamp("2000-01-01 08:00", "yyyy-MM-dd HH:mm");
        long seconds2050 = Long.parseLong(stamp2050);
        long seconds2000 = Long.parseLong(stamp2000);
        long nowSeconds = Long.parseLong(nowStamp);
        // Each difference between now and a fixed stamp is formatted as if it were seconds since
        // the epoch. While now is before the 2050 stamp that difference is negative, which
        // timeStamp2Date still converts correctly. These two strings and nowTime are the picker's
        // bounds arguments.
        String oldStr = DateUtils.timeStamp2Date((nowSeconds - seconds2050) + "", "yyyy-MM-dd HH:mm");
        String newStr = DateUtils.timeStamp2Date((nowSeconds - seconds2000) + "", "yyyy-MM-dd HH:mm");
        DateTimePicker dpkView = new DateTimePicker(context, new DateTimePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Going through seconds and back drops the hour and minute, leaving only
                // "yyyy-MM-dd". If the picked text does not match "yyyy-MM-dd HH:mm", the seconds
                // string is "", and the TextView is cleared.
                String date = DateUtils.timeStamp2Date(date2TimeStamp(time, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd");
                v.setText(date);
            }
        }, oldStr, nowTime, newStr);
        // 控制时间粒度
        dpkView.setGranularity(DateTimePicker.Granularity.YEAR,
                DateTimePicker.Granularity.MONTH,
                DateTimePicker.Granularity.DAY);
        // 显示时间控件
        dpkView.show();
    }

    public static void showDatePikerAndSetAge(Context context, final TextView v, int state) {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String nowTime = sdf.format(d);
        String nowStamp = DateUtils.date2TimeStamp(nowTime, "yyyy-MM-dd HH:mm");
        String stamp2050 = DateUtils.date2TimeStamp("2050-01-01 08:00", "yyyy-MM-dd HH:mm");
        String stamp2000 = DateUtils.date2TimeStamp("2000-01-01 08:00", "yyyy-MM-dd HH:mm");
        long seconds2050 = Long.parseLong(stamp2050);
        long seconds2000 = Long.parseLong(stamp2000);
        final long nowSeconds = Long.parseLong(nowStamp);
        String oldStr = DateUtils.timeStamp2Date((nowSeconds - seconds2050) + "", "yyyy-MM-dd HH:mm");
        String newStr = DateUtils.timeStamp2Date((nowSeconds - seconds2000) + "", "yyyy-MM-dd HH:mm");
        DateTimePicker dpkView = new DateTimePicker(context, new DateTimePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Long.parseLong throws NumberFormatException if date2TimeStamp returned "" for an
                // unparseable pick.
                long pickedSeconds = Long.parseLong(date2TimeStamp(time,"yyyy-MM-dd HH:mm"));
                // The gap between now and the picked moment is formatted as a date after the
                // epoch. Its year minus 1970 is the number of whole years elapsed: a 25-year gap
                // lands in 1995 and gives 25.
                String date = DateUtils.timeStamp2Date(nowSeconds - pickedSeconds + "", "yyyy-MM-dd HH:mm");
                String s = date.subSequence(0, 4).toString();
                int i = Integer.parseInt(s);
                // A pick in the future gives a negative gap and a year before 1970, and the
                // absolute value still yields a positive count, e.g. 1968 gives 2.
                int abs = Math.abs(1970 - i);
                v.setText(abs + "岁");
            }
        }, oldStr, nowTime, newStr);
        // 控制时间粒度
        dpkView.setGranularity(DateTimePicker.Granularity.YEAR,
                DateTimePicker.Granularity.MONTH,
                DateTimePicker.Granularity.DAY);
        // 显示时间控件
        dpkView.show();
    }

}
