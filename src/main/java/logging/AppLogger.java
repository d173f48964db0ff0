/*
 * Static front for one shared LogDispatcher. d, i and e pass their message and args at DEBUG, INFO
 * or ERROR; debug, log and info are the same calls under other names. enabled is checked before
 * any formatting, so turning it off also skips String.format.
 */
package logging;

import android.util.Log;

import dispatch.LogDispatcher;

/**
 * The app's logger: each call goes through printer to the registered printers (logcat and the log
 * files that LogUtil.init sets up). Nothing is logged while enabled is false.
 */
public final class AppLogger {

    public static final LogDispatcher printer = new LogDispatcher();

    public static boolean enabled = true;

    private AppLogger() {
    }

    public static void d(String message, Object... args) {
        if (enabled) printer.logMessage(Log.DEBUG, null, message, args);
    }

    public static void debug(String message, Object... args) {
        d(message, args);
    }

    public static void log(String message, Object... args) {
        d(message, args);
    }

    public static void i(String message, Object... args) {
        if (enabled) printer.logMessage(Log.INFO, null, message, args);
    }

    public static void info(String message, Object... args) {
        i(message, args);
    }

    public static void e(String message, Object... args) {
        if (enabled) printer.logMessage(Log.ERROR, null, message, args);
    }

    /** A Throwable is logged with its stack trace, anything else as its text. */
    public static void error(Object message) {
        if (!enabled) return;
        if (message instanceof Throwable) {
            // A null message makes the dispatcher log the stack trace alone. Any other value goes
            // through String.valueOf, so null is logged as "null".
            printer.log(Log.ERROR, null, null, (Throwable) message);
        } else {
            printer.log(Log.ERROR, null, String.valueOf(message), null);
        }
    }
}
