/*
 * Turns a past timestamp into a short relative-time text. It compares the timestamp with the
 * current clock and picks a bucket: under a minute, minutes, about an hour, hours, the previous
 * day, or days.
 */
package easy.language.app.util;

import android.app.Application;

public class GetTimeAgo extends Application {

    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * Returns null for a future or non-positive time. Example: 1,600,000,000 is below the cutoff,
     * so it is read as seconds and becomes 1,600,000,000,000 ms.
     */
    public static String getTimeAgo(long time) {
        // Values below this are taken as seconds, not milliseconds
        if(time<1000000000000L){
            time*=1000;
        }

        long now = System.currentTimeMillis();
        if(time>now  || time<=0){
            return null;
        }

        final long diff = now-time;
        if(diff < MINUTE_MILLIS){
            return "V\u01b0\u0300a xong";
        }else if(diff < 2 * MINUTE_MILLIS){
            return "1 phu\u0301t tr\u01b0\u01a1\u0301c";
        }else if(diff < 50 * MINUTE_MILLIS){
            return diff / MINUTE_MILLIS +" phu\u0301t tr\u01b0\u01a1\u0301c";
        }else if(diff < 90 * MINUTE_MILLIS){
            return "1 gi\u01a1\u0300 tr\u01b0\u01a1\u0301c";
        }else if(diff < 24 * HOUR_MILLIS){
            return diff / HOUR_MILLIS + " gi\u01a1\u0300 tr\u01b0\u01a1\u0301c";
        }else if(diff<48 * HOUR_MILLIS){
            return "Nga\u0300y h\u00f4m qua";
        }else{
            // Whole days by integer division, e.g. 3 days 20 hours gives 3.
            return diff / DAY_MILLIS + " nga\u0300y tr\u01b0\u01a1\u0301c";
        }
    }
}
