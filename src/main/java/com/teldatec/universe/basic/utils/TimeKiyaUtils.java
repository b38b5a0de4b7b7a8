/*
 * Formats epoch-millisecond times into display strings and parses such strings back. Most methods
 * build a fresh SimpleDateFormat fixed to Locale.US on each call. The chat-style helpers
 * getDynamicPublishTime, getMsgTimeString and getWeekDay compare a time with the current clock
 * through Calendar in the default time zone. From that they choose a clock time, a localized
 * "yesterday" string, a weekday name from a string array, or a numeric date. isToday and
 * isThisTime compare formatted strings, so two times match whenever they print identically under
 * the pattern.
 */
package com.teldatec.universe.basic.utils;

import android.content.Context;

import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.other.BasicCommonKiya;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeKiyaUtils {

    /**
     * TIME_FORMAT_DATE backs getTimeH, and DATE_FORMAT_DATE lends only its pattern to isToday.
     * These two use the default locale, while DEFAULT_DATE_FORMAT is fixed to Locale.US.
     */
    public static final SimpleDateFormat TIME_FORMAT_DATE = new SimpleDateFormat("HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("dd/MM/yyyy");
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);

    public static String formatTimeARKiya(long time){
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy",Locale.US);
        // The long is boxed to a Long, which DateFormat.format(Object) treats as epoch
        // milliseconds.
        return df.format(time);
    }

    public static String formatTimeUserKiya(long time){
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy",Locale.US);
        return df.format(time);
    }

    public static String buildTimeTextKiya(long time){
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss",Locale.US);
        return df.format(new Date(time));
    }

    /**
     * Converts "H:M:S" text to a count of seconds rather than milliseconds: "01:02:03" gives 3600
     * + 120 + 3 = 3723. Parts after the third are ignored. Fewer than three parts, or a
     * non-numeric part, throws before the assignment, so the result stays 0.
     */
    public static long getLongTime(String formatedTime){
        long longTime = 0;
        try {
            String[] temp = formatedTime.split(":");
            longTime = Integer.parseInt(temp[0])*60*60
                    +(Integer.parseInt(temp[1])*60)
                    +Integer.parseInt(temp[2]);
        }catch (Exception e){
            e.printStackTrace();
        }
        return longTime;
    }
    /**
     * Returns epoch milliseconds for the text as read by the caller's format, which fixes the
     * pattern, locale and time zone.
     */
    public static long getLongTime(String formatDate,SimpleDateFormat formatType){
        Date date = null;
        try {
            date = formatType.parse(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Today yields a clock time, because getDateFormat checks isToday again and picks "HH:mm".
     * Yesterday yields a localized string. Anything else goes to getWeekDay for a weekday name or
     * a date.
     */
    public static String getDynamicPublishTime(long time) {
        if (isToday(time)) {
            return  getDateFormat(time);
        }else if (isYesterday(time)) {
            return BasicCommonKiya.getAppContext().getString(R.string.s_kiya_chat_yesterday);
        } else {
            return getWeekDay(time);
        }
    }

    public static String getDateFormat(long time) {
        SimpleDateFormat dateFormat;
        if (isToday(time)) {
            dateFormat = new SimpleDateFormat("HH:mm",Locale.US);
        } else {
            dateFormat = new SimpleDateFormat("MM/dd HH:mm",Locale.US);
        }
        return dateFormat.format(new Date(time));
    }


    /**
     * Narrows in steps: same year, then same month, then the difference in day of month. Because
     * that difference is taken only within one month, a message on the 30th of last month falls to
     * the year or month branches even if today is the 1st. Any exception inside, such as a date
     * array with fewer than seven entries, makes the method return an empty string.
     */
    public static String getMsgTimeString(Context ctx ,Long time) {
        String[] arre=ctx.getResources().getStringArray(R.array.s_kiya_str_date);
        try {
            Calendar messageTime = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            messageTime.setTimeInMillis(time);
            boolean isSameYear = messageTime.get(Calendar.YEAR) == today.get(Calendar.YEAR); // 今年
            String timeString;
            if (isSameYear) {
                boolean isSameMonth = messageTime.get(Calendar.MONTH) == today.get(Calendar.MONTH); // 本月
                if (isSameMonth) {
                    // Today the 10th with a message on the 8th gives 2. A future time gives a
                    // negative value and falls to the default "dd/MM".
                    int differDay = today.get(Calendar.DATE) - messageTime.get(Calendar.DATE);
                    switch (differDay) {
                        // 今天
                        case 0:
                            timeString = getFormatTimeKiya(time, "HH:mm");
                            break;
                        // 昨天
                        case 1:
                            timeString = ctx.getString(R.string.s_kiya_chat_yesterday);
                            break;
                        // 一星期内
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            // Two to six days back shows the weekday only if both times also share
                            // WEEK_OF_YEAR. Otherwise it shows the date.
                            boolean sameWeek = isInWeek(time);
                            if (sameWeek) {
                                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so array
                                // entry 0 is used for Sunday.
                                timeString = arre[messageTime.get(Calendar.DAY_OF_WEEK) - 1] + " " + getFormatTimeKiya(time, "HH:mm");
                            } else {
                                timeString = getFormatTimeKiya(time, "dd/MM");
                            }
                            break;
                        default:
                            timeString = getFormatTimeKiya(time, "dd/MM");
                            break;
                    }

                } else {
                    timeString = getFormatTimeKiya(time, "dd/MM");
                }
            } else {
                timeString = getFormatTimeKiya(time, "dd/MM/yyyy");
            }
            return timeString;
        } catch (Exception e) {

        }
        return "";
    }

    public static String getFormatTimeKiya(long time,SimpleDateFormat format){
        return format.format(new Date(time));
    }

    public static String getTimeH(){
        return getFormatTimeKiya(getCurrentTimeInLong(),TIME_FORMAT_DATE);
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    public static String getFormatTimeKiya(long time,String formatStr){
        SimpleDateFormat formatter = new SimpleDateFormat(formatStr,Locale.US);
        return formatter.format(new Date(time));
    }


    public static boolean isToday(long time) {
        // Two times count as the same day when both print the same dd/MM/yyyy string in the
        // default zone.
        return isThisTime(time, DATE_FORMAT_DATE.toPattern());
    }

    public static boolean isYesterday(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",Locale.US);
        String todayStr = sdf.format(System.currentTimeMillis());
        String timeStr = sdf.format(time);
        Date today = null;
        Date otherDay = null;
        try {
            today = sdf.parse(todayStr);
            otherDay = sdf.parse(timeStr);
            // Both strings are reparsed to midnight. Only a day whose next calendar day is today
            // counts: today and later do not.
            Calendar nextDay = Calendar.getInstance();
            nextDay.setTime(otherDay);
            // Calendar.add rolls over month and year ends, so 31/12 plus one day is 01/01 of the
            // next year and still matches today.
            nextDay.add(Calendar.DATE, 1);
            if(nextDay.getTime().equals(today)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Compares only WEEK_OF_YEAR, with weeks starting on Sunday under Locale.US. Callers check
     * year and month before calling it.
     */
    public static boolean isInWeek(long time) {
        Calendar messageTime = Calendar.getInstance(Locale.US);
        Calendar today = Calendar.getInstance(Locale.US);
        today.setTimeInMillis(System.currentTimeMillis());
        messageTime.setTimeInMillis(time);
        boolean sameWeek = today.get(Calendar.WEEK_OF_YEAR) == messageTime.get(Calendar.WEEK_OF_YEAR);
        return sameWeek;
    }

    /**
     * Works like getMsgTimeString but checks the week before the day difference and prints the
     * weekday name alone. Differences of 0 or 1 fall to "dd/MM", though when reached from
     * getDynamicPublishTime those days were already handled as today or yesterday.
     */
    public static String getWeekDay(long time) {
        String timeString;
        String[] arre=BasicCommonKiya.getAppContext().getResources().getStringArray(R.array.s_kiya_str_date);
        try {
            Calendar messageTime = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            messageTime.setTimeInMillis(time);
            boolean isSameYear = messageTime.get(Calendar.YEAR) == today.get(Calendar.YEAR); // 今年
            if (isSameYear) {
                boolean isSameMonth = messageTime.get(Calendar.MONTH) == today.get(Calendar.MONTH); // 本月
                if (isSameMonth) {
                    boolean sameWeek = isInWeek(time);
                    if (sameWeek) {
                        int differDay = today.get(Calendar.DATE) - messageTime.get(Calendar.DATE);
                        switch (differDay) {
                            // 一星期内
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                timeString = arre[messageTime.get(Calendar.DAY_OF_WEEK) - 1];
                                break;
                            default:
                                timeString = getFormatTimeKiya(time, "dd/MM");
                                break;
                        }
                    } else {
                        timeString = getFormatTimeKiya(time, "dd/MM");
                    }
                } else {
                    timeString = getFormatTimeKiya(time, "dd/MM");
                }
            } else {
                timeString = getFormatTimeKiya(time, "dd/MM/yyyy");
            }
            return timeString;
        } catch (Exception e) {

        }
        return "";
    }

    public static String getFormatTime(long dateTime, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern,Locale.US);
        return formatter.format(dateTime);
    }

    /**
     * The pattern sets how coarse the match is: "yyyy" means same year. With "HH", 09:15 today and
     * 09:59 yesterday also match, since only the printed fields are compared.
     */
    public static boolean isThisTime(long time, String pattern) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern,Locale.US);
        String param = sdf.format(date);//参数时间
        String now = sdf.format(System.currentTimeMillis());//当前时间
        return param.equals(now);
    }

}
