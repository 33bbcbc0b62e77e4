// Stand-in for ExoPlayer 2's Util (com.google.android.exoplayer2.util.Util): builds the user agent string
// from the application name, the app's version name and the Android release. Written from the app's
// callers.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class Util {

    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = null;
        }
        return applicationName + "/" + (versionName != null ? versionName : "?")
                + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
