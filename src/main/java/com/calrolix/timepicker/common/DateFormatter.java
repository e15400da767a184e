/*
 * Date and duration helpers built on SimpleDateFormat, Calendar and the default time zone. A
 * single stateless instance is created on first use, and each method makes its own formatter, so
 * no formatter is shared between calls. getDayRange formats the local date and parses its midnight
 * back through parseTime. The duration methods split milliseconds into days, hours, minutes and
 * seconds, then show the two largest units with suffixes from string resources.
 */
package com.calrolix.timepicker.common;

import android.content.Context;

import com.calrolix.timepicker.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatter {
    private static DateFormatter instance;

    private DateFormatter() {

    }

    public static DateFormatter getInstance() {
        if (instance == null) {
            instance = new DateFormatter();
        }
        return instance;
    }

    /**
     * @param times
     *            毫秒数
     * @return 按本地时区计算的天数
     */
    private static long getDayNumber(long times) {
        // Adds the zone offset at that instant before dividing by 86,400,000, so the day number
        // changes at local midnight. For example, 16:00 UTC at offset +8h falls on the next local
        // day.
        return (times + TimeZone.getDefault().getOffset(times)) / 86400000L;
    }

    public String formatDate(long millis, String dateFormat) {
        Date date = new Date(millis);
        // Uses the caller's pattern with the default locale and time zone.
        SimpleDateFormat dateFormat1 = new SimpleDateFormat(dateFormat);
        return dateFormat1.format(date);
    }

    public String format(long millis, String dateFormat) {
        return formatDate(millis, dateFormat);
    }


    public boolean isSameDay(long t1, long t2) {
        long interval = t1 - t2;
        // Pairs 24 hours or more apart fail fast; closer pairs are then compared by local day
        // number. For example, 23:59 and 00:01 the next day are only two minutes apart but are
        // still not the same day.
        return interval < 86400000L && interval > -86400000L && getDayNumber(t1) == getDayNumber(t2);
    }

    /**
     * 时间戳转化成string
     *
     * @param millis
     * @param dateFormat
     * @return
     */
    public String formatMillis(long millis, String dateFormat) {
        String  strTime = "";
        // An invalid pattern throws here, outside the try.
        SimpleDateFormat dateFormat1 = new SimpleDateFormat(dateFormat);
        try {

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(millis);
            strTime = dateFormat1.format(cal.getTime());
            return strTime;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally gives the formatted text on success, or "" if formatting
            // threw.
            return strTime;
        }
    }

    /**
     * 返回 long[0] startOfDay & long[1] endOfDay
     *
     * @param completeDate 一天内的某一时刻取该天的范围
     * @return
     */
    public long[] getDayRange(long completeDate) {
        //得到日历
        Calendar calendar = Calendar.getInstance();
        //把当前时间赋给日历
        calendar.setTimeInMillis(completeDate);
        // Keeps only the local date part, so parsing it with a 00:00:00 time yields that day's
        // local midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String onlyDateStr = sdf.format(calendar.getTime()); // 当前时间的日期部分

        long startOfDay = parseTime(onlyDateStr + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
        long[] longs = new long[2];
        longs[0] = startOfDay;
        // The end is the start plus 86,400,000 ms.
        longs[1] = startOfDay + 1000 * 60 * 60 * 24;
        return longs;
    }

    /**
     * 将字符串转为时间戳
     *
     * @param timeString
     * @param dateFormat
     * @return
     */
    public long parseTime(String timeString, String dateFormat) {
        // Stays -1 if the text doesn't match the pattern.
        long timestamp = -1;
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        System.out.println(timeString);
        try {
            Date date = format.parse(timeString);
            timestamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * Each unit is padded to two digits when under 10. For example, 3,723,000 ms gives day 0, hour
     * 1, minute 2 and second 3. Hour is above 0, so the result is "01" plus the hour suffix, then
     * "02" plus the minute suffix.
     */
    public String formatDuration(Context context, long duration) {
        // 天
        long day = duration / (24 * 60 * 60 * 1000);
        // 时
        long hour = (duration / (60 * 60 * 1000) - day * 24);
        // 分
        long min = ((duration / (60 * 1000)) - day * 24 * 60 - hour * 60);
        // 秒
        long s = (duration / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        long sss = (duration - day * 24 * 60 * 60 * 1000
                - hour * 60 * 60 * 1000 - min * 60 * 1000 - s * 1000);

        String strDay = day < 10 ? "0" + day : day + "";
        String strHour = hour < 10 ? "0" + hour : hour + "";
        String strMinute = min < 10 ? "0" + min : min + "";
        String strSecond = s < 10 ? "0" + s : s + "";
        String strMillisecond = sss < 10 ? "0" + sss : sss + "";
        strMillisecond = sss < 100 ? "0" + strMillisecond : strMillisecond + "";

        String timeArry;
        if (day > 0) {
            // With at least one day, only days and hours are shown. For example, 90,000,000 ms
            // gives "01" days and "01" hours.
            timeArry = strDay + context.getString(R.string.str_day) + strHour + context.getString(R.string.str_hour);
        } else if (hour > 0) {
            timeArry = strHour + context.getString(R.string.str_hour) + strMinute + context.getString(R.string.str_minute);
        } else {
            timeArry = strMinute + context.getString(R.string.str_minute) + strSecond + context.getString(R.string.str_second);
        }
        return timeArry;
    }

    /**
     * With formatDay true, it returns only the whole day count, unpadded: 90,000,000 ms gives "1".
     * With false, it formats the same way as formatDuration.
     */
    public static String formatDurationOrDays(Context context, long duration, boolean formatDay) {
        // 天
        long day = duration / (24 * 60 * 60 * 1000);
        // 时
        long hour = (duration / (60 * 60 * 1000) - day * 24);
        // 分
        long min = ((duration / (60 * 1000)) - day * 24 * 60 - hour * 60);
        // 秒
        long s = (duration / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        long sss = (duration - day * 24 * 60 * 60 * 1000
                - hour * 60 * 60 * 1000 - min * 60 * 1000 - s * 1000);

        String strDay = day < 10 ? "0" + day : day + "";
        String strHour = hour < 10 ? "0" + hour : hour + "";
        String strMinute = min < 10 ? "0" + min : min + "";
        String strSecond = s < 10 ? "0" + s : s + "";
        String strMillisecond = sss < 10 ? "0" + sss : sss + "";
        strMillisecond = sss < 100 ? "0" + strMillisecond : strMillisecond + "";

        String timeArry;
        if (formatDay) {
            timeArry = (day < 10 ? "" + day : "" + day);
        } else {
            if (day > 0) {
                timeArry = strDay + context.getString(R.string.str_day) + strHour + context.getString(R.string.str_hour);
            } else if (hour > 0) {
                timeArry = strHour + context.getString(R.string.str_hour) + strMinute + context.getString(R.string.str_minute);
            } else {
                timeArry = strMinute + context.getString(R.string.str_minute) + strSecond + context.getString(R.string.str_second);
            }
        }
        return timeArry;
    }
}
