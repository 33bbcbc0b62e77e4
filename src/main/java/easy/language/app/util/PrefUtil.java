package easy.language.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import easy.language.app.model.notused.Book;
import easy.language.app.model.notused.Profile;

/**
 * The app's settings in one SharedPreferences file. The chosen book and the signed-in profile are
 * kept as JSON. Saving null removes the entry.
 */
public class PrefUtil {

    private static final String PREF_NAME = "easy_language";
    private static final String KEY_BOOK = "book";
    private static final String KEY_USER = "user";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when nothing is stored under the key. The "token" entry holds "Bearer &lt;token&gt;".
     */
    public static String getString(Context context, String key) {
        return getPref(context).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        if (value == null) {
            getPref(context).edit().remove(key).apply();
        } else {
            getPref(context).edit().putString(key, value).apply();
        }
    }

    public static void saveInt(Context context, String key, int value) {
        getPref(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPref(context).getBoolean(key, defaultValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getPref(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Returns null when no book was chosen.
     */
    public static Book getBook(Context context) {
        String json = getPref(context).getString(KEY_BOOK, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, Book.class);
    }

    public static void saveBook(Book book, Context context) {
        saveString(context, KEY_BOOK, book == null ? null : new Gson().toJson(book));
    }

    /**
     * Returns null when no profile is stored.
     */
    public static Profile getDataUser(Context context) {
        String json = getPref(context).getString(KEY_USER, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, Profile.class);
    }

    public static void saveDataUser(Profile profile, Context context) {
        saveString(context, KEY_USER, profile == null ? null : new Gson().toJson(profile));
    }
}
