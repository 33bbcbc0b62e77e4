/*
 * Static helpers that validate input and format numbers and HTML for display; each method stands
 * alone and keeps no state.
 */
package easy.language.app.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Patterns;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class StringUtil {
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null)
            return false;

        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isGoodField(String field) {
        // Accepts strings of six or more characters; null and empty fail.
        return field != null && !field.isEmpty() && field.length() >= 6;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Returns the text after the last slash, e.g. "a/b/c" gives "c"; with no slash lastIndexOf
     * gives -1, start becomes 0 and the whole string is returned.
     */
    public static String getAction(String action) {
        int end = action.length();
        int start = action.lastIndexOf("/") + 1;
        return action.substring(start, end);
    }

    public static String formatNumber(int result) {
        final DecimalFormat format = new DecimalFormat("#.###");
        // US grouping, so 1234567 becomes "1,234,567".
        return NumberFormat.getNumberInstance(Locale.US).format(result);
    }

    public static Spanned formatHtml(String s) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml("<small>" + s + "</small>", Html.FROM_HTML_MODE_COMPACT);
        else
            return Html.fromHtml("<small>" + s + "</small>");
    }

    public static String formatNumber(float result) {
        // One decimal in the device's default locale plus a percent sign, e.g. 12.34f gives
        // "12.3%".
        String str = String.format("%.1f", result);
        str += "%";
        return str;
    }

    public static Integer roundStar(float rating) {
        return Math.round(rating);
    }

    public static String formatLocaleNumber(int number) {
        if (number < 1000) return String.valueOf(number);
        // German grouping uses dots, so 12345 becomes "12.345".
        return NumberFormat.getNumberInstance(Locale.GERMANY).format(number);
    }

    public static String formatNumberWithSuffix(long number) {
        if (number < 1000) return "" + number;
        // exp is the whole power of 1000 below the number, e.g. 1500000 gives exp 2, a value of
        // 1.5 and 'M', printed as "1.5 M".
        int exp = (int) (Math.log(number) / Math.log(1000));
        return String.format("%.1f %c",
                number / Math.pow(1000, exp),
                "KMBTPE".charAt(exp - 1));
    }
}
