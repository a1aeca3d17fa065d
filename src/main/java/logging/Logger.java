package logging;

import android.util.Log;

/** The app's error log. */
public final class Logger {
  public static void handle(Throwable throwable) {
    Log.e("ExifEraser", String.valueOf(throwable.getMessage()), throwable);
  }
}
