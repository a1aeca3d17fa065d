// Stand-in for AndroidX core's AppOpsManagerCompat (an AAR only): app op checks on the framework's
// AppOpsManager.
package x;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsCompat {
    public static AppOpsManager getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    /** The op's mode for the uid and package; MODE_IGNORED without an AppOpsManager. */
    public static int checkOpNoThrow(AppOpsManager appOpsManager, String op, int uid, String packageName) {
        return appOpsManager == null ? AppOpsManager.MODE_IGNORED : appOpsManager.checkOpNoThrow(op, uid, packageName);
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
