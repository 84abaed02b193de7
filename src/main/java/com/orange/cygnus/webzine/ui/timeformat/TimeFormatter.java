package com.orange.cygnus.webzine.ui.timeformat;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The time shown beside tweets and comments: minutes ago within the hour, the time of day today,
 * month and day this year, the full date before.
 */
public class TimeFormatter {
    public String format(Date date) {
        if (date == null)
            return "";
        // Integer division means 59 seconds gives 0 minutes. A future date gives a negative count
        // and falls through to the date forms.
        long minutes = (System.currentTimeMillis() - date.getTime()) / DateUtils.MINUTE_IN_MILLIS;
        if (minutes >= 0 && minutes < 1)
            return "\u521a\u521a"; // 刚刚
        if (minutes >= 0 && minutes < 60)
            return minutes + "\u5206\u949f\u524d"; // 分钟前
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        // Both calendars use the device's default time zone.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR))
            pattern = "yyyy-MM-dd HH:mm";
        else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR))
            pattern = "MM-dd HH:mm";
        else
            pattern = "\u4eca\u5929 HH:mm"; // 今天
        // Formats in the default locale and time zone.
        return new SimpleDateFormat(pattern).format(date);
    }
}
