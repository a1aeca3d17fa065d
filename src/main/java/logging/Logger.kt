package logging

import android.util.Log

/** The app's logger: errors that the app recovers from are reported here. */
object Logger {
    @JvmStatic
    fun handle(throwable: Throwable) {
        Log.e("ExifEraser", throwable.message, throwable)
    }
}
