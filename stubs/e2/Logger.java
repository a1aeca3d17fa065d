// Stand-in for the image loader's Logger (Coil-like; not served): writes messages and throwables to
// the Android log; its callers skip priorities below its level.
package e2;

import android.util.Log;

public class Logger {
    private final int level;

    public Logger(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void log(String tag, int priority, String message, Throwable throwable) {
        if (message != null) {
            Log.println(priority, tag, message);
        }
        if (throwable != null) {
            Log.println(priority, tag, Log.getStackTraceString(throwable));
        }
    }
}
