package easy.language.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and duration texts. Dates from the server are ISO strings in UTC
 * ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); they are shown in the device's time zone.
 */
public class DateUtil {

    /**
     * Re-formats a date string from one pattern to another. A value that does not match the
     * pattern is returned as it is.
     */
    public static String convertTime(String value, String fromPattern, String toPattern) {
        Date date = parse(value, fromPattern);
        if (date == null) {
            return value;
        }
        return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
    }

    /**
     * Tells how long ago the date was ("5 phút trước" ...), see GetTimeAgo. A value that does not
     * match the pattern is returned as it is.
     */
    public static String convertTime(String value, String fromPattern) {
        Date date = parse(value, fromPattern);
        if (date == null) {
            return value;
        }
        return GetTimeAgo.getTimeAgo(date.getTime());
    }

    /**
     * Formats a duration given in milliseconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatSecond(int millis) {
        return formatDuration(millis);
    }

    /**
     * Formats a media position or length given in milliseconds as "mm:ss", or "h:mm:ss" from one
     * hour on.
     */
    public static String formatTime(long millis) {
        return formatDuration(millis);
    }

    private static String formatDuration(long millis) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    private static Date parse(String value, String pattern) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
